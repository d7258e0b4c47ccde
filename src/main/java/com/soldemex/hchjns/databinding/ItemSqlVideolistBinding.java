/*
 * Creates a ConstraintLayout tree from the item_sql_videolist layout and binds one image view and
 * one text view, imgSqlVideo and tvVideoTime. inflate builds the tree and hands it to bind. bind
 * returns a binding only when both ids are found; otherwise it throws a NullPointerException
 * naming the first id it could not find.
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

public final class ItemSqlVideolistBinding implements ViewBinding {
  /**
   * Top view of the inflated tree, returned by getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imgSqlVideo;

  @NonNull
  public final TextView tvVideoTime;

  private ItemSqlVideolistBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imgSqlVideo, @NonNull TextView tvVideoTime) {
    this.rootView = rootView;
    this.imgSqlVideo = imgSqlVideo;
    this.tvVideoTime = tvVideoTime;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSqlVideolistBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, leaving the root detached and without container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSqlVideolistBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is only used for layout params here; addView below attaches the root and needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_sql_videolist, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSqlVideolistBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // img_sql_video is searched before tv_video_time. With only the text view absent, the image
    // lookup succeeds and id holds R.id.tv_video_time at the break.
    missingId: {
      id = R.id.img_sql_video;
      ImageView imgSqlVideo = ViewBindings.findChildViewById(rootView, id);
      if (imgSqlVideo == null) {
        break missingId;
      }

      id = R.id.tv_video_time;
      TextView tvVideoTime = ViewBindings.findChildViewById(rootView, id);
      if (tvVideoTime == null) {
        break missingId;
      }

      // ClassCastException follows if the root is not a ConstraintLayout.
      return new ItemSqlVideolistBinding((ConstraintLayout) rootView, imgSqlVideo, tvVideoTime);
    }
    // getResourceName gives the id's package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
