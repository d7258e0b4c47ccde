/*
 * Creates a ConstraintLayout tree from the item_sql_photolist layout and binds its two image
 * views, check and imgPhotoSql. inflate builds the tree and passes it to bind. bind returns a
 * binding only when both ids are found; otherwise it throws a NullPointerException naming the
 * missing one.
 */
package com.soldemex.hchjns.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.soldemex.hchjns.R;

public final class ItemSqlPhotolistBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView check;

  @NonNull
  public final ImageView imgPhotoSql;

  private ItemSqlPhotolistBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView check,
      @NonNull ImageView imgPhotoSql) {
    this.rootView = rootView;
    this.check = check;
    this.imgPhotoSql = imgPhotoSql;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSqlPhotolistBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so the root is detached and gets no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSqlPhotolistBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent informs layout params only; attaching is done below by addView, which needs a
    // non-null parent when requested.
    View root = inflater.inflate(R.layout.item_sql_photolist, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSqlPhotolistBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // check is searched first, so if both views are absent the message names R.id.check. If only
    // img_photo_sql is absent, id holds R.id.img_photo_sql at the break.
    missingId: {
      id = R.id.check;
      ImageView check = ViewBindings.findChildViewById(rootView, id);
      if (check == null) {
        break missingId;
      }

      id = R.id.img_photo_sql;
      ImageView imgPhotoSql = ViewBindings.findChildViewById(rootView, id);
      if (imgPhotoSql == null) {
        break missingId;
      }

      // The cast throws ClassCastException when the root is not a ConstraintLayout.
      return new ItemSqlPhotolistBinding((ConstraintLayout) rootView, check, imgPhotoSql);
    }
    // The missing id is reported by its package:type/name form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
