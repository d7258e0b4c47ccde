/*
 * Creates a RelativeLayout tree from the item_applist_send layout and binds its text views, image
 * views and nested RelativeLayout to public final fields. inflate builds the tree and passes it to
 * bind. bind looks up nine children by id in a fixed order, stops at the first one it does not
 * find, and throws a NullPointerException naming it. sendlistRootview is not looked up at all: it
 * is the root itself, so it and getRoot return the same view. Callers read the fields directly,
 * and nothing changes after construction.
 */
package com.soldemex.hchjns.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.soldemex.hchjns.R;

public final class ItemApplistSendBinding implements ViewBinding {
  /**
   * Top view of the inflated tree, returned by getRoot and shared with sendlistRootview.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView btnGoPermisson;

  @NonNull
  public final ImageView imgApplistNext;

  @NonNull
  public final ImageView imgCheck;

  @NonNull
  public final ImageView imgUncheck;

  /**
   * A nested RelativeLayout found by id, separate from the root.
   */
  @NonNull
  public final RelativeLayout rvCheckType;

  /**
   * Same instance as rootView, set in bind by casting the root rather than by a child lookup.
   */
  @NonNull
  public final RelativeLayout sendlistRootview;

  @NonNull
  public final TextView txtFileNumber;

  @NonNull
  public final TextView txtFileSize;

  @NonNull
  public final TextView txtFileTypename;

  @NonNull
  public final TextView txtNoPermisson;

  private ItemApplistSendBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView btnGoPermisson, @NonNull ImageView imgApplistNext,
      @NonNull ImageView imgCheck, @NonNull ImageView imgUncheck,
      @NonNull RelativeLayout rvCheckType, @NonNull RelativeLayout sendlistRootview,
      @NonNull TextView txtFileNumber, @NonNull TextView txtFileSize,
      @NonNull TextView txtFileTypename, @NonNull TextView txtNoPermisson) {
    this.rootView = rootView;
    this.btnGoPermisson = btnGoPermisson;
    this.imgApplistNext = imgApplistNext;
    this.imgCheck = imgCheck;
    this.imgUncheck = imgUncheck;
    this.rvCheckType = rvCheckType;
    this.sendlistRootview = sendlistRootview;
    this.txtFileNumber = txtFileNumber;
    this.txtFileSize = txtFileSize;
    this.txtFileTypename = txtFileTypename;
    this.txtNoPermisson = txtNoPermisson;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemApplistSendBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so no layout params come from a container and the root is not
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemApplistSendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only to build layout params here; the root is attached by the addView call
    // below, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_applist_send, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemApplistSendBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // Lookups run in a fixed order with id set just before each one. If txt_file_size is absent,
    // the five earlier lookups and the root cast succeed, id holds R.id.txt_file_size when the
    // break happens, and txt_file_typename and txt_no_permisson are never searched.
    missingId: {
      id = R.id.btn_go_permisson;
      TextView btnGoPermisson = ViewBindings.findChildViewById(rootView, id);
      if (btnGoPermisson == null) {
        break missingId;
      }

      id = R.id.img_applist_next;
      ImageView imgApplistNext = ViewBindings.findChildViewById(rootView, id);
      if (imgApplistNext == null) {
        break missingId;
      }

      id = R.id.img_check;
      ImageView imgCheck = ViewBindings.findChildViewById(rootView, id);
      if (imgCheck == null) {
        break missingId;
      }

      id = R.id.img_uncheck;
      ImageView imgUncheck = ViewBindings.findChildViewById(rootView, id);
      if (imgUncheck == null) {
        break missingId;
      }

      id = R.id.rv_check_type;
      RelativeLayout rvCheckType = ViewBindings.findChildViewById(rootView, id);
      if (rvCheckType == null) {
        break missingId;
      }

      // The root carries no lookup and no null check here. A root that is not a RelativeLayout
      // throws ClassCastException at this point, before the four remaining lookups run, so a later
      // missing view is not reported in that case.
      RelativeLayout sendlistRootview = (RelativeLayout) rootView;

      id = R.id.txt_file_number;
      TextView txtFileNumber = ViewBindings.findChildViewById(rootView, id);
      if (txtFileNumber == null) {
        break missingId;
      }

      id = R.id.txt_file_size;
      TextView txtFileSize = ViewBindings.findChildViewById(rootView, id);
      if (txtFileSize == null) {
        break missingId;
      }

      id = R.id.txt_file_typename;
      TextView txtFileTypename = ViewBindings.findChildViewById(rootView, id);
      if (txtFileTypename == null) {
        break missingId;
      }

      id = R.id.txt_no_permisson;
      TextView txtNoPermisson = ViewBindings.findChildViewById(rootView, id);
      if (txtNoPermisson == null) {
        break missingId;
      }

      // The root is cast again for rootView, so the first and sixth constructor arguments are the
      // same view.
      return new ItemApplistSendBinding((RelativeLayout) rootView, btnGoPermisson, imgApplistNext,
          imgCheck, imgUncheck, rvCheckType, sendlistRootview, txtFileNumber, txtFileSize,
          txtFileTypename, txtNoPermisson);
    }
    // getResourceName gives the id's full package:type/name form, which makes the message readable
    // instead of a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
