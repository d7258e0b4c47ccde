/*
 * Binds the fragment_wode layout, giving a typed field for each looked-up view, built by bind from
 * an existing tree or by inflate from the layout resource. The flow matches the other bindings
 * here: inflate creates the tree and can attach it, bind finds each ID among the root's
 * descendants in a fixed order, and the private constructor only stores the results. Besides its
 * own views, the layout carries the header IDs that HeadTitleBinding also uses, and here all of
 * them, linear_head included, must be descendants of the root. A missing view stops the lookups
 * and throws with that view's resource name.
 */
package com.soldemex.hchjns.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.soldemex.hchjns.R;

/**
 * Instances only hold views; every view field is fixed at construction and never reassigned.
 */
public final class FragmentWodeBinding implements ViewBinding {
  /**
   * Root of the tree given to bind, cast to RelativeLayout there and returned unchanged by
   * getRoot.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Non-null on every instance, because bind constructs only after all lookups succeed.
   */
  @NonNull
  public final FrameLayout contentLayouFrame;

  /**
   * The head_ fields and linearHead use the same IDs as HeadTitleBinding, but they are looked up
   * one by one here rather than through a HeadTitleBinding.
   */
  @NonNull
  public final ImageView headBack;

  @NonNull
  public final TextView headCenterTitle;

  @NonNull
  public final RelativeLayout headRelative;

  @NonNull
  public final ImageView headRightImg;

  @NonNull
  public final TextView headRightTitle;

  @NonNull
  public final TextView headTitles;

  @NonNull
  public final LinearLayout linearHead;

  @NonNull
  public final TextView mAppEdition;

  @NonNull
  public final ImageView mAppLog;

  @NonNull
  public final TextView mAppName;

  @NonNull
  public final TextView mChannel;

  @NonNull
  public final LinearLayout mComplaintBox;

  @NonNull
  public final LinearLayout mContactUs;

  @NonNull
  public final LinearLayout mMineLL;

  @NonNull
  public final LinearLayout mMineLL1;

  @NonNull
  public final LinearLayout mPrivacyPolicy;

  @NonNull
  public final TextView mRecordNumber;

  @NonNull
  public final LinearLayout mUserAgreement;

