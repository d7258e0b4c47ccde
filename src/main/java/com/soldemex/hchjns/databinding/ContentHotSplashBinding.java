/*
 * Wraps the content_hot_splash layout behind the ViewBinding interface, exposing only its root;
 * the inflate methods inflate the layout and hand that root to bind.
 */
package com.soldemex.hchjns.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.soldemex.hchjns.R;

public final class ContentHotSplashBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  private ContentHotSplashBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ContentHotSplashBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContentHotSplashBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.content_hot_splash, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContentHotSplashBinding bind(@NonNull View rootView) {
    // With no child views to look up, the only check is an explicit null test, which throws with
    // the message rootView; a root that is not a ConstraintLayout fails the cast below instead.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ContentHotSplashBinding((ConstraintLayout) rootView);
  }
}
