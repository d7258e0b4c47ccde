/*
 * Wraps the activity_pair layout in typed fields: inflate builds the view tree and passes its root
 * to bind, which finds each required child by id in a fixed order. bind throws at the first view
 * it cannot find, so an instance only exists when every field is non-null. The title include is
 * wrapped by HeadTitleBinding, and both getRoot() and main return the root ConstraintLayout.
 */
package com.soldemex.hchjns.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.soldemex.hchjns.R;

/**
 * A view binding class for the layout 'activity_pair.xml'.
 * <p>
 * This class provides access to the views in the layout.
 */
public final class ActivityPairBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnRefreshQrcode;

  @NonNull
  public final ImageView icJiantou;

  @NonNull
  public final ImageView icJiantou2;

  @NonNull
  public final ImageView icJiantou3;

  /**
   * Wraps the view with id m_include_title through HeadTitleBinding.bind, so the title's children
   * are reached through this object.
   */
  @NonNull
  public final HeadTitleBinding mIncludeTitle;

  /**
   * Never searched by id: bind assigns the root itself, so this is the same object getRoot()
   * returns.
   */
  @NonNull
  public final ConstraintLayout main;

  @NonNull
  public final ImageView qrImage;

  @NonNull
  public final TextView tvGoInstall;

  @NonNull
  public final TextView txtAz;

  @NonNull
  public final TextView txtAz2;

  @NonNull
  public final TextView txtAz3;

  private ActivityPairBinding(@NonNull ConstraintLayout rootView, @NonNull Button btnRefreshQrcode,
      @NonNull ImageView icJiantou, @NonNull ImageView icJiantou2, @NonNull ImageView icJiantou3,
      @NonNull HeadTitleBinding mIncludeTitle, @NonNull ConstraintLayout main,
      @NonNull ImageView qrImage, @NonNull TextView tvGoInstall, @NonNull TextView txtAz,
      @NonNull TextView txtAz2, @NonNull TextView txtAz3) {
    this.rootView = rootView;
    this.btnRefreshQrcode = btnRefreshQrcode;
    this.icJiantou = icJiantou;
    this.icJiantou2 = icJiantou2;
    this.icJiantou3 = icJiantou3;
    this.mIncludeTitle = mIncludeTitle;
    this.main = main;
    this.qrImage = qrImage;
    this.tvGoInstall = tvGoInstall;
    this.txtAz = txtAz;
    this.txtAz2 = txtAz2;
    this.txtAz3 = txtAz3;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPairBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and leaves attaching to the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPairBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so the call returns the layout root and not the parent; the
    // parent still lets the root's layout attributes be resolved. Attaching is done by hand below.
    View root = inflater.inflate(R.layout.activity_pair, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPairBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Each step stores its id before searching, so a break leaves id on the failed view. If
    // several views are missing, only the first in this order is reported, from btn_refresh_qrcode
    // to txt_az3.
    missingId: {
      id = R.id.btn_refresh_qrcode;
      Button btnRefreshQrcode = ViewBindings.findChildViewById(rootView, id);
      if (btnRefreshQrcode == null) {
        break missingId;
      }

      id = R.id.ic_jiantou;
      ImageView icJiantou = ViewBindings.findChildViewById(rootView, id);
      if (icJiantou == null) {
        break missingId;
      }

      id = R.id.ic_jiantou2;
      ImageView icJiantou2 = ViewBindings.findChildViewById(rootView, id);
      if (icJiantou2 == null) {
        break missingId;
      }

      id = R.id.ic_jiantou3;
      ImageView icJiantou3 = ViewBindings.findChildViewById(rootView, id);
      if (icJiantou3 == null) {
        break missingId;
      }

      id = R.id.m_include_title;
      View mIncludeTitle = ViewBindings.findChildViewById(rootView, id);
      if (mIncludeTitle == null) {
        break missingId;
      }
      HeadTitleBinding binding_mIncludeTitle = HeadTitleBinding.bind(mIncludeTitle);

      // A cast, not a lookup: a root that is not a ConstraintLayout throws ClassCastException
      // here, before qr_image and the later views are checked.
      ConstraintLayout main = (ConstraintLayout) rootView;

      id = R.id.qr_image;
      ImageView qrImage = ViewBindings.findChildViewById(rootView, id);
      if (qrImage == null) {
        break missingId;
      }

      id = R.id.tv_go_install;
      TextView tvGoInstall = ViewBindings.findChildViewById(rootView, id);
      if (tvGoInstall == null) {
        break missingId;
      }

      id = R.id.txt_az;
      TextView txtAz = ViewBindings.findChildViewById(rootView, id);
      if (txtAz == null) {
        break missingId;
      }

      id = R.id.txt_az2;
      TextView txtAz2 = ViewBindings.findChildViewById(rootView, id);
      if (txtAz2 == null) {
        break missingId;
      }

      id = R.id.txt_az3;
      TextView txtAz3 = ViewBindings.findChildViewById(rootView, id);
      if (txtAz3 == null) {
        break missingId;
      }

      // Reached only after all ten lookups succeed.
      return new ActivityPairBinding((ConstraintLayout) rootView, btnRefreshQrcode, icJiantou,
          icJiantou2, icJiantou3, binding_mIncludeTitle, main, qrImage, tvGoInstall, txtAz, txtAz2,
          txtAz3);
    }
    // Converts the numeric id to a name like <package>:id/qr_image so the message shows which view
    // is absent. The binding is never returned half filled.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
