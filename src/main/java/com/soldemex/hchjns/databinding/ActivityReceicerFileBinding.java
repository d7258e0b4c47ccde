/*
 * Wraps the activity_receicer_file layout in 27 public view fields: inflate builds the tree from
 * R.layout.activity_receicer_file, and bind resolves 26 children by id, takes the root
 * RelativeLayout as main and wraps the m_include_title view through HeadTitleBinding. The lookups
 * run in a fixed order, and the first miss ends bind with an exception naming that id, so a
 * returned binding never holds a null field. The fields are final and set once in the private
 * constructor, which only bind calls.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.soldemex.hchjns.R;

/**
 * A view binding class for the layout 'activity_receicer_file.xml'.
 * <p>
 * This class provides access to the views in the layout.
 */
public final class ActivityReceicerFileBinding implements ViewBinding {
  /**
   * Root of the layout as passed to bind; getRoot() returns it, and main refers to the same
   * object.
   */
  @NonNull
  private final RelativeLayout rootView;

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
   * Binding for the included title layout, not a View; its own children are reached through its
   * fields.
   */
  @NonNull
  public final HeadTitleBinding mIncludeTitle;

  /**
   * Not looked up by id: bind casts the root into this field.
   */
  @NonNull
  public final RelativeLayout main;

  /**
   * Required like every other field: the layout must contain a ProgressBar with id progress_bar,
   * or bind throws.
   */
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
   * Arguments are matched by position, and long runs of RelativeLayout and TextView parameters sit
   * side by side. Swapping two of them in the call from bind would still compile but point each
   * field at the other's view.
   */
  private ActivityReceicerFileBinding(@NonNull RelativeLayout rootView, @NonNull Button btnCancel,
      @NonNull FrameLayout frameLayout, @NonNull ImageView imgDongxiao,
      @NonNull LinearLayout linearLayout, @NonNull LottieAnimationView lottieView,
      @NonNull HeadTitleBinding mIncludeTitle, @NonNull RelativeLayout main,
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
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityReceicerFileBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and does not attach.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityReceicerFileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Never attaches during inflation, so the returned View is always the layout root that bind
    // expects; the parent only supplies layout parameters.
    View root = inflater.inflate(R.layout.activity_receicer_file, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true, since it is used without a check.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityReceicerFileBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Every lookup first writes its id, so after a break id names the view that was missing.
    // btn_cancel is checked first and tv_speed last, and only the first absent view in that order
    // is reported.
    missingId: {
      id = R.id.btn_cancel;
      Button btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      // frameLayout and linearLayout are fields named after their ids and are distinct from the
      // root stored in main.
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
      // The generic return is cast to LottieAnimationView here, so a view of another class under
      // this id throws ClassCastException rather than breaking out.
      LottieAnimationView lottieView = ViewBindings.findChildViewById(rootView, id);
      if (lottieView == null) {
        break missingId;
      }

      id = R.id.m_include_title;
      View mIncludeTitle = ViewBindings.findChildViewById(rootView, id);
      if (mIncludeTitle == null) {
        break missingId;
      }
      // Only reached once the include view exists, so HeadTitleBinding.bind always receives a
      // non-null view.
      HeadTitleBinding binding_mIncludeTitle = HeadTitleBinding.bind(mIncludeTitle);

      // Casting the root means a root of another class throws ClassCastException here, even if all
      // ids are present.
      RelativeLayout main = (RelativeLayout) rootView;

      id = R.id.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      // findChildViewById searches every descendant of the root, so the rv_ views are found
      // wherever they sit in the layout's nesting.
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

      // From here the lookups are TextViews. Each assignment also fixes the type, so the matching
      // view in the layout must be a TextView or a subclass.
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

      // The search walks the root's children in order and returns the first match, so a duplicate
      // id would yield whichever descendant it meets first.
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

      // Reached only when all 26 lookups succeeded.
      return new ActivityReceicerFileBinding((RelativeLayout) rootView, btnCancel, frameLayout,
          imgDongxiao, linearLayout, lottieView, binding_mIncludeTitle, main, progressBar, rvApp,
          rvAudio, rvCallType, rvContact, rvDongxiao, rvPictrue, rvSms, rvVideo, tvCallType,
          tvContactType, tvPassType, tvRemainingTime, tvResult, tvRvAppType, tvRvAudioType,
          tvRvPictrueType, tvRvVideoType, tvSmsType, tvSpeed);
    }
    // Resolves the stored id to a name like <package>:id/tv_speed for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // The caller gets an exception instead of a partly filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
