/*
 * Wraps the activity_receiver layout: inflate builds the tree from R.layout.activity_receiver, and
 * bind finds barcode_scanner, btn_download, ll_download, the m_include_title include and
 * txt_shuoming under the root RelativeLayout. A missing view stops bind with an exception naming
 * its id, so a returned binding has every field set. The scanner field uses the journeyapps
 * DecoratedBarcodeView type.
 */
package com.soldemex.hchjns.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.soldemex.hchjns.R;
import com.journeyapps.barcodescanner.DecoratedBarcodeView;

/**
 * A view binding class for the layout 'activity_receiver.xml'.
 * <p>
 * This class provides access to the views in the layout.
 */
public final class ActivityReceiverBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Must be a DecoratedBarcodeView under id barcode_scanner; a view of another class fails with
   * ClassCastException in bind.
   */
  @NonNull
  public final DecoratedBarcodeView barcodeScanner;

  @NonNull
  public final Button btnDownload;

  @NonNull
  public final LinearLayout llDownload;

  /**
   * Built by HeadTitleBinding.bind from the include with id m_include_title, not a plain View.
   */
  @NonNull
  public final HeadTitleBinding mIncludeTitle;

  /**
   * Same object as the root; bind casts instead of searching.
   */
  @NonNull
  public final RelativeLayout main;

  @NonNull
  public final TextView txtShuoming;

  private ActivityReceiverBinding(@NonNull RelativeLayout rootView,
      @NonNull DecoratedBarcodeView barcodeScanner, @NonNull Button btnDownload,
      @NonNull LinearLayout llDownload, @NonNull HeadTitleBinding mIncludeTitle,
      @NonNull RelativeLayout main, @NonNull TextView txtShuoming) {
    this.rootView = rootView;
    this.barcodeScanner = barcodeScanner;
    this.btnDownload = btnDownload;
    this.llDownload = llDownload;
    this.mIncludeTitle = mIncludeTitle;
    this.main = main;
    this.txtShuoming = txtShuoming;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityReceiverBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityReceiverBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so bind gets the layout root. When attachToParent is true, parent
    // must be non-null for the addView below.
    View root = inflater.inflate(R.layout.activity_receiver, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityReceiverBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // id is set before each of the five searches, so a break leaves it on the first missing view,
    // checked from barcode_scanner to txt_shuoming.
    missingId: {
      id = R.id.barcode_scanner;
      DecoratedBarcodeView barcodeScanner = ViewBindings.findChildViewById(rootView, id);
      if (barcodeScanner == null) {
        break missingId;
      }

      id = R.id.btn_download;
      Button btnDownload = ViewBindings.findChildViewById(rootView, id);
      if (btnDownload == null) {
        break missingId;
      }

      id = R.id.ll_download;
      LinearLayout llDownload = ViewBindings.findChildViewById(rootView, id);
      if (llDownload == null) {
        break missingId;
      }

      id = R.id.m_include_title;
      View mIncludeTitle = ViewBindings.findChildViewById(rootView, id);
      if (mIncludeTitle == null) {
        break missingId;
      }
      HeadTitleBinding binding_mIncludeTitle = HeadTitleBinding.bind(mIncludeTitle);

      // A root that is not a RelativeLayout throws ClassCastException here.
      RelativeLayout main = (RelativeLayout) rootView;

      id = R.id.txt_shuoming;
      TextView txtShuoming = ViewBindings.findChildViewById(rootView, id);
      if (txtShuoming == null) {
        break missingId;
      }

      return new ActivityReceiverBinding((RelativeLayout) rootView, barcodeScanner, btnDownload,
          llDownload, binding_mIncludeTitle, main, txtShuoming);
    }
    // Looks up a name like <package>:id/btn_download so the message says which view was absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
