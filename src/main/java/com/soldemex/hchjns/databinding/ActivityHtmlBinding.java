/*
 * Resolves three views under a LinearLayout root and keeps them in final fields for callers. Both
 * inflate overloads inflate without attaching, attach by hand when asked, then call bind. bind
 * looks up back, tv_title and web in that order. If one is missing, it throws a
 * NullPointerException naming the first one not found.
 */
package com.soldemex.hchjns.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.soldemex.hchjns.R;

/**
 * Binds activity_html: a title bar with back and tv_title over the WebView web.
 */
public final class ActivityHtmlBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView back;

  @NonNull
  public final TextView tvTitle;

  /**
   * Only a reference is kept; nothing here changes WebView settings or loads a page.
   */
  @NonNull
  public final WebView web;

  private ActivityHtmlBinding(@NonNull LinearLayout rootView, @NonNull ImageView back,
      @NonNull TextView tvTitle, @NonNull WebView web) {
    this.rootView = rootView;
    this.back = back;
    this.tvTitle = tvTitle;
    this.web = web;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityHtmlBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHtmlBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so that root is the layout's own LinearLayout; attaching is done by hand.
    View root = inflater.inflate(R.layout.activity_html, parent, false);
    // Adding by hand needs a real parent; passing true with a null parent throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityHtmlBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view, so a missing one can be named in the error.
    int id;
    missingId: {
      id = R.id.back;
      ImageView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      // Example: if tv_title is absent, back is found first, id becomes R.id.tv_title, the break
      // skips the return, and the message names tv_title.
      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.web;
      WebView web = ViewBindings.findChildViewById(rootView, id);
      if (web == null) {
        break missingId;
      }

      return new ActivityHtmlBinding((LinearLayout) rootView, back, tvTitle, web);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
