/*
 * Binds the download screen layout, rooted in a RelativeLayout, to typed fields for its back
 * image, content frame, QR code image, title bar and two text views. Both inflate overloads lead
 * to bind, which resolves each child under the root in a fixed order. If all the children are
 * found, bind returns a binding with final fields that never change. If any child is missing, bind
 * throws with the resource name of the first id that has no view.
 */
package com.soldemex.hchjns.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.soldemex.hchjns.R;

public final class ActivityDownLoadBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final ImageView back;

    @NonNull
    public final FrameLayout frameContent;

    @NonNull
    public final ImageView imgQrCode;

    /**
     * Holds the root itself, cast to RelativeLayout, so it is the same view that getRoot returns.
     */
    @NonNull
    public final RelativeLayout main;

    @NonNull
    public final RelativeLayout title;

    @NonNull
    public final TextView tvContent;

    @NonNull
    public final TextView tvTitle;

    /**
     * Only bind calls this, and only after every lookup has succeeded, so each field is non-null.
     */
    private ActivityDownLoadBinding(@NonNull RelativeLayout rootView, @NonNull ImageView back,
            @NonNull FrameLayout frameContent, @NonNull ImageView imgQrCode,
            @NonNull RelativeLayout main, @NonNull RelativeLayout title,
            @NonNull TextView tvContent, @NonNull TextView tvTitle) {
        this.rootView = rootView;
        this.back = back;
        this.frameContent = frameContent;
        this.imgQrCode = imgQrCode;
        this.main = main;
        this.title = title;
        this.tvContent = tvContent;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent, so the root stays detached and gets no container layout params
     * until the caller places it.
     */
    @NonNull
    public static ActivityDownLoadBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityDownLoadBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is used only for layout params here, with attach left false. The addView
        // below attaches on request, and that path requires parent to be non-null.
        View root = inflater.inflate(R.layout.activity_down_load, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityDownLoadBinding bind(@NonNull View rootView) {
        // A missing child view breaks out with its id, which is then reported below.
        int id;
        missingId: {
            // Each lookup first stores its id, so a break leaves id at the first missing one in
            // this order. Later ids are skipped.
            id = R.id.back;
            ImageView back = ViewBindings.findChildViewById(rootView, id);
            if (back == null) {
                break missingId;
            }

            id = R.id.frame_content;
            FrameLayout frameContent = ViewBindings.findChildViewById(rootView, id);
            if (frameContent == null) {
                break missingId;
            }

            id = R.id.img_qr_code;
            ImageView imgQrCode = ViewBindings.findChildViewById(rootView, id);
            if (imgQrCode == null) {
                break missingId;
            }

            // The root needs no search, being the main layout itself. If it is not a
            // RelativeLayout, the cast throws ClassCastException.
            RelativeLayout main = (RelativeLayout) rootView;

            // The title bar is a RelativeLayout child found under the root. It is separate from
            // the main layout, even though both are RelativeLayouts.
            id = R.id.title;
            RelativeLayout title = ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }

            id = R.id.tv_content;
            TextView tvContent = ViewBindings.findChildViewById(rootView, id);
            if (tvContent == null) {
                break missingId;
            }

            id = R.id.tv_title;
            TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            // The root fills both the private rootView slot and the public main field.
            return new ActivityDownLoadBinding((RelativeLayout) rootView, back, frameContent,
                    imgQrCode, main, title, tvContent, tvTitle);
        }
        // getResourceName yields package:type/entry, so a missing tv_content is reported as
        // "Missing required view with ID: com.soldemex.hchjns:id/tv_content".
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
