/*
 * Turns the fragment_tab_change layout into one object with a typed field for each view the code
 * needs, so callers read fields instead of searching the tree. Both inflate overloads build the
 * tree from the layout resource and pass it to bind, and bind can also be called on a tree
 * inflated elsewhere. bind looks up each ID below the root, and only when every lookup succeeds
 * does it call the private constructor, which just stores the views. On the first missing view it
 * throws with that view's resource name. The object keeps no other state, and getRoot returns the
 * root that bind was given.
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

/**
 * The fields are final and set once in the constructor, so a binding keeps the same views for its
 * whole life; inflating again gives a new binding rather than updating this one.
 */
public final class FragmentTabChangeBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot; it is typed RelativeLayout because bind casts the
   * root it receives to that class.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Each public view field is non-null on any instance, since bind reaches the constructor only
   * after every lookup has returned a view.
   */
  @NonNull
  public final FrameLayout frameContent;

  @NonNull
  public final ImageView imgAudio;

  @NonNull
  public final ImageView imgNext;

  @NonNull
  public final ImageView imgNextAudio;

  @NonNull
  public final ImageView imgNextThjilu;

  @NonNull
  public final ImageView imgNextTupian;

  @NonNull
  public final ImageView imgNextVideo;

  @NonNull
  public final ImageView imgNextYingyong;

  @NonNull
  public final ImageView imgTonghuanlu;

  @NonNull
  public final ImageView imgTongxunlu;

  @NonNull
  public final ImageView imgTupian;

  @NonNull
  public final ImageView imgVideo;

  @NonNull
  public final ImageView imgYingyong;

  @NonNull
  public final RelativeLayout rvAudio;

  @NonNull
  public final RelativeLayout rvContact;

  @NonNull
  public final RelativeLayout rvTupian;

  @NonNull
  public final RelativeLayout rvVideo;

  @NonNull
  public final RelativeLayout rvYingyong;

  @NonNull
  public final TextView txAppCount;

  @NonNull
  public final TextView txtAudioCount;

  @NonNull
  public final TextView txtContactCount;

  @NonNull
  public final TextView txtPhotoCount;

  @NonNull
  public final TextView txtThjiluCount;

  @NonNull
  public final TextView txtVideoCount;

  /**
   * Private, so an instance can only come from bind, called directly or through inflate; each
   * argument is stored unchanged in its same-named field with no checks.
   */
  private FragmentTabChangeBinding(@NonNull RelativeLayout rootView,
      @NonNull FrameLayout frameContent, @NonNull ImageView imgAudio, @NonNull ImageView imgNext,
      @NonNull ImageView imgNextAudio, @NonNull ImageView imgNextThjilu,
      @NonNull ImageView imgNextTupian, @NonNull ImageView imgNextVideo,
      @NonNull ImageView imgNextYingyong, @NonNull ImageView imgTonghuanlu,
      @NonNull ImageView imgTongxunlu, @NonNull ImageView imgTupian, @NonNull ImageView imgVideo,
      @NonNull ImageView imgYingyong, @NonNull RelativeLayout rvAudio,
      @NonNull RelativeLayout rvContact, @NonNull RelativeLayout rvTupian,
      @NonNull RelativeLayout rvVideo, @NonNull RelativeLayout rvYingyong,
      @NonNull TextView txAppCount, @NonNull TextView txtAudioCount,
      @NonNull TextView txtContactCount, @NonNull TextView txtPhotoCount,
      @NonNull TextView txtThjiluCount, @NonNull TextView txtVideoCount) {
    this.rootView = rootView;
    this.frameContent = frameContent;
    this.imgAudio = imgAudio;
    this.imgNext = imgNext;
    this.imgNextAudio = imgNextAudio;
    this.imgNextThjilu = imgNextThjilu;
    this.imgNextTupian = imgNextTupian;
    this.imgNextVideo = imgNextVideo;
    this.imgNextYingyong = imgNextYingyong;
    this.imgTonghuanlu = imgTonghuanlu;
    this.imgTongxunlu = imgTongxunlu;
    this.imgTupian = imgTupian;
    this.imgVideo = imgVideo;
    this.imgYingyong = imgYingyong;
    this.rvAudio = rvAudio;
    this.rvContact = rvContact;
    this.rvTupian = rvTupian;
    this.rvVideo = rvVideo;
    this.rvYingyong = rvYingyong;
    this.txAppCount = txAppCount;
    this.txtAudioCount = txtAudioCount;
    this.txtContactCount = txtContactCount;
    this.txtPhotoCount = txtPhotoCount;
    this.txtThjiluCount = txtThjiluCount;
    this.txtVideoCount = txtVideoCount;
  }

  /**
   * Returns the same root object bind was given; putting it in a container is the caller's job
   * unless inflate attached it.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attach, so the root gets no layout params from a container and
   * stays detached until the caller adds getRoot() somewhere.
   */
  @NonNull
  public static FragmentTabChangeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTabChangeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the inflater can build layout params that suit it, but attachToRoot
    // is false, so the tree is not added during inflation.
    View root = inflater.inflate(R.layout.fragment_tab_change, parent, false);
    // The add is done here by hand, before bind runs; attachToParent true needs a non-null parent,
    // because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // If bind throws, a root already added above stays in the parent.
    return bind(root);
  }

  /**
   * Binds an already inflated tree. Lookups run in a fixed order among the root's descendants and
   * stop at the first missing ID. The thrown NullPointerException names that resource, e.g.
   * "Missing required view with ID: com.soldemex.hchjns:id/img_next". When several IDs are missing,
   * only the first in this order is reported.
   */
  @NonNull
  public static FragmentTabChangeBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view so a missing one can be named in the error.
    int id;
    // Any failed lookup leaves this labelled block with break, skipping the return and landing on
    // the error path with id still set to the failing resource.
    missingId: {
      // Lookups search only the descendants of rootView, not rootView itself, so a root carrying
      // one of these IDs would not count as found.
      id = R.id.frame_content;
      // The lookup result is cast to the declared type on assignment; a view that exists but has
      // another class throws ClassCastException here instead of the missing-view error.
      FrameLayout frameContent = ViewBindings.findChildViewById(rootView, id);
      if (frameContent == null) {
        break missingId;
      }

      // The checks follow the alphabetical order of the resource names, from frame_content to
      // txt_video_count, and that order decides which ID the error names when several are absent.
      id = R.id.img_audio;
      ImageView imgAudio = ViewBindings.findChildViewById(rootView, id);
      if (imgAudio == null) {
        break missingId;
      }

      id = R.id.img_next;
      ImageView imgNext = ViewBindings.findChildViewById(rootView, id);
      if (imgNext == null) {
        break missingId;
      }

      id = R.id.img_next_audio;
      ImageView imgNextAudio = ViewBindings.findChildViewById(rootView, id);
      if (imgNextAudio == null) {
        break missingId;
      }

      id = R.id.img_next_thjilu;
      ImageView imgNextThjilu = ViewBindings.findChildViewById(rootView, id);
      if (imgNextThjilu == null) {
        break missingId;
      }

      id = R.id.img_next_tupian;
      ImageView imgNextTupian = ViewBindings.findChildViewById(rootView, id);
      if (imgNextTupian == null) {
        break missingId;
      }

      id = R.id.img_next_video;
      ImageView imgNextVideo = ViewBindings.findChildViewById(rootView, id);
      if (imgNextVideo == null) {
        break missingId;
      }

      id = R.id.img_next_yingyong;
      ImageView imgNextYingyong = ViewBindings.findChildViewById(rootView, id);
      if (imgNextYingyong == null) {
        break missingId;
      }

      id = R.id.img_tonghuanlu;
      ImageView imgTonghuanlu = ViewBindings.findChildViewById(rootView, id);
      if (imgTonghuanlu == null) {
        break missingId;
      }

      id = R.id.img_tongxunlu;
      ImageView imgTongxunlu = ViewBindings.findChildViewById(rootView, id);
      if (imgTongxunlu == null) {
        break missingId;
      }

      id = R.id.img_tupian;
      ImageView imgTupian = ViewBindings.findChildViewById(rootView, id);
      if (imgTupian == null) {
        break missingId;
      }

      id = R.id.img_video;
      ImageView imgVideo = ViewBindings.findChildViewById(rootView, id);
      if (imgVideo == null) {
        break missingId;
      }

      id = R.id.img_yingyong;
      ImageView imgYingyong = ViewBindings.findChildViewById(rootView, id);
      if (imgYingyong == null) {
        break missingId;
      }

      // The RelativeLayout rows come after all the images; for example, if both img_video and
      // rv_audio were absent, the error would name img_video because it is checked first.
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

      id = R.id.rv_tupian;
      RelativeLayout rvTupian = ViewBindings.findChildViewById(rootView, id);
      if (rvTupian == null) {
        break missingId;
      }

      id = R.id.rv_video;
      RelativeLayout rvVideo = ViewBindings.findChildViewById(rootView, id);
      if (rvVideo == null) {
        break missingId;
      }

      id = R.id.rv_yingyong;
      RelativeLayout rvYingyong = ViewBindings.findChildViewById(rootView, id);
      if (rvYingyong == null) {
        break missingId;
      }

      // This ID uses the tx_ prefix, while the other counters below use txt_; the lookup needs the
      // exact name, and the field follows it as txAppCount.
      id = R.id.tx_app_count;
      TextView txAppCount = ViewBindings.findChildViewById(rootView, id);
      if (txAppCount == null) {
        break missingId;
      }

      id = R.id.txt_audio_count;
      TextView txtAudioCount = ViewBindings.findChildViewById(rootView, id);
      if (txtAudioCount == null) {
        break missingId;
      }

      id = R.id.txt_contact_count;
      TextView txtContactCount = ViewBindings.findChildViewById(rootView, id);
      if (txtContactCount == null) {
        break missingId;
      }

      id = R.id.txt_photo_count;
      TextView txtPhotoCount = ViewBindings.findChildViewById(rootView, id);
      if (txtPhotoCount == null) {
        break missingId;
      }

      id = R.id.txt_thjilu_count;
      TextView txtThjiluCount = ViewBindings.findChildViewById(rootView, id);
      if (txtThjiluCount == null) {
        break missingId;
      }

      // This is the last check, so getting past it means every lookup succeeded.
      id = R.id.txt_video_count;
      TextView txtVideoCount = ViewBindings.findChildViewById(rootView, id);
      if (txtVideoCount == null) {
        break missingId;
      }

      // Casting the root to RelativeLayout throws ClassCastException if bind is handed a root of
      // another type, even when every child was found.
      return new FragmentTabChangeBinding((RelativeLayout) rootView, frameContent, imgAudio,
          imgNext, imgNextAudio, imgNextThjilu, imgNextTupian, imgNextVideo, imgNextYingyong,
          imgTonghuanlu, imgTongxunlu, imgTupian, imgVideo, imgYingyong, rvAudio, rvContact,
          rvTupian, rvVideo, rvYingyong, txAppCount, txtAudioCount, txtContactCount, txtPhotoCount,
          txtThjiluCount, txtVideoCount);
    }
    // Reached only through break, with id naming the first view not found; getResourceName turns
    // that into the package:id/entry form used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means no caller ever receives a partly filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