  /**
   * Private, so instances come only from bind; each argument is stored unchanged in its field.
   */
  private FragmentWodeBinding(@NonNull RelativeLayout rootView,
      @NonNull FrameLayout contentLayouFrame, @NonNull ImageView headBack,
      @NonNull TextView headCenterTitle, @NonNull RelativeLayout headRelative,
      @NonNull ImageView headRightImg, @NonNull TextView headRightTitle,
      @NonNull TextView headTitles, @NonNull LinearLayout linearHead,
      @NonNull TextView mAppEdition, @NonNull ImageView mAppLog, @NonNull TextView mAppName,
      @NonNull TextView mChannel, @NonNull LinearLayout mComplaintBox,
      @NonNull LinearLayout mContactUs, @NonNull LinearLayout mMineLL,
      @NonNull LinearLayout mMineLL1, @NonNull LinearLayout mPrivacyPolicy,
      @NonNull TextView mRecordNumber, @NonNull LinearLayout mUserAgreement) {
    this.rootView = rootView;
    this.contentLayouFrame = contentLayouFrame;
    this.headBack = headBack;
    this.headCenterTitle = headCenterTitle;
    this.headRelative = headRelative;
    this.headRightImg = headRightImg;
    this.headRightTitle = headRightTitle;
    this.headTitles = headTitles;
    this.linearHead = linearHead;
    this.mAppEdition = mAppEdition;
    this.mAppLog = mAppLog;
    this.mAppName = mAppName;
    this.mChannel = mChannel;
    this.mComplaintBox = mComplaintBox;
    this.mContactUs = mContactUs;
    this.mMineLL = mMineLL;
    this.mMineLL1 = mMineLL1;
    this.mPrivacyPolicy = mPrivacyPolicy;
    this.mRecordNumber = mRecordNumber;
    this.mUserAgreement = mUserAgreement;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * With a null parent and no attach, the root is left detached, and the caller must place
   * getRoot() in a container.
   */
  @NonNull
  public static FragmentWodeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentWodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build suitable layout params for the root;
    // attaching is done by hand below.
    View root = inflater.inflate(R.layout.fragment_wode, parent, false);
    // With attachToParent true the parent must be non-null, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentWodeBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view so a missing one can be named in the error.
    int id;
    // A failed lookup breaks out of this block, skipping the return, with id still set to the view
    // that was not found.
    missingId: {
      // Each lookup searches only below rootView, in this order; when several views are absent,
      // only the first one here is reported.
      id = R.id.content_layou_frame;
      FrameLayout contentLayouFrame = ViewBindings.findChildViewById(rootView, id);
      if (contentLayouFrame == null) {
        break missingId;
      }

      id = R.id.head_back;
      ImageView headBack = ViewBindings.findChildViewById(rootView, id);
      if (headBack == null) {
        break missingId;
      }

      id = R.id.head_center_title;
      TextView headCenterTitle = ViewBindings.findChildViewById(rootView, id);
      if (headCenterTitle == null) {
        break missingId;
      }

      id = R.id.head_relative;
      RelativeLayout headRelative = ViewBindings.findChildViewById(rootView, id);
      if (headRelative == null) {
        break missingId;
      }

      id = R.id.head_right_img;
      ImageView headRightImg = ViewBindings.findChildViewById(rootView, id);
      if (headRightImg == null) {
        break missingId;
      }

      id = R.id.head_right_title;
      TextView headRightTitle = ViewBindings.findChildViewById(rootView, id);
      if (headRightTitle == null) {
        break missingId;
      }

      id = R.id.head_titles;
      TextView headTitles = ViewBindings.findChildViewById(rootView, id);
      if (headTitles == null) {
        break missingId;
      }

      // Unlike in HeadTitleBinding, linear_head is searched for among the descendants, so a root
      // that itself had this ID would not satisfy the check.
      id = R.id.linear_head;
      LinearLayout linearHead = ViewBindings.findChildViewById(rootView, id);
      if (linearHead == null) {
        break missingId;
      }

      // IDs such as mApp_Edition keep their mixed case and underscores, while the field names drop
      // the underscores, so mApp_Edition is held as mAppEdition.
      id = R.id.mApp_Edition;
      TextView mAppEdition = ViewBindings.findChildViewById(rootView, id);
      if (mAppEdition == null) {
        break missingId;
      }

      id = R.id.mApp_Log;
      ImageView mAppLog = ViewBindings.findChildViewById(rootView, id);
      if (mAppLog == null) {
        break missingId;
      }

      id = R.id.mApp_Name;
      TextView mAppName = ViewBindings.findChildViewById(rootView, id);
      if (mAppName == null) {
        break missingId;
      }

      id = R.id.mChannel;
      TextView mChannel = ViewBindings.findChildViewById(rootView, id);
      if (mChannel == null) {
        break missingId;
      }

      id = R.id.mComplaintBox;
      // The result is cast to LinearLayout on assignment, so a view with this ID but another class
      // throws ClassCastException, not the missing-view error.
      LinearLayout mComplaintBox = ViewBindings.findChildViewById(rootView, id);
      if (mComplaintBox == null) {
        break missingId;
      }

      id = R.id.mContactUs;
      LinearLayout mContactUs = ViewBindings.findChildViewById(rootView, id);
      if (mContactUs == null) {
        break missingId;
      }

      id = R.id.mMine_LL;
      LinearLayout mMineLL = ViewBindings.findChildViewById(rootView, id);
      if (mMineLL == null) {
        break missingId;
      }

      id = R.id.mMine_LL1;
      LinearLayout mMineLL1 = ViewBindings.findChildViewById(rootView, id);
      if (mMineLL1 == null) {
        break missingId;
      }

      id = R.id.mPrivacyPolicy;
      LinearLayout mPrivacyPolicy = ViewBindings.findChildViewById(rootView, id);
      if (mPrivacyPolicy == null) {
        break missingId;
      }

      id = R.id.mRecord_number;
      TextView mRecordNumber = ViewBindings.findChildViewById(rootView, id);
      if (mRecordNumber == null) {
        break missingId;
      }

      // This is the last lookup; getting past it means every view was found.
      id = R.id.mUserAgreement;
      LinearLayout mUserAgreement = ViewBindings.findChildViewById(rootView, id);
      if (mUserAgreement == null) {
        break missingId;
      }

      // Casting the root to RelativeLayout fails with ClassCastException if bind was handed a root
      // of another type.
      return new FragmentWodeBinding((RelativeLayout) rootView, contentLayouFrame, headBack,
          headCenterTitle, headRelative, headRightImg, headRightTitle, headTitles, linearHead,
          mAppEdition, mAppLog, mAppName, mChannel, mComplaintBox, mContactUs, mMineLL, mMineLL1,
          mPrivacyPolicy, mRecordNumber, mUserAgreement);
    }
    // For example, with only mRecord_number absent, the message is "Missing required view with ID:
    // " followed by the package name and ":id/mRecord_number".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
