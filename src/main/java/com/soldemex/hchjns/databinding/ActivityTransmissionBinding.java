/*
 * Holds typed references to the views of the activity_transmission layout, so callers reach them
 * as fields instead of repeated id lookups. Callers either use one of the two inflate methods,
 * which both end in bind, or pass an already inflated root straight to bind. bind looks up each
 * required child in a fixed order and wraps the included title in its own HeadTitleBinding. It
 * then hands everything to the private constructor. If any required view is absent, it throws
 * instead of returning a partial binding.
 */
package com.soldemex.hchjns.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.soldemex.hchjns.R;

public final class ActivityTransmissionBinding implements ViewBinding {
  /**
   * The view that was inflated or passed to bind; getRoot returns it, and it is the same object as
   * main.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnCancel;

  @NonNull
  public final FrameLayout frameLayout;

  @NonNull
  public final ImageView imgDongxiao;

  @NonNull
  public final LinearLayout linearLayout;

  @NonNull
  public final LottieAnimationView lottieView;

  /**
   * A nested binding over the included title layout rather than a plain view, so that layout's own
   * child views are reached through this field.
   */
  @NonNull
  public final HeadTitleBinding mIncludeTitle;

  /**
   * Not a separate lookup: bind fills it by casting the root itself, so main and getRoot() refer
   * to one object.
   */
  @NonNull
  public final ConstraintLayout main;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RelativeLayout rvApp;

  @NonNull
  public final RelativeLayout rvAudio;

  @NonNull
  public final RelativeLayout rvCallType;

  @NonNull
  public final RelativeLayout rvContact;

  @NonNull
  public final RelativeLayout rvDongxiao;

  @NonNull
  public final RelativeLayout rvPictrue;

  @NonNull
  public final RelativeLayout rvSms;

  @NonNull
  public final RelativeLayout rvVideo;

  @NonNull
  public final TextView tvCallType;

  @NonNull
  public final TextView tvContactType;

  @NonNull
  public final TextView tvPassType;

  @NonNull
  public final TextView tvRemainingTime;

  @NonNull
  public final TextView tvResult;

  @NonNull
  public final TextView tvRvAppType;

  @NonNull
  public final TextView tvRvAudioType;

  @NonNull
  public final TextView tvRvPictrueType;

  @NonNull
  public final TextView tvRvVideoType;

  @NonNull
  public final TextView tvSmsType;

  @NonNull
  public final TextView tvSpeed;

