/*
 * Binds a layout with two required children, a BottomNavigationView and a ViewPager2, under a
 * LinearLayout root. The inflate overloads produce an unattached root, optionally add it to a
 * parent, and delegate to bind. bind finds both views by id and builds the binding only once both
 * are present.
 */
package com.soldemex.hchjns.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewpager2.widget.ViewPager2;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.soldemex.hchjns.R;

/**
 * Binds activity_index_main_acvity: the pages' ViewPager2 above the bottom navigation.
 */
public final class ActivityIndexMainAcvityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final BottomNavigationView bottomNavigationView;

  /**
   * This is the androidx ViewPager2, which takes a RecyclerView.Adapter for its pages, not the
   * older ViewPager's PagerAdapter.
   */
  @NonNull
  public final ViewPager2 viewPager;

  private ActivityIndexMainAcvityBinding(@NonNull LinearLayout rootView,
      @NonNull BottomNavigationView bottomNavigationView, @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.bottomNavigationView = bottomNavigationView;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityIndexMainAcvityBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false), so nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityIndexMainAcvityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so that root is the layout's own LinearLayout; attaching is done by hand.
    View root = inflater.inflate(R.layout.activity_index_main_acvity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityIndexMainAcvityBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view, so a missing one can be named in the error.
    int id;
    missingId: {
      // Checked first, so a layout missing both views reports bottomNavigationView.
      id = R.id.bottomNavigationView;
      BottomNavigationView bottomNavigationView = ViewBindings.findChildViewById(rootView, id);
      if (bottomNavigationView == null) {
        break missingId;
      }

      id = R.id.viewPager;
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      return new ActivityIndexMainAcvityBinding((LinearLayout) rootView, bottomNavigationView,
          viewPager);
    }
    // For example, com.soldemex.hchjns:id/viewPager when only the pager is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
