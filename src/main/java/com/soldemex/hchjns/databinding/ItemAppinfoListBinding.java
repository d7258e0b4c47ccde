/*
 * Creates a LinearLayout tree from the item_appinfo_list layout and holds typed references to its
 * views: three image views and one text view. Both inflate overloads end in bind. bind looks up
 * each required child by id and returns a binding only when all four are found; otherwise it
 * throws a NullPointerException naming the first id it could not find. All fields are final and
 * set once by the private constructor, so a binding always refers to the tree it was bound to.
 */
package com.soldemex.hchjns.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.soldemex.hchjns.R;

public final class ItemAppinfoListBinding implements ViewBinding {
  /**
   * Top view of the inflated tree and the value getRoot returns; it is the same object that was
   * passed to bind.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgIcon;

  @NonNull
  public final ImageView imgTypeCheck;

  @NonNull
  public final ImageView imgTypeUncheck;

  @NonNull
  public final TextView txtName;

  private ItemAppinfoListBinding(@NonNull LinearLayout rootView, @NonNull ImageView imgIcon,
      @NonNull ImageView imgTypeCheck, @NonNull ImageView imgTypeUncheck,
      @NonNull TextView txtName) {
    this.rootView = rootView;
    this.imgIcon = imgIcon;
    this.imgTypeCheck = imgTypeCheck;
    this.imgTypeUncheck = imgTypeUncheck;
    this.txtName = txtName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAppinfoListBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root gets no layout params from a container and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAppinfoListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater build matching layout params while false keeps the root
    // detached; attaching is left to addView below, which needs a non-null parent whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.item_appinfo_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAppinfoListBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // id is set before each lookup, so a break leaves it on the first missing view; with
    // img_type_uncheck absent, the first two lookups succeed, id holds R.id.img_type_uncheck, and
    // txt_name is never searched.
    missingId: {
      id = R.id.img_icon;
      ImageView imgIcon = ViewBindings.findChildViewById(rootView, id);
      if (imgIcon == null) {
        break missingId;
      }

      id = R.id.img_type_check;
      ImageView imgTypeCheck = ViewBindings.findChildViewById(rootView, id);
      if (imgTypeCheck == null) {
        break missingId;
      }

      id = R.id.img_type_uncheck;
      ImageView imgTypeUncheck = ViewBindings.findChildViewById(rootView, id);
      if (imgTypeUncheck == null) {
        break missingId;
      }

      id = R.id.txt_name;
      TextView txtName = ViewBindings.findChildViewById(rootView, id);
      if (txtName == null) {
        break missingId;
      }

      // The cast throws ClassCastException when the root is not a LinearLayout.
      return new ItemAppinfoListBinding((LinearLayout) rootView, imgIcon, imgTypeCheck,
          imgTypeUncheck, txtName);
    }
    // getResourceName turns the numeric id into its full package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
