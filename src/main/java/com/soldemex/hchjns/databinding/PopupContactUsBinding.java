/*
 * Binds the contact-us pop-up layout to typed references for its two buttons. inflate builds the
 * tree and passes it to bind, which resolves both buttons by ID. If either is missing, bind throws
 * instead of returning an instance. getRoot() returns the LinearLayout root.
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

public final class PopupContactUsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button contactCancel;

  @NonNull
  public final Button contactCopy;

  private PopupContactUsBinding(@NonNull LinearLayout rootView, @NonNull Button contactCancel,
      @NonNull Button contactCopy) {
    this.rootView = rootView;
    this.contactCancel = contactCancel;
    this.contactCopy = contactCopy;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupContactUsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the returned root is detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupContactUsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches. When attachToParent is true the root is added by hand, and a
    // null parent with true throws NullPointerException.
    View root = inflater.inflate(R.layout.popup_contact_us, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupContactUsBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // The cancel button is checked before the copy button. If both are missing, only the cancel ID
    // is reported.
    missingId: {
      id = R.id.contact_cancel;
      Button contactCancel = ViewBindings.findChildViewById(rootView, id);
      if (contactCancel == null) {
        break missingId;
      }

      id = R.id.contact_copy;
      Button contactCopy = ViewBindings.findChildViewById(rootView, id);
      if (contactCopy == null) {
        break missingId;
      }

      // Both buttons were found. The root is cast to LinearLayout, and any other type throws
      // ClassCastException.
      return new PopupContactUsBinding((LinearLayout) rootView, contactCancel, contactCopy);
    }
    // Resolves the failing ID to its resource name so the exception identifies which button was
    // not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
