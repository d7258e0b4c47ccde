/*
 * Creates a ConstraintLayout tree from the item_videolist layout and binds three image views and
 * one text view to final fields. inflate builds the tree and delegates to bind. bind searches for
 * the four ids in a fixed order and returns a binding only when all are present. Otherwise it
 * throws a NullPointerException naming the first absent id.
 */
package com.soldemex.hchjns.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.soldemex.hchjns.R;

public final class ItemVideolistBinding implements ViewBinding {
  /**
   * Top view of the inflated tree, handed back by getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imgVideo;

  @NonNull
  public final ImageView imgVideoCheck;

  @NonNull
  public final ImageView imgVideoUncheck;

  @NonNull
  public final TextView tvVideoTime;

  private ItemVideolistBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView imgVideo,
      @NonNull ImageView imgVideoCheck, @NonNull ImageView imgVideoUncheck,
      @NonNull TextView tvVideoTime) {
    this.rootView = rootView;
    this.imgVideo = imgVideo;
    this.imgVideoCheck = imgVideoCheck;
    this.imgVideoUncheck = imgVideoUncheck;
    this.tvVideoTime = tvVideoTime;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemVideolistBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so the root is not attached and gets no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemVideolistBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent with false yields layout params for it without attaching; the
    // addView below attaches on request and needs a non-null parent then.
    View root = inflater.inflate(R.layout.item_videolist, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemVideolistBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // id is set before each lookup so the break reports the first failure. With img_video_uncheck
    // missing, img_video and img_video_check are found, id holds R.id.img_video_uncheck, and
    // tv_video_time is never searched.
    missingId: {
      id = R.id.img_video;
      ImageView imgVideo = ViewBindings.findChildViewById(rootView, id);
      if (imgVideo == null) {
        break missingId;
      }

      id = R.id.img_video_check;
      ImageView imgVideoCheck = ViewBindings.findChildViewById(rootView, id);
      if (imgVideoCheck == null) {
        break missingId;
      }

      id = R.id.img_video_uncheck;
      ImageView imgVideoUncheck = ViewBindings.findChildViewById(rootView, id);
      if (imgVideoUncheck == null) {
        break missingId;
      }

      id = R.id.tv_video_time;
      TextView tvVideoTime = ViewBindings.findChildViewById(rootView, id);
      if (tvVideoTime == null) {
        break missingId;
      }

      // The cast throws ClassCastException when the root is not a ConstraintLayout, even after all
      // four children were found.
      return new ItemVideolistBinding((ConstraintLayout) rootView, imgVideo, imgVideoCheck,
          imgVideoUncheck, tvVideoTime);
    }
    // getResourceName turns the id into its package:type/name string for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
