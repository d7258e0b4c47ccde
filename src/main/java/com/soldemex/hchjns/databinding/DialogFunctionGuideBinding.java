/*
 * Provides typed access to the views of the dialog_function_guide layout, whose root is a
 * RelativeLayout. The inflate methods create the layout and pass its root to bind. bind checks
 * five required child views in a set order and builds the binding only if all are present.
 * Otherwise it throws with the resource name of the first one missing.
 */
package com.soldemex.hchjns.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.soldemex.hchjns.R;

public final class DialogFunctionGuideBinding implements ViewBinding {
  /**
   * The view given to bind and returned by getRoot; unlike the ConstraintLayout bindings, no
   * public field duplicates it.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FrameLayout frameContent;

  @NonNull
  public final ImageView imgClose;

  @NonNull
  public final LinearLayout llGuide;

  @NonNull
  public final RelativeLayout rvGuide;

  @NonNull
  public final TextView tvGuideText;

  /**
   * Private; bind calls it only once every lookup has succeeded.
   */
  private DialogFunctionGuideBinding(@NonNull RelativeLayout rootView,
      @NonNull FrameLayout frameContent, @NonNull ImageView imgClose,
      @NonNull LinearLayout llGuide, @NonNull RelativeLayout rvGuide,
      @NonNull TextView tvGuideText) {
    this.rootView = rootView;
    this.frameContent = frameContent;
    this.imgClose = imgClose;
    this.llGuide = llGuide;
    this.rvGuide = rvGuide;
    this.tvGuideText = tvGuideText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogFunctionGuideBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogFunctionGuideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false, so the inflater returns this layout's root, which bind needs;
    // attaching is done separately below.
    View root = inflater.inflate(R.layout.dialog_function_guide, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogFunctionGuideBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id for the error message.
    int id;
    missingId: {
      // Checked first, so a layout missing both frame_content and tv_guide_text reports
      // frame_content.
      id = R.id.frame_content;
      FrameLayout frameContent = ViewBindings.findChildViewById(rootView, id);
      if (frameContent == null) {
        break missingId;
      }

      id = R.id.img_close;
      ImageView imgClose = ViewBindings.findChildViewById(rootView, id);
      if (imgClose == null) {
        break missingId;
      }

      id = R.id.ll_guide;
      LinearLayout llGuide = ViewBindings.findChildViewById(rootView, id);
      if (llGuide == null) {
        break missingId;
      }

      id = R.id.rv_guide;
      RelativeLayout rvGuide = ViewBindings.findChildViewById(rootView, id);
      if (rvGuide == null) {
        break missingId;
      }

      id = R.id.tv_guide_text;
      TextView tvGuideText = ViewBindings.findChildViewById(rootView, id);
      if (tvGuideText == null) {
        break missingId;
      }

      // The cast assumes the root is a RelativeLayout; any other root type throws
      // ClassCastException here, after all child checks have passed.
      return new DialogFunctionGuideBinding((RelativeLayout) rootView, frameContent, imgClose,
          llGuide, rvGuide, tvGuideText);
    }
    // Only reachable through a break, so id is the lookup that came back null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
