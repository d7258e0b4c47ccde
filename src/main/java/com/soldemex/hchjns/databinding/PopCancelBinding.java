/*
 * Binds the cancel pop-up layout to typed view references: a frame container, two buttons, an
 * image and two text views. inflate builds the tree and hands it to bind, which resolves every
 * child by ID. If any one is absent, bind throws instead of returning a partial binding. getRoot()
 * returns the LinearLayout root.
 */
package com.soldemex.hchjns.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.soldemex.hchjns.R;

public final class PopCancelBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout frameContent;

  @NonNull
  public final Button mAccredit;

  @NonNull
  public final Button mCancel;

  @NonNull
  public final ImageView mImg;

  @NonNull
  public final TextView mTextContent;

  @NonNull
  public final TextView mTitle;

  private PopCancelBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout frameContent,
      @NonNull Button mAccredit, @NonNull Button mCancel, @NonNull ImageView mImg,
      @NonNull TextView mTextContent, @NonNull TextView mTitle) {
    this.rootView = rootView;
    this.frameContent = frameContent;
    this.mAccredit = mAccredit;
    this.mCancel = mCancel;
    this.mImg = mImg;
    this.mTextContent = mTextContent;
    this.mTitle = mTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopCancelBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, leaving the root unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopCancelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is never attached by the inflater. When attachToParent is true it is added by hand,
    // so passing true with a null parent throws NullPointerException.
    View root = inflater.inflate(R.layout.pop_cancel, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopCancelBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // The six children are checked in a fixed order. The first one missing ends the block, and
    // only its ID is reported, even if later ones are also absent.
    missingId: {
      // The first child looked up is the frame container.
      id = R.id.frame_content;
      FrameLayout frameContent = ViewBindings.findChildViewById(rootView, id);
      if (frameContent == null) {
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

      id = R.id.mImg;
      ImageView mImg = ViewBindings.findChildViewById(rootView, id);
      if (mImg == null) {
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

      // All six children were found, so the root is cast to LinearLayout. Any other root type
      // throws ClassCastException.
      return new PopCancelBinding((LinearLayout) rootView, frameContent, mAccredit, mCancel, mImg,
          mTextContent, mTitle);
    }
    // Resolves the failing ID to its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
