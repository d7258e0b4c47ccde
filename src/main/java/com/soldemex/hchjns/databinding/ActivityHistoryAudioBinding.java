/*
 * Holds the root LinearLayout and four views found under it, each resolved once in bind and kept
 * in a final field. The inflate overloads differ only in whether a parent is given and whether the
 * root is added to it. Both funnel into bind, so a layout that lacks a view fails the same way
 * whichever entry point is used. The error names the first missing view in lookup order.
 */
package com.soldemex.hchjns.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.soldemex.hchjns.R;

/**
 * Binds activity_history_audio, the history list of music: back, the clear button, the ad
 * container and the list.
 */
public final class ActivityHistoryAudioBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnSelectType;

  @NonNull
  public final FrameLayout frameContent;

  @NonNull
  public final ImageView imgBack;

  @NonNull
  public final RecyclerView recyAudioList;

  private ActivityHistoryAudioBinding(@NonNull LinearLayout rootView, @NonNull Button btnSelectType,
      @NonNull FrameLayout frameContent, @NonNull ImageView imgBack,
      @NonNull RecyclerView recyAudioList) {
    this.rootView = rootView;
    this.btnSelectType = btnSelectType;
    this.frameContent = frameContent;
    this.imgBack = imgBack;
    this.recyAudioList = recyAudioList;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the LinearLayout that bind received and cast.
    return rootView;
  }

  @NonNull
  public static ActivityHistoryAudioBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHistoryAudioBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so that root is the layout's own LinearLayout; attaching is done by hand.
    View root = inflater.inflate(R.layout.activity_history_audio, parent, false);
    // addView with no index appends the root as the parent's last child; a null parent here
    // throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityHistoryAudioBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view, so a missing one can be named in the error.
    int id;
    missingId: {
      // If rootView is not a ViewGroup, this lookup returns null and bind reports btn_select_type
      // as missing.
      id = R.id.btn_select_type;
      Button btnSelectType = ViewBindings.findChildViewById(rootView, id);
      if (btnSelectType == null) {
        break missingId;
      }

      id = R.id.frame_content;
      FrameLayout frameContent = ViewBindings.findChildViewById(rootView, id);
      if (frameContent == null) {
        break missingId;
      }

      id = R.id.img_back;
      ImageView imgBack = ViewBindings.findChildViewById(rootView, id);
      if (imgBack == null) {
        break missingId;
      }

      id = R.id.recy_audio_list;
      RecyclerView recyAudioList = ViewBindings.findChildViewById(rootView, id);
      if (recyAudioList == null) {
        break missingId;
      }

      // Reached only when all four lookups succeeded; the root is cast without a check, so a root
      // that is not a LinearLayout throws ClassCastException here.
      return new ActivityHistoryAudioBinding((LinearLayout) rootView, btnSelectType, frameContent,
          imgBack, recyAudioList);
    }
    // For example, with frame_content absent the message ends in
    // com.soldemex.hchjns:id/frame_content.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
