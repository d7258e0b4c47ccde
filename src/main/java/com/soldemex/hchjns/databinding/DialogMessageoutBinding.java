/*
 * Gives typed access to the dialog_messageout layout: its LinearLayout root plus an ImageView, two
 * Buttons and two TextViews held in public final fields. Either inflate overload inflates the
 * layout and passes the root to bind, and bind may also be called on a root inflated elsewhere.
 * bind either returns a binding with every field set or throws, so a caller never holds a partly
 * filled instance.
 */
package com.soldemex.hchjns.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.soldemex.hchjns.R;

public final class DialogMessageoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgMsg;

  @NonNull
  public final Button mAccredit;

  @NonNull
  public final Button mCancel;

  @NonNull
  public final TextView mTextContent;

  @NonNull
  public final TextView mTitle;

  /**
   * Private, so bind is the only caller and each argument has already passed its null check.
   */
  private DialogMessageoutBinding(@NonNull LinearLayout rootView, @NonNull ImageView imgMsg,
      @NonNull Button mAccredit, @NonNull Button mCancel, @NonNull TextView mTextContent,
      @NonNull TextView mTitle) {
    this.rootView = rootView;
    this.imgMsg = imgMsg;
    this.mAccredit = mAccredit;
    this.mCancel = mCancel;
    this.mTextContent = mTextContent;
    this.mTitle = mTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogMessageoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogMessageoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes the inflater return the new root instead of parent and leave it
    // unattached; parent only supplies layout parameters, and bind needs that root for its
    // LinearLayout cast.
    View root = inflater.inflate(R.layout.dialog_messageout, parent, false);
    // With attachToParent true, parent must be non-null, otherwise addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogMessageoutBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its ID kept for the error message.
    int id;
    missingId: {
      id = R.id.img_msg;
      // Lookups run in a fixed order and stop at the first gap: if both mCancel and mTitle are
      // absent, only mCancel is named in the exception.
      ImageView imgMsg = ViewBindings.findChildViewById(rootView, id);
      if (imgMsg == null) {
        break missingId;
      }

      id = R.id.mAccredit;
      Button mAccredit = ViewBindings.findChildViewById(rootView, id);
      if (mAccredit == null) {
        break missingId;
      }

      id = R.id.mCancel;
      Button mCancel = ViewBindings.findChildViewById(rootView, id);
      if (mCancel == null) {
        break missingId;
      }

      id = R.id.mText_content;
      TextView mTextContent = ViewBindings.findChildViewById(rootView, id);
      if (mTextContent == null) {
        break missingId;
      }

      id = R.id.mTitle;
      TextView mTitle = ViewBindings.findChildViewById(rootView, id);
      if (mTitle == null) {
        break missingId;
      }

      return new DialogMessageoutBinding((LinearLayout) rootView, imgMsg, mAccredit, mCancel,
          mTextContent, mTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
