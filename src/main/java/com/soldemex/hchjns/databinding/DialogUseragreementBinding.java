/*
 * Gives typed access to the dialog_useragreement layout: a LinearLayout root and thirteen
 * descendants, a FrameLayout, a RelativeLayout, a CheckBox and ten TextViews, each held in a
 * public final field. The inflate overloads build the view tree and hand its root to bind, which
 * resolves all thirteen IDs before the private constructor runs. Because bind throws on the first
 * absent view, a returned binding always has every field non-null.
 */
package com.soldemex.hchjns.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.soldemex.hchjns.R;

public final class DialogUseragreementBinding implements ViewBinding {
  /**
   * getRoot returns this with its LinearLayout type, narrowing the View return type declared by
   * ViewBinding.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout frameContent;

  @NonNull
  public final RelativeLayout mAgreeAgreement;

  @NonNull
  public final CheckBox mAgreeCheck;

  @NonNull
  public final TextView txtAgree;

  @NonNull
  public final TextView txtAgree1;

  @NonNull
  public final TextView txtNoAgree;

  @NonNull
  public final TextView txtPrivate;

  @NonNull
  public final TextView txtPrivateContent;

  @NonNull
  public final TextView txtXieyi;

  @NonNull
  public final TextView txtXieyi1;

  @NonNull
  public final TextView txtYinsi;

  @NonNull
  public final TextView txtYinsi1;

  @NonNull
  public final TextView xieyiTitle;

  /**
   * Arguments arrive in the same order bind looks the views up; nothing but bind constructs an
   * instance.
   */
  private DialogUseragreementBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout frameContent, @NonNull RelativeLayout mAgreeAgreement,
      @NonNull CheckBox mAgreeCheck, @NonNull TextView txtAgree, @NonNull TextView txtAgree1,
      @NonNull TextView txtNoAgree, @NonNull TextView txtPrivate, @NonNull TextView txtPrivateContent,
      @NonNull TextView txtXieyi, @NonNull TextView txtXieyi1, @NonNull TextView txtYinsi,
      @NonNull TextView txtYinsi1, @NonNull TextView xieyiTitle) {
    this.rootView = rootView;
    this.frameContent = frameContent;
    this.mAgreeAgreement = mAgreeAgreement;
    this.mAgreeCheck = mAgreeCheck;
    this.txtAgree = txtAgree;
    this.txtAgree1 = txtAgree1;
    this.txtNoAgree = txtNoAgree;
    this.txtPrivate = txtPrivate;
    this.txtPrivateContent = txtPrivateContent;
    this.txtXieyi = txtXieyi;
    this.txtXieyi1 = txtXieyi1;
    this.txtYinsi = txtYinsi;
    this.txtYinsi1 = txtYinsi1;
    this.xieyiTitle = xieyiTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogUseragreementBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root gets no layout parameters from a container and is left
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogUseragreementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With false, inflate returns the inflated root rather than parent and does not attach it;
    // bind relies on receiving that root, since it casts it to LinearLayout.
    View root = inflater.inflate(R.layout.dialog_useragreement, parent, false);
    // attachToParent true with a null parent throws NullPointerException from addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogUseragreementBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its ID kept for the error message.
    int id;
    missingId: {
      // Checks run top to bottom and stop at the first gap, so if txt_private and xieyi_title are
      // both missing, only txt_private is reported.
      id = R.id.frame_content;
      // findChildViewById returns null when no view under rootView has the ID; its generic result
      // is cast at this assignment, so a view of another class throws ClassCastException rather
      // than reaching the null check.
      FrameLayout frameContent = ViewBindings.findChildViewById(rootView, id);
      if (frameContent == null) {
        break missingId;
      }

      id = R.id.mAgree_agreement;
      RelativeLayout mAgreeAgreement = ViewBindings.findChildViewById(rootView, id);
      if (mAgreeAgreement == null) {
        break missingId;
      }

      id = R.id.mAgree_check;
      CheckBox mAgreeCheck = ViewBindings.findChildViewById(rootView, id);
      if (mAgreeCheck == null) {
        break missingId;
      }

      id = R.id.txt_Agree;
      TextView txtAgree = ViewBindings.findChildViewById(rootView, id);
      if (txtAgree == null) {
        break missingId;
      }

      id = R.id.txt_Agree1;
      TextView txtAgree1 = ViewBindings.findChildViewById(rootView, id);
      if (txtAgree1 == null) {
        break missingId;
      }

      id = R.id.txt_NoAgree;
      TextView txtNoAgree = ViewBindings.findChildViewById(rootView, id);
      if (txtNoAgree == null) {
        break missingId;
      }

      id = R.id.txt_private;
      TextView txtPrivate = ViewBindings.findChildViewById(rootView, id);
      if (txtPrivate == null) {
        break missingId;
      }

      id = R.id.txt_private_content;
      TextView txtPrivateContent = ViewBindings.findChildViewById(rootView, id);
      if (txtPrivateContent == null) {
        break missingId;
      }

      id = R.id.txt_xieyi;
      TextView txtXieyi = ViewBindings.findChildViewById(rootView, id);
      if (txtXieyi == null) {
        break missingId;
      }

      id = R.id.txt_xieyi1;
      TextView txtXieyi1 = ViewBindings.findChildViewById(rootView, id);
      if (txtXieyi1 == null) {
        break missingId;
      }

      id = R.id.txt_yinsi;
      TextView txtYinsi = ViewBindings.findChildViewById(rootView, id);
      if (txtYinsi == null) {
        break missingId;
      }

      id = R.id.txt_yinsi1;
      TextView txtYinsi1 = ViewBindings.findChildViewById(rootView, id);
      if (txtYinsi1 == null) {
        break missingId;
      }

      id = R.id.xieyi_title;
      TextView xieyiTitle = ViewBindings.findChildViewById(rootView, id);
      if (xieyiTitle == null) {
        break missingId;
      }

      // The root must itself be a LinearLayout; any other root type throws ClassCastException here
      // even after all thirteen lookups succeed.
      return new DialogUseragreementBinding((LinearLayout) rootView, frameContent, mAgreeAgreement,
          mAgreeCheck, txtAgree, txtAgree1, txtNoAgree, txtPrivate, txtPrivateContent, txtXieyi,
          txtXieyi1, txtYinsi, txtYinsi1, xieyiTitle);
    }
    // The name has the form package:type/entry. For example, a missing txt_xieyi gives "Missing
    // required view with ID: com.soldemex.hchjns:id/txt_xieyi".
    String missingId = rootView.getResources().getResourceName(id);
    // Failing with NullPointerException means callers get a complete binding or an exception,
    // never a null return.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
