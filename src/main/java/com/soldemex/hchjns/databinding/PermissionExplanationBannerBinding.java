/*
 * Binds the permission explanation banner layout to typed view references. inflate builds the view
 * tree and passes it to bind, which looks up the one required child by ID and wraps it with the
 * root in a new instance. The root LinearLayout is exposed twice, as getRoot() and as
 * permissionBanner, because the banner ID is the root itself.
 */
package com.soldemex.hchjns.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.soldemex.hchjns.R;

public final class PermissionExplanationBannerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout permissionBanner;

  @NonNull
  public final TextView tvPermissionMessage;

  private PermissionExplanationBannerBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout permissionBanner, @NonNull TextView tvPermissionMessage) {
    this.rootView = rootView;
    this.permissionBanner = permissionBanner;
    this.tvPermissionMessage = tvPermissionMessage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PermissionExplanationBannerBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the returned root is detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PermissionExplanationBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is never attached by the inflater. When attachToParent is true it is added by hand,
    // so a null parent with true throws NullPointerException.
    View root = inflater.inflate(R.layout.permission_explanation_banner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PermissionExplanationBannerBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // A missing child breaks out of this block with id still holding the ID that failed, which the
    // code after the block reports.
    missingId: {
      id = R.id.tvPermissionMessage;
      TextView tvPermissionMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvPermissionMessage == null) {
        break missingId;
      }

      // No lookup is done for the banner: the root is cast directly, so a root that is not a
      // LinearLayout throws ClassCastException.
      LinearLayout permissionBanner = (LinearLayout) rootView;

      return new PermissionExplanationBannerBinding((LinearLayout) rootView, permissionBanner,
          tvPermissionMessage);
    }
    // The ID is turned into its resource name so the exception names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
