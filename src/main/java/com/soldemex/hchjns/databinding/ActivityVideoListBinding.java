/*
 * Gives typed access to the views of the activity_video_list layout through fields. Both inflate
 * methods inflate the layout and pass the root to bind. bind checks each required child, then
 * either builds the binding or throws naming the first absent id.
 */
package com.soldemex.hchjns.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.soldemex.hchjns.R;

public final class ActivityVideoListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnAppinfoSend;

  @NonNull
  public final Button btnSelectType;

  @NonNull
  public final FrameLayout frameContent;

  @NonNull
  public final ImageView imgBack;

  /**
   * Filled from the root itself rather than a child lookup, so it is the same object getRoot()
   * returns.
   */
  @NonNull
  public final ConstraintLayout main;

  @NonNull
  public final RecyclerView recyPhotoList;

  @NonNull
  public final RelativeLayout relativeLayout;

  /**
   * Private; instances come only from bind, after every lookup has returned non-null.
   */
  private ActivityVideoListBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnAppinfoSend, @NonNull Button btnSelectType,
      @NonNull FrameLayout frameContent, @NonNull ImageView imgBack, @NonNull ConstraintLayout main,
      @NonNull RecyclerView recyPhotoList, @NonNull RelativeLayout relativeLayout) {
    this.rootView = rootView;
    this.btnAppinfoSend = btnAppinfoSend;
    this.btnSelectType = btnSelectType;
    this.frameContent = frameContent;
    this.imgBack = imgBack;
    this.main = main;
    this.recyPhotoList = recyPhotoList;
    this.relativeLayout = relativeLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityVideoListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVideoListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false, so the root, not the parent, is returned; a true
    // attachToParent with a null parent throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.activity_video_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityVideoListBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id for the error message.
    int id;
    missingId: {
      // Lookups run in this order, so the error names the first missing id in the sequence; for
      // example, btn_appinfo_send is reported before relativeLayout if both are absent.
      id = R.id.btn_appinfo_send;
      Button btnAppinfoSend = ViewBindings.findChildViewById(rootView, id);
      if (btnAppinfoSend == null) {
        break missingId;
      }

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

      // A root that is not a ConstraintLayout throws ClassCastException here, before
      // recy_photo_list or relativeLayout are checked.
      ConstraintLayout main = (ConstraintLayout) rootView;

      id = R.id.recy_photo_list;
      RecyclerView recyPhotoList = ViewBindings.findChildViewById(rootView, id);
      if (recyPhotoList == null) {
        break missingId;
      }

      id = R.id.relativeLayout;
      RelativeLayout relativeLayout = ViewBindings.findChildViewById(rootView, id);
      if (relativeLayout == null) {
        break missingId;
      }

      return new ActivityVideoListBinding((ConstraintLayout) rootView, btnAppinfoSend,
          btnSelectType, frameContent, imgBack, main, recyPhotoList, relativeLayout);
    }
    // Only reached through a break; id then holds the failed lookup's id, which is turned into its
    // package:type/entry name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