  /**
   * Private, so every instance comes from bind, which has already checked that none of these
   * arguments is null; the constructor only stores them.
   */
  private ActivityTransmissionBinding(@NonNull ConstraintLayout rootView, @NonNull Button btnCancel,
      @NonNull FrameLayout frameLayout, @NonNull ImageView imgDongxiao,
      @NonNull LinearLayout linearLayout, @NonNull LottieAnimationView lottieView,
      @NonNull HeadTitleBinding mIncludeTitle, @NonNull ConstraintLayout main,
      @NonNull ProgressBar progressBar, @NonNull RelativeLayout rvApp,
      @NonNull RelativeLayout rvAudio, @NonNull RelativeLayout rvCallType,
      @NonNull RelativeLayout rvContact, @NonNull RelativeLayout rvDongxiao,
      @NonNull RelativeLayout rvPictrue, @NonNull RelativeLayout rvSms,
      @NonNull RelativeLayout rvVideo, @NonNull TextView tvCallType,
      @NonNull TextView tvContactType, @NonNull TextView tvPassType,
      @NonNull TextView tvRemainingTime, @NonNull TextView tvResult, @NonNull TextView tvRvAppType,
      @NonNull TextView tvRvAudioType, @NonNull TextView tvRvPictrueType,
      @NonNull TextView tvRvVideoType, @NonNull TextView tvSmsType, @NonNull TextView tvSpeed) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.frameLayout = frameLayout;
    this.imgDongxiao = imgDongxiao;
    this.linearLayout = linearLayout;
    this.lottieView = lottieView;
    this.mIncludeTitle = mIncludeTitle;
    this.main = main;
    this.progressBar = progressBar;
    this.rvApp = rvApp;
    this.rvAudio = rvAudio;
    this.rvCallType = rvCallType;
    this.rvContact = rvContact;
    this.rvDongxiao = rvDongxiao;
    this.rvPictrue = rvPictrue;
    this.rvSms = rvSms;
    this.rvVideo = rvVideo;
    this.tvCallType = tvCallType;
    this.tvContactType = tvContactType;
    this.tvPassType = tvPassType;
    this.tvRemainingTime = tvRemainingTime;
    this.tvResult = tvResult;
    this.tvRvAppType = tvRvAppType;
    this.tvRvAudioType = tvRvAudioType;
    this.tvRvPictrueType = tvRvPictrueType;
    this.tvRvVideoType = tvRvVideoType;
    this.tvSmsType = tvSmsType;
    this.tvSpeed = tvSpeed;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTransmissionBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false): the layout is inflated without a parent, so its root
    // layout parameters are not resolved against any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTransmissionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, even when attachToParent is true, so the call returns the
    // layout root rather than the parent; parent is still passed so the root's layout parameters
    // are built for that container.
    View root = inflater.inflate(R.layout.activity_transmission, parent, false);
    // Attaching is done by hand after inflation; a true flag with a null parent throws
    // NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    // The freshly inflated root goes through the same checks as a view supplied from outside.
    return bind(root);
  }

  @NonNull
  public static ActivityTransmissionBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id for the error message.
    int id;
    // Labeled block: each failed lookup jumps past the return to the throw below, and the block
    // can only finish normally through its final return.
    missingId: {
      // Views are checked in this order, so when several ids are missing only the first one here
      // is reported; for example, if both btn_cancel and tv_speed are absent, the message names
      // btn_cancel.
      id = R.id.btn_cancel;
      // findChildViewById searches the root's descendants, not the root itself, and yields null
      // when no descendant has the id.
      Button btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.frameLayout;
      FrameLayout frameLayout = ViewBindings.findChildViewById(rootView, id);
      if (frameLayout == null) {
        break missingId;
      }

      id = R.id.img_dongxiao;
      ImageView imgDongxiao = ViewBindings.findChildViewById(rootView, id);
      if (imgDongxiao == null) {
        break missingId;
      }

      id = R.id.linearLayout;
      LinearLayout linearLayout = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout == null) {
        break missingId;
      }

      id = R.id.lottie_view;
      LottieAnimationView lottieView = ViewBindings.findChildViewById(rootView, id);
      if (lottieView == null) {
        break missingId;
      }

      id = R.id.m_include_title;
      // Fetched as a plain View because the included layout is wrapped in its own binding below
      // rather than stored directly.
      View mIncludeTitle = ViewBindings.findChildViewById(rootView, id);
      if (mIncludeTitle == null) {
        break missingId;
      }
      // The include is bound before the remaining ids are checked, so any exception
      // HeadTitleBinding.bind throws surfaces ahead of a later missing-view error.
      HeadTitleBinding binding_mIncludeTitle = HeadTitleBinding.bind(mIncludeTitle);

      // The root is cast, not looked up, because findChildViewById does not match the root; a root
      // that is not a ConstraintLayout fails here with ClassCastException.
      ConstraintLayout main = (ConstraintLayout) rootView;

      id = R.id.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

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

      id = R.id.rv_call_type;
      RelativeLayout rvCallType = ViewBindings.findChildViewById(rootView, id);
      if (rvCallType == null) {
        break missingId;
      }

      id = R.id.rv_contact;
      RelativeLayout rvContact = ViewBindings.findChildViewById(rootView, id);
      if (rvContact == null) {
        break missingId;
      }

      id = R.id.rv_dongxiao;
      RelativeLayout rvDongxiao = ViewBindings.findChildViewById(rootView, id);
      if (rvDongxiao == null) {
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

      id = R.id.rv_video;
      RelativeLayout rvVideo = ViewBindings.findChildViewById(rootView, id);
      if (rvVideo == null) {
        break missingId;
      }

      id = R.id.tv_call_type;
      TextView tvCallType = ViewBindings.findChildViewById(rootView, id);
      if (tvCallType == null) {
        break missingId;
      }

      id = R.id.tv_contact_type;
      TextView tvContactType = ViewBindings.findChildViewById(rootView, id);
      if (tvContactType == null) {
        break missingId;
      }

      id = R.id.tv_pass_type;
      TextView tvPassType = ViewBindings.findChildViewById(rootView, id);
      if (tvPassType == null) {
        break missingId;
      }

      id = R.id.tv_remaining_time;
      TextView tvRemainingTime = ViewBindings.findChildViewById(rootView, id);
      if (tvRemainingTime == null) {
        break missingId;
      }

      id = R.id.tv_result;
      TextView tvResult = ViewBindings.findChildViewById(rootView, id);
      if (tvResult == null) {
        break missingId;
      }

      id = R.id.tv_rv_app_type;
      TextView tvRvAppType = ViewBindings.findChildViewById(rootView, id);
      if (tvRvAppType == null) {
        break missingId;
      }

      id = R.id.tv_rv_audio_type;
      TextView tvRvAudioType = ViewBindings.findChildViewById(rootView, id);
      if (tvRvAudioType == null) {
        break missingId;
      }

      id = R.id.tv_rv_pictrue_type;
      TextView tvRvPictrueType = ViewBindings.findChildViewById(rootView, id);
      if (tvRvPictrueType == null) {
        break missingId;
      }

      id = R.id.tv_rv_video_type;
      TextView tvRvVideoType = ViewBindings.findChildViewById(rootView, id);
      if (tvRvVideoType == null) {
        break missingId;
      }

      id = R.id.tv_sms_type;
      TextView tvSmsType = ViewBindings.findChildViewById(rootView, id);
      if (tvSmsType == null) {
        break missingId;
      }

      id = R.id.tv_speed;
      TextView tvSpeed = ViewBindings.findChildViewById(rootView, id);
      if (tvSpeed == null) {
        break missingId;
      }

      // Reached only after every lookup succeeded; rootView is cast again for the private root
      // field, giving the same object as main.
      return new ActivityTransmissionBinding((ConstraintLayout) rootView, btnCancel, frameLayout,
          imgDongxiao, linearLayout, lottieView, binding_mIncludeTitle, main, progressBar, rvApp,
          rvAudio, rvCallType, rvContact, rvDongxiao, rvPictrue, rvSms, rvVideo, tvCallType,
          tvContactType, tvPassType, tvRemainingTime, tvResult, tvRvAppType, tvRvAudioType,
          tvRvPictrueType, tvRvVideoType, tvSmsType, tvSpeed);
    }
    // This is reached only through a break, so id is the one whose lookup returned null. The name
    // comes back as package:type/entry, for example com.soldemex.hchjns:id/tv_speed.
    String missingId = rootView.getResources().getResourceName(id);
    // The resource name is carried in a NullPointerException, so callers see which required view
    // the layout lacks.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
