/*
 * Gives typed access to the fragment_index layout: a RelativeLayout root and ten descendants kept
 * in public final fields, namely a FrameLayout, three ImageViews, three RelativeLayouts and three
 * TextViews. The inflate overloads inflate the layout and pass its root to bind, which looks up
 * all ten IDs before calling the private constructor. Any absent view makes bind throw, so a
 * returned binding has no null fields.
 */
package com.soldemex.hchjns.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.soldemex.hchjns.R;

public final class FragmentIndexBinding implements ViewBinding {
  /**
   * Exposed through getRoot as a RelativeLayout, narrowing ViewBinding's View return type.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FrameLayout frameContentIndex;

  @NonNull
  public final ImageView imgIndex;

  @NonNull
  public final ImageView imgReciced;

  @NonNull
  public final ImageView imgSend;

  @NonNull
  public final RelativeLayout rvInstall;

  @NonNull
  public final RelativeLayout rvRecevied;

  @NonNull
  public final RelativeLayout rvSend;

  @NonNull
  public final TextView txtInstall;

  @NonNull
  public final TextView txtRecived;

  @NonNull
  public final TextView txtSend;

  /**
   * Only bind constructs an instance, passing views in the order it found them.
   */
  private FragmentIndexBinding(@NonNull RelativeLayout rootView,
      @NonNull FrameLayout frameContentIndex, @NonNull ImageView imgIndex,
      @NonNull ImageView imgReciced, @NonNull ImageView imgSend, @NonNull RelativeLayout rvInstall,
      @NonNull RelativeLayout rvRecevied, @NonNull RelativeLayout rvSend,
      @NonNull TextView txtInstall, @NonNull TextView txtRecived, @NonNull TextView txtSend) {
    this.rootView = rootView;
    this.frameContentIndex = frameContentIndex;
    this.imgIndex = imgIndex;
    this.imgReciced = imgReciced;
    this.imgSend = imgSend;
    this.rvInstall = rvInstall;
    this.rvRecevied = rvRecevied;
    this.rvSend = rvSend;
    this.txtInstall = txtInstall;
    this.txtRecived = txtRecived;
    this.txtSend = txtSend;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentIndexBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the root is neither attached nor given layout parameters from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentIndexBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false returns the new root itself rather than parent and leaves attaching to the next step;
    // bind depends on that root for its RelativeLayout cast.
    View root = inflater.inflate(R.layout.fragment_index, parent, false);
    // attachToParent true requires a non-null parent, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentIndexBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its ID kept for the error message.
    int id;
    missingId: {
      // Checks run in a fixed order and stop at the first gap: if img_send and txt_install are
      // both missing, only img_send is reported.
      id = R.id.frame_content_index;
      // findChildViewById yields null for an ID absent under rootView; a view of a different class
      // throws ClassCastException at this assignment instead.
      FrameLayout frameContentIndex = ViewBindings.findChildViewById(rootView, id);
      if (frameContentIndex == null) {
        break missingId;
      }

      id = R.id.img_index;
      ImageView imgIndex = ViewBindings.findChildViewById(rootView, id);
      if (imgIndex == null) {
        break missingId;
      }

      id = R.id.img_reciced;
      ImageView imgReciced = ViewBindings.findChildViewById(rootView, id);
      if (imgReciced == null) {
        break missingId;
      }

      id = R.id.img_send;
      ImageView imgSend = ViewBindings.findChildViewById(rootView, id);
      if (imgSend == null) {
        break missingId;
      }

      id = R.id.rv_install;
      RelativeLayout rvInstall = ViewBindings.findChildViewById(rootView, id);
      if (rvInstall == null) {
        break missingId;
      }

      id = R.id.rv_recevied;
      RelativeLayout rvRecevied = ViewBindings.findChildViewById(rootView, id);
      if (rvRecevied == null) {
        break missingId;
      }

      id = R.id.rv_send;
      RelativeLayout rvSend = ViewBindings.findChildViewById(rootView, id);
      if (rvSend == null) {
        break missingId;
      }

      id = R.id.txt_install;
      TextView txtInstall = ViewBindings.findChildViewById(rootView, id);
      if (txtInstall == null) {
        break missingId;
      }

      id = R.id.txt_recived;
      TextView txtRecived = ViewBindings.findChildViewById(rootView, id);
      if (txtRecived == null) {
        break missingId;
      }

      id = R.id.txt_send;
      TextView txtSend = ViewBindings.findChildViewById(rootView, id);
      if (txtSend == null) {
        break missingId;
      }

      // A root that is not a RelativeLayout throws ClassCastException here even when all ten
      // children were found.
      return new FragmentIndexBinding((RelativeLayout) rootView, frameContentIndex, imgIndex,
          imgReciced, imgSend, rvInstall, rvRecevied, rvSend, txtInstall, txtRecived, txtSend);
    }
    // The message carries the full resource name. For example, a missing rv_send gives "Missing
    // required view with ID: com.soldemex.hchjns:id/rv_send".
    String missingId = rootView.getResources().getResourceName(id);
    // Callers receive a complete binding or an exception, never null.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
