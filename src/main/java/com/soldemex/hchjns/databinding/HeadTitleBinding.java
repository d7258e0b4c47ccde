/*
 * Binds the head_title layout. inflate produces the tree, and bind finds six views below the root
 * and uses the root itself as linearHead. The private constructor then stores all of them. A
 * missing descendant ends the lookups with an exception that names it.
 */
package com.soldemex.hchjns.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.soldemex.hchjns.R;

public final class HeadTitleBinding implements ViewBinding {
  /**
   * Cast to LinearLayout in bind; the same object is also stored as linearHead.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView headBack;

  @NonNull
  public final TextView headCenterTitle;

  @NonNull
  public final RelativeLayout headRelative;

  @NonNull
  public final ImageView headRightImg;

  @NonNull
  public final TextView headRightTitle;

  @NonNull
  public final TextView headTitles;

  /**
   * Always the same object as the root, since bind fills it from rootView instead of from a
   * lookup.
   */
  @NonNull
  public final LinearLayout linearHead;

  /**
   * Private, so instances come only from bind; the arguments are stored unchanged.
   */
  private HeadTitleBinding(@NonNull LinearLayout rootView, @NonNull ImageView headBack,
      @NonNull TextView headCenterTitle, @NonNull RelativeLayout headRelative,
      @NonNull ImageView headRightImg, @NonNull TextView headRightTitle,
      @NonNull TextView headTitles, @NonNull LinearLayout linearHead) {
    this.rootView = rootView;
    this.headBack = headBack;
    this.headCenterTitle = headCenterTitle;
    this.headRelative = headRelative;
    this.headRightImg = headRightImg;
    this.headRightTitle = headRightTitle;
    this.headTitles = headTitles;
    this.linearHead = linearHead;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HeadTitleBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent and no attach leave the root detached, with no layout params from any
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HeadTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only guides the root's layout params here, and any attach happens after
    // inflation.
    View root = inflater.inflate(R.layout.head_title, parent, false);
    // attachToParent true needs a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HeadTitleBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view so a missing one can be named in the error.
    int id;
    // The first missing view breaks out of this block, leaving id on that view for the error
    // below.
    missingId: {
      // Only descendants of rootView are searched, in this order, so the first absent ID is the
      // one reported.
      id = R.id.head_back;
      ImageView headBack = ViewBindings.findChildViewById(rootView, id);
      if (headBack == null) {
        break missingId;
      }

      id = R.id.head_center_title;
      TextView headCenterTitle = ViewBindings.findChildViewById(rootView, id);
      if (headCenterTitle == null) {
        break missingId;
      }

      id = R.id.head_relative;
      RelativeLayout headRelative = ViewBindings.findChildViewById(rootView, id);
      if (headRelative == null) {
        break missingId;
      }

      id = R.id.head_right_img;
      ImageView headRightImg = ViewBindings.findChildViewById(rootView, id);
      if (headRightImg == null) {
        break missingId;
      }

      id = R.id.head_right_title;
      TextView headRightTitle = ViewBindings.findChildViewById(rootView, id);
      if (headRightTitle == null) {
        break missingId;
      }

      id = R.id.head_titles;
      TextView headTitles = ViewBindings.findChildViewById(rootView, id);
      if (headTitles == null) {
        break missingId;
      }

      // linearHead is the root itself, not a lookup result, so it needs no null check;
      // findChildViewById searches only below the view it is given. If the root is not a
      // LinearLayout, this cast throws ClassCastException.
      LinearLayout linearHead = (LinearLayout) rootView;

      return new HeadTitleBinding((LinearLayout) rootView, headBack, headCenterTitle, headRelative,
          headRightImg, headRightTitle, headTitles, linearHead);
    }
    // For example, a missing head_titles yields a message ending in ":id/head_titles".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
