/*
 * Binds the item_albumlist layout, whose root is a ConstraintLayout, to six typed child views.
 * inflate builds the tree and passes it to bind. bind looks up each child in a fixed order and
 * then either stores them all through the private constructor or throws, naming the first one that
 * is missing.
 */
package com.soldemex.hchjns.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.soldemex.hchjns.R;

/**
 * Holds no state beyond the views; each instance matches the one tree that bind was given.
 */
public final class ItemAlbumlistBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The field name matches R.id.check; every view field is non-null once an instance exists.
   */
  @NonNull
  public final ImageView check;

  @NonNull
  public final FrameLayout flAlbumClick;

  @NonNull
  public final ImageView imgAlbumCover;

  @NonNull
  public final ImageView imgAlbumMore;

  @NonNull
  public final TextView tvAlbumCount;

  @NonNull
  public final TextView tvAlbumName;

  private ItemAlbumlistBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView check,
      @NonNull FrameLayout flAlbumClick, @NonNull ImageView imgAlbumCover,
      @NonNull ImageView imgAlbumMore, @NonNull TextView tvAlbumCount,
      @NonNull TextView tvAlbumName) {
    this.rootView = rootView;
    this.check = check;
    this.flAlbumClick = flAlbumClick;
    this.imgAlbumCover = imgAlbumCover;
    this.imgAlbumMore = imgAlbumMore;
    this.tvAlbumCount = tvAlbumCount;
    this.tvAlbumName = tvAlbumName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * A null parent and no attach leave the root detached; the caller has to add getRoot() to a
   * container.
   */
  @NonNull
  public static ItemAlbumlistBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAlbumlistBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used for the root's layout params only; attaching is done separately below.
    View root = inflater.inflate(R.layout.item_albumlist, parent, false);
    // attachToParent true needs a non-null parent, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAlbumlistBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view so a missing one can be named in the error.
    int id;
    // A failed lookup breaks past the return to the error path, with id still naming that view.
    missingId: {
      id = R.id.check;
      // The result is cast to ImageView; a view with this ID but another class throws
      // ClassCastException rather than the missing-view error.
      ImageView check = ViewBindings.findChildViewById(rootView, id);
      if (check == null) {
        break missingId;
      }

      id = R.id.fl_album_click;
      FrameLayout flAlbumClick = ViewBindings.findChildViewById(rootView, id);
      if (flAlbumClick == null) {
        break missingId;
      }

      id = R.id.img_album_cover;
      ImageView imgAlbumCover = ViewBindings.findChildViewById(rootView, id);
      if (imgAlbumCover == null) {
        break missingId;
      }

      id = R.id.img_album_more;
      ImageView imgAlbumMore = ViewBindings.findChildViewById(rootView, id);
      if (imgAlbumMore == null) {
        break missingId;
      }

      id = R.id.tv_album_count;
      TextView tvAlbumCount = ViewBindings.findChildViewById(rootView, id);
      if (tvAlbumCount == null) {
        break missingId;
      }

      // This is the last lookup; passing it means all six children were found.
      id = R.id.tv_album_name;
      TextView tvAlbumName = ViewBindings.findChildViewById(rootView, id);
      if (tvAlbumName == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout, which throws ClassCastException for a root of
      // another type.
      return new ItemAlbumlistBinding((ConstraintLayout) rootView, check, flAlbumClick,
          imgAlbumCover, imgAlbumMore, tvAlbumCount, tvAlbumName);
    }
    // For example, a missing tv_album_count gives a message ending in ":id/tv_album_count"; if
    // check were also absent, check would be reported instead, since it is looked up first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
