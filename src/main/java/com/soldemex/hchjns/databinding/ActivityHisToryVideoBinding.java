/*
 * Binds a history screen whose list is recyVideoList rather than the photo bindings'
 * recyPhotoList; the other three views and the inflate and bind flow are the same. inflate builds
 * the tree without attaching it, attaches it by hand when asked, and passes the root to bind. bind
 * resolves btn_select_type, frame_content, img_back and recy_video_list in that order and only
 * then calls the private constructor, so a returned binding never holds a null view.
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
 * Binds activity_his_tory_video, the history list of videos: back, the clear button, the ad
 * container and the list.
 */
public final class ActivityHisToryVideoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnSelectType;

  @NonNull
  public final FrameLayout frameContent;

  @NonNull
  public final ImageView imgBack;

  /**
   * bind throws rather than build a binding without this list.
   */
  @NonNull
  public final RecyclerView recyVideoList;

  private ActivityHisToryVideoBinding(@NonNull LinearLayout rootView, @NonNull Button btnSelectType,
      @NonNull FrameLayout frameContent, @NonNull ImageView imgBack,
      @NonNull RecyclerView recyVideoList) {
    this.rootView = rootView;
    this.btnSelectType = btnSelectType;
    this.frameContent = frameContent;
    this.imgBack = imgBack;
    this.recyVideoList = recyVideoList;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityHisToryVideoBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflate(inflater, null, false): with no parent, the root is neither attached
    // nor given parent-based layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHisToryVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so that root is the layout's own LinearLayout; attaching is done by hand.
    View root = inflater.inflate(R.layout.activity_his_tory_video, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityHisToryVideoBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view, so a missing one can be named in the error.
    int id;
    // On success the block returns from inside, so the statements after it are reached only
    // through a break.
    missingId: {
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

      // Looked up last, so a layout missing both img_back and recy_video_list reports only
      // img_back.
      id = R.id.recy_video_list;
      RecyclerView recyVideoList = ViewBindings.findChildViewById(rootView, id);
      if (recyVideoList == null) {
        break missingId;
      }

      return new ActivityHisToryVideoBinding((LinearLayout) rootView, btnSelectType, frameContent,
          imgBack, recyVideoList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
