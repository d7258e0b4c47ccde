/*
 * Holds the title, content text and two buttons of the dialog_messagein layout as typed fields
 * under a LinearLayout root. inflate builds the layout and passes its root to bind. bind looks up
 * the four required children in order, then either returns the binding or throws naming the first
 * absent id.
 */
package com.soldemex.hchjns.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.soldemex.hchjns.R;

public final class DialogMessageinBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button mAccredit;

  @NonNull
  public final Button mCancel;

  @NonNull
  public final TextView mTextContent;

  @NonNull
  public final TextView mTitle;

  /**
   * Private; only bind creates instances, and only with non-null views.
   */
  private DialogMessageinBinding(@NonNull LinearLayout rootView, @NonNull Button mAccredit,
      @NonNull Button mCancel, @NonNull TextView mTextContent, @NonNull TextView mTitle) {
    this.rootView = rootView;
    this.mAccredit = mAccredit;
    this.mCancel = mCancel;
    this.mTextContent = mTextContent;
    this.mTitle = mTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogMessageinBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogMessageinBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the layout root comes back; a true attachToParent then adds it to
    // parent, which must be non-null.
    View root = inflater.inflate(R.layout.dialog_messagein, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogMessageinBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id for the error message.
    int id;
    missingId: {
      // mAccredit is checked first and mTitle last, so if both are missing the error names
      // mAccredit.
      id = R.id.mAccredit;
      Button mAccredit = ViewBindings.findChildViewById(rootView, id);
      if (mAccredit == null) {
        break missingId;
      }

      id = R.id.mCancel;
      Button mCancel = ViewBindings.findChildViewById(rootView, id);
      if (mCancel == null) {
        break missingId;
      }

      id = R.id.mText_content;
      TextView mTextContent = ViewBindings.findChildViewById(rootView, id);
      if (mTextContent == null) {
        break missingId;
      }

      id = R.id.mTitle;
      TextView mTitle = ViewBindings.findChildViewById(rootView, id);
      if (mTitle == null) {
        break missingId;
      }

      // Casting assumes a LinearLayout root; another type throws ClassCastException.
      return new DialogMessageinBinding((LinearLayout) rootView, mAccredit, mCancel, mTextContent,
          mTitle);
    }
    // getResourceName turns the failing id into its full resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
