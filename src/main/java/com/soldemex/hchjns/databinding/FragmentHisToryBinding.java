/*
 * Gives typed access to the fragment_his_tory layout: a LinearLayout root and fifteen descendants
 * held in public final fields, namely one FrameLayout, two ImageViews, five TextViews, three
 * RelativeLayouts, two LinearLayouts and two plain Views. The inflate overloads build the tree and
 * delegate to bind, which resolves the fifteen IDs in turn and constructs the binding only when
 * all are present. A returned instance therefore has every field non-null, and getRoot hands back
 * the root with its LinearLayout type.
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

public final class FragmentHisToryBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout frgmentContainer;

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
  public final LinearLayout rvTab;

  @NonNull
  public final RelativeLayout rvTabReceived;

  @NonNull
  public final RelativeLayout rvTabSend;

  @NonNull
  public final TextView txtReceived;

  @NonNull
  public final TextView txtSend;

  /**
   * Declared as plain View, so the layout element with this ID may be any View subclass without a
   * class mismatch in bind.
   */
  @NonNull
  public final View viewReceived;

  @NonNull
  public final View viewSend;

  /**
   * Private and called only from bind; argument order matches the lookup order there.
   */
  private FragmentHisToryBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout frgmentContainer, @NonNull ImageView headBack,
      @NonNull TextView headCenterTitle, @NonNull RelativeLayout headRelative,
      @NonNull ImageView headRightImg, @NonNull TextView headRightTitle,
      @NonNull TextView headTitles, @NonNull LinearLayout linearHead, @NonNull LinearLayout rvTab,
      @NonNull RelativeLayout rvTabReceived, @NonNull RelativeLayout rvTabSend,
      @NonNull TextView txtReceived, @NonNull TextView txtSend, @NonNull View viewReceived,
      @NonNull View viewSend) {
    this.rootView = rootView;
    this.frgmentContainer = frgmentContainer;
    this.headBack = headBack;
    this.headCenterTitle = headCenterTitle;
    this.headRelative = headRelative;
    this.headRightImg = headRightImg;
    this.headRightTitle = headRightTitle;
    this.headTitles = headTitles;
    this.linearHead = linearHead;
    this.rvTab = rvTab;
    this.rvTabReceived = rvTabReceived;
    this.rvTabSend = rvTabSend;
    this.txtReceived = txtReceived;
    this.txtSend = txtSend;
    this.viewReceived = viewReceived;
    this.viewSend = viewSend;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHisToryBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root's layout parameters come from no container and the view stays
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHisToryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false makes inflate return the new root rather than parent and skip attaching it; parent
    // still supplies layout parameters, and bind needs this root for its LinearLayout cast.
    View root = inflater.inflate(R.layout.fragment_his_tory, parent, false);
    // Requires a non-null parent when attachToParent is true, otherwise addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHisToryBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its ID kept for the error message.
    int id;
    missingId: {
      // The fifteen checks run in a fixed order and stop at the first gap: with both head_back and
      // view_send missing, the exception names head_back.
      id = R.id.frgment_container;
      // A null result means no view under rootView has the ID; a view of another class instead
      // throws ClassCastException at this assignment, because the generic result is cast here.
      FrameLayout frgmentContainer = ViewBindings.findChildViewById(rootView, id);
      if (frgmentContainer == null) {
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

      id = R.id.linear_head;
      LinearLayout linearHead = ViewBindings.findChildViewById(rootView, id);
      if (linearHead == null) {
        break missingId;
      }

      id = R.id.rv_tab;
      LinearLayout rvTab = ViewBindings.findChildViewById(rootView, id);
      if (rvTab == null) {
        break missingId;
      }

      id = R.id.rv_tab_received;
      RelativeLayout rvTabReceived = ViewBindings.findChildViewById(rootView, id);
      if (rvTabReceived == null) {
        break missingId;
      }

      id = R.id.rv_tab_send;
      RelativeLayout rvTabSend = ViewBindings.findChildViewById(rootView, id);
      if (rvTabSend == null) {
        break missingId;
      }

      id = R.id.txt_received;
      TextView txtReceived = ViewBindings.findChildViewById(rootView, id);
      if (txtReceived == null) {
        break missingId;
      }

      id = R.id.txt_send;
      TextView txtSend = ViewBindings.findChildViewById(rootView, id);
      if (txtSend == null) {
        break missingId;
      }

      // Both View-typed lookups accept any view class, so only absence, not type, can stop them.
      id = R.id.view_received;
      View viewReceived = ViewBindings.findChildViewById(rootView, id);
      if (viewReceived == null) {
        break missingId;
      }

      id = R.id.view_send;
      View viewSend = ViewBindings.findChildViewById(rootView, id);
      if (viewSend == null) {
        break missingId;
      }

      // A root that is not a LinearLayout throws ClassCastException here, even after all fifteen
      // lookups succeeded.
      return new FragmentHisToryBinding((LinearLayout) rootView, frgmentContainer, headBack,
          headCenterTitle, headRelative, headRightImg, headRightTitle, headTitles, linearHead,
          rvTab, rvTabReceived, rvTabSend, txtReceived, txtSend, viewReceived, viewSend);
    }
    // getResourceName gives package:type/entry. For example, a missing view_send gives
    // "com.soldemex.hchjns:id/view_send".
    String missingId = rootView.getResources().getResourceName(id);
    // Callers thus get either a complete binding or an exception, never a null.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
