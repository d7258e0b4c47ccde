/*
 * Creates a ConstraintLayout tree from the item_sql_audiolist layout and binds two image views, a
 * nested RelativeLayout and two text views to final fields. inflate builds the tree and calls
 * bind. bind searches for the five ids in a fixed order and returns a binding only if each is
 * found. Otherwise it throws a NullPointerException naming the first absent one. The fields and
 * lookup order are the same as in ItemAudiolistBinding; only the layout resource inflated differs.
 */
package com.soldemex.hchjns.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.soldemex.hchjns.R;

public final class ItemSqlAudiolistBinding implements ViewBinding {
  /**
   * Top view of the inflated tree, the value getRoot returns.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imgAudioChecek;

  @NonNull
  public final ImageView imgAudioUnchecek;

  @NonNull
  public final RelativeLayout relativeLayout2;

  @NonNull
  public final TextView tvAudioName;

  @NonNull
  public final TextView tvAudioSizi;

  private ItemSqlAudiolistBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imgAudioChecek, @NonNull ImageView imgAudioUnchecek,
      @NonNull RelativeLayout relativeLayout2, @NonNull TextView tvAudioName,
      @NonNull TextView tvAudioSizi) {
    this.rootView = rootView;
    this.imgAudioChecek = imgAudioChecek;
    this.imgAudioUnchecek = imgAudioUnchecek;
    this.relativeLayout2 = relativeLayout2;
    this.tvAudioName = tvAudioName;
    this.tvAudioSizi = tvAudioSizi;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSqlAudiolistBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent the root gets no container layout params and is left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSqlAudiolistBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used here only for layout params; the addView below performs the attach and needs
    // a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_sql_audiolist, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSqlAudiolistBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // id is updated before each lookup, so the break carries the first failure. With tv_audio_name
    // absent, three lookups succeed, id holds R.id.tv_audio_name, and tv_audio_sizi is never
    // searched.
    missingId: {
      id = R.id.img_audio_checek;
      ImageView imgAudioChecek = ViewBindings.findChildViewById(rootView, id);
      if (imgAudioChecek == null) {
        break missingId;
      }

      id = R.id.img_audio_unchecek;
      ImageView imgAudioUnchecek = ViewBindings.findChildViewById(rootView, id);
      if (imgAudioUnchecek == null) {
        break missingId;
      }

      id = R.id.relativeLayout2;
      RelativeLayout relativeLayout2 = ViewBindings.findChildViewById(rootView, id);
      if (relativeLayout2 == null) {
        break missingId;
      }

      id = R.id.tv_audio_name;
      TextView tvAudioName = ViewBindings.findChildViewById(rootView, id);
      if (tvAudioName == null) {
        break missingId;
      }

      id = R.id.tv_audio_sizi;
      TextView tvAudioSizi = ViewBindings.findChildViewById(rootView, id);
      if (tvAudioSizi == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a ConstraintLayout.
      return new ItemSqlAudiolistBinding((ConstraintLayout) rootView, imgAudioChecek,
          imgAudioUnchecek, relativeLayout2, tvAudioName, tvAudioSizi);
    }
    // getResourceName renders the id as package:type/name so the message shows which view was
    // absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
