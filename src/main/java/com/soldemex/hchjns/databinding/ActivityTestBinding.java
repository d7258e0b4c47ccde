/*
 * Gives typed access to the activity_test layout's root LinearLayout and its three buttons. Both
 * inflate overloads lead into bind, which looks up each button by id under the root. It builds the
 * binding only when all three are found; otherwise it throws an error that names the first id it
 * could not find.
 */
package com.soldemex.hchjns.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.soldemex.hchjns.R;

/**
 * Binds activity_test, whose three buttons open sending, the permission request and receiving.
 */
public final class ActivityTestBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnTest;

  @NonNull
  public final Button btnTestPr;

  @NonNull
  public final Button btnTestRecevied;

  private ActivityTestBinding(@NonNull LinearLayout rootView, @NonNull Button btnTest,
      @NonNull Button btnTestPr, @NonNull Button btnTestRecevied) {
    this.rootView = rootView;
    this.btnTest = btnTest;
    this.btnTestPr = btnTestPr;
    this.btnTestRecevied = btnTestRecevied;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTestBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root gets no layout params generated from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so that root is the layout's own LinearLayout; attaching is done by hand.
    View root = inflater.inflate(R.layout.activity_test, parent, false);
    // A true attachToParent needs a non-null parent, because addView is called on it without a
    // check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTestBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view, so a missing one can be named in the error.
    int id;
    // The labelled block lets any failed lookup jump with break to the one shared error path
    // below, instead of repeating the throw three times.
    missingId: {
      id = R.id.btn_test;
      // findChildViewById searches the root's descendants for the id and returns null when none
      // has it.
      Button btnTest = ViewBindings.findChildViewById(rootView, id);
      if (btnTest == null) {
        break missingId;
      }

      id = R.id.btn_test_pr;
      Button btnTestPr = ViewBindings.findChildViewById(rootView, id);
      if (btnTestPr == null) {
        break missingId;
      }

      id = R.id.btn_test_recevied;
      Button btnTestRecevied = ViewBindings.findChildViewById(rootView, id);
      if (btnTestRecevied == null) {
        break missingId;
      }

      // Reached only when all three lookups succeeded; a root that is not a LinearLayout fails the
      // cast with ClassCastException.
      return new ActivityTestBinding((LinearLayout) rootView, btnTest, btnTestPr, btnTestRecevied);
    }
    // getResourceName gives the full resource name, for example package:id/btn_test_pr when the
    // second lookup was the one that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
