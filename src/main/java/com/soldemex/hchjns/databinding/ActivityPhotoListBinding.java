/*
 * Wraps the activity_photo_list layout in typed fields: inflate builds the view tree from
 * R.layout.activity_photo_list, and bind finds seven required children by id, in a fixed order,
 * under the root RelativeLayout. The first view that cannot be found makes bind throw with its
 * resource name, so a returned binding has no null fields. main is the root itself rather than a
 * looked-up child.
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
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.soldemex.hchjns.R;

/**
 * A view binding class for the layout 'activity_photo_list.xml'.
 * <p>
 * This class provides access to the views in the layout.
 */
public final class ActivityPhotoListBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnAppinfoSend;

  @NonNull
  public final Button btnSelectType;

  @NonNull
  public final FrameLayout frameContent;

  @NonNull
  public final ImageView imgBack;

  /**
   * Same object as the root; bind casts rather than searching.
   */
  @NonNull
  public final RelativeLayout main;

  @NonNull
  public final NestedScrollView nestedScrollView;

  @NonNull
  public final RecyclerView recyPhotoList;

  /**
   * A child RelativeLayout with id relativeLayout, found by lookup; it is a different view from
   * main and the root.
   */
  @NonNull
  public final RelativeLayout relativeLayout;

  private ActivityPhotoListBinding(@NonNull RelativeLayout rootView, @NonNull Button btnAppinfoSend,
      @NonNull Button btnSelectType, @NonNull FrameLayout frameContent, @NonNull ImageView imgBack,
      @NonNull RelativeLayout main, @NonNull NestedScrollView nestedScrollView,
      @NonNull RecyclerView recyPhotoList, @NonNull RelativeLayout relativeLayout) {
    this.rootView = rootView;
    this.btnAppinfoSend = btnAppinfoSend;
    this.btnSelectType = btnSelectType;
    this.frameContent = frameContent;
    this.imgBack = imgBack;
    this.main = main;
    this.nestedScrollView = nestedScrollView;
    this.recyPhotoList = recyPhotoList;
    this.relativeLayout = relativeLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPhotoListBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPhotoListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflated unattached so the result is the layout root. When attachToParent is true the
    // root is added below, and parent must then be non-null.
    View root = inflater.inflate(R.layout.activity_photo_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPhotoListBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // id is updated before every search, so the code after the block reads the id of the first
    // missing view. btn_appinfo_send is checked first and relativeLayout last.
    missingId: {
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

      // If the root is not a RelativeLayout, this cast throws ClassCastException instead of the
      // missing-view exception.
      RelativeLayout main = (RelativeLayout) rootView;

      id = R.id.nestedScrollView;
      NestedScrollView nestedScrollView = ViewBindings.findChildViewById(rootView, id);
      if (nestedScrollView == null) {
        break missingId;
      }

      // The result type is taken from the variable, so a view with this id that is not a
      // RecyclerView fails with ClassCastException, not with null.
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

      return new ActivityPhotoListBinding((RelativeLayout) rootView, btnAppinfoSend, btnSelectType,
          frameContent, imgBack, main, nestedScrollView, recyPhotoList, relativeLayout);
    }
    // getResourceName gives a name like <package>:id/img_back, which goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
