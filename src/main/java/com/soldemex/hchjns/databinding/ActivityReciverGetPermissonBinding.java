/*
 * Collects the views of a permission screen: a title bar from an included layout, seven
 * RelativeLayout rows, seven TextViews and one Button. bind is the only place where views are
 * resolved. Both inflate overloads inflate unattached, add the root to a parent only on request,
 * and pass it on. bind looks up each id in a fixed order and binds the included title through
 * HeadTitleBinding. It constructs the binding only after every lookup has succeeded; otherwise it
 * throws a NullPointerException naming the first missing id.
 */
package com.soldemex.hchjns.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.soldemex.hchjns.R;

/**
 * Binds activity_reciver_get_permisson: one row (rv_*) per kind of data with its grant control,
 * and btn_go to go on to scanning.
 */
public final class ActivityReciverGetPermissonBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Declared as TextView even though its id begins with btn_, so only TextView members are
   * available through this field.
   */
  @NonNull
  public final TextView btnDuanxin;

  @NonNull
  public final Button btnGo;

  @NonNull
  public final TextView btnTonghuajilu;

  @NonNull
  public final TextView btnTongxunlu;

  /**
   * A nested binding rather than a View; the included views are reached through it, and its
   * getRoot gives the included root.
   */
  @NonNull
  public final HeadTitleBinding mIncludeTitle;

  @NonNull
  public final RelativeLayout rvApp;

  @NonNull
  public final RelativeLayout rvAudio;

  @NonNull
  public final RelativeLayout rvContact;

  @NonNull
  public final RelativeLayout rvPictrue;

  @NonNull
  public final RelativeLayout rvSms;

  @NonNull
  public final RelativeLayout rvTonghua;

  @NonNull
  public final RelativeLayout rvVideo;

  @NonNull
  public final TextView txtShipin;

  @NonNull
  public final TextView txtTupian;

  @NonNull
  public final TextView txtYingyong;

  @NonNull
  public final TextView txtYinpin;

  /**
   * Seventeen parameters, the root followed by the sixteen fields in declaration order. bind
   * passes them by position, so reordering here must be matched in the call at the end of bind.
   */
  private ActivityReciverGetPermissonBinding(@NonNull LinearLayout rootView,
      @NonNull TextView btnDuanxin, @NonNull Button btnGo, @NonNull TextView btnTonghuajilu,
      @NonNull TextView btnTongxunlu, @NonNull HeadTitleBinding mIncludeTitle,
      @NonNull RelativeLayout rvApp, @NonNull RelativeLayout rvAudio,
      @NonNull RelativeLayout rvContact, @NonNull RelativeLayout rvPictrue,
      @NonNull RelativeLayout rvSms, @NonNull RelativeLayout rvTonghua,
      @NonNull RelativeLayout rvVideo, @NonNull TextView txtShipin, @NonNull TextView txtTupian,
      @NonNull TextView txtYingyong, @NonNull TextView txtYinpin) {
    this.rootView = rootView;
    this.btnDuanxin = btnDuanxin;
    this.btnGo = btnGo;
    this.btnTonghuajilu = btnTonghuajilu;
    this.btnTongxunlu = btnTongxunlu;
    this.mIncludeTitle = mIncludeTitle;
    this.rvApp = rvApp;
    this.rvAudio = rvAudio;
    this.rvContact = rvContact;
    this.rvPictrue = rvPictrue;
    this.rvSms = rvSms;
    this.rvTonghua = rvTonghua;
    this.rvVideo = rvVideo;
    this.txtShipin = txtShipin;
    this.txtTupian = txtTupian;
    this.txtYingyong = txtYingyong;
    this.txtYinpin = txtYinpin;
  }

  /**
   * The screen's LinearLayout; the included title's root is a descendant of it, not this object.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityReciverGetPermissonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityReciverGetPermissonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so that root is the layout's own LinearLayout; attaching is done by hand.
    View root = inflater.inflate(R.layout.activity_reciver_get_permisson, parent, false);
    // A null parent with attachToParent true throws here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityReciverGetPermissonBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view, so a missing one can be named in the error.
    int id;
    // Ids are looked up in alphabetical order, so the reported id is the alphabetically first
    // missing one; for example, a layout lacking both rv_sms and txt_shipin reports rv_sms.
    missingId: {
      id = R.id.btn_duanxin;
      TextView btnDuanxin = ViewBindings.findChildViewById(rootView, id);
      if (btnDuanxin == null) {
        break missingId;
      }

      id = R.id.btn_go;
      Button btnGo = ViewBindings.findChildViewById(rootView, id);
      if (btnGo == null) {
        break missingId;
      }

      id = R.id.btn_tonghuajilu;
      TextView btnTonghuajilu = ViewBindings.findChildViewById(rootView, id);
      if (btnTonghuajilu == null) {
        break missingId;
      }

      id = R.id.btn_tongxunlu;
      TextView btnTongxunlu = ViewBindings.findChildViewById(rootView, id);
      if (btnTongxunlu == null) {
        break missingId;
      }

      id = R.id.m_include_title;
      View mIncludeTitle = ViewBindings.findChildViewById(rootView, id);
      if (mIncludeTitle == null) {
        break missingId;
      }
      // Only the include's root is looked up here; HeadTitleBinding.bind resolves its inner views.
      HeadTitleBinding binding_mIncludeTitle = HeadTitleBinding.bind(mIncludeTitle);

      // Each row is fetched as a RelativeLayout; a view with this id but another type would throw
      // ClassCastException at the assignment.
      id = R.id.rv_app;
      RelativeLayout rvApp = ViewBindings.findChildViewById(rootView, id);
      if (rvApp == null) {
        break missingId;
      }

      id = R.id.rv_audio;
      RelativeLayout rvAudio = ViewBindings.findChildViewById(rootView, id);
      if (rvAudio == null) {
        break missingId;
      }

      id = R.id.rv_contact;
      RelativeLayout rvContact = ViewBindings.findChildViewById(rootView, id);
      if (rvContact == null) {
        break missingId;
      }

      id = R.id.rv_pictrue;
      RelativeLayout rvPictrue = ViewBindings.findChildViewById(rootView, id);
      if (rvPictrue == null) {
        break missingId;
      }

      id = R.id.rv_sms;
      RelativeLayout rvSms = ViewBindings.findChildViewById(rootView, id);
      if (rvSms == null) {
        break missingId;
      }

      id = R.id.rv_tonghua;
      RelativeLayout rvTonghua = ViewBindings.findChildViewById(rootView, id);
      if (rvTonghua == null) {
        break missingId;
      }

      id = R.id.rv_video;
      RelativeLayout rvVideo = ViewBindings.findChildViewById(rootView, id);
      if (rvVideo == null) {
        break missingId;
      }

      id = R.id.txt_shipin;
      TextView txtShipin = ViewBindings.findChildViewById(rootView, id);
      if (txtShipin == null) {
        break missingId;
      }

      // With only txt_tupian missing, the thirteen lookups before it succeed and this one breaks
      // out with id set to R.id.txt_tupian.
      id = R.id.txt_tupian;
      TextView txtTupian = ViewBindings.findChildViewById(rootView, id);
      if (txtTupian == null) {
        break missingId;
      }

      id = R.id.txt_yingyong;
      TextView txtYingyong = ViewBindings.findChildViewById(rootView, id);
      if (txtYingyong == null) {
        break missingId;
      }

      id = R.id.txt_yinpin;
      TextView txtYinpin = ViewBindings.findChildViewById(rootView, id);
      if (txtYinpin == null) {
        break missingId;
      }

      // The mIncludeTitle argument is binding_mIncludeTitle, not the raw include View.
      return new ActivityReciverGetPermissonBinding((LinearLayout) rootView, btnDuanxin, btnGo,
          btnTonghuajilu, btnTongxunlu, binding_mIncludeTitle, rvApp, rvAudio, rvContact, rvPictrue,
          rvSms, rvTonghua, rvVideo, txtShipin, txtTupian, txtYingyong, txtYinpin);
    }
    // getResourceName yields package:type/entry, such as com.soldemex.hchjns:id/txt_tupian in the
    // case above.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
