/*
 * Binds the app-info list layout, whose root is a ConstraintLayout, to typed fields for its send
 * and type buttons, back image, content frame, list and header layout. Both inflate overloads lead
 * to bind, which resolves each child id under the root in a fixed sequence. bind either returns a
 * fully populated, immutable binding or throws naming the first id it could not find. No instance
 * exists with a null view.
 */
package com.soldemex.hchjns.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.soldemex.hchjns.R;

public final class ActivityAppInfoListBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final Button btnAppinfoSend;

    @NonNull
    public final Button btnSelectType;

    @NonNull
    public final FrameLayout frameContent;

    @NonNull
    public final ImageView imgBack;

    /**
     * Holds the root cast to ConstraintLayout, so it refers to the same view that getRoot returns.
     */
    @NonNull
    public final ConstraintLayout main;

    @NonNull
    public final RecyclerView recyAppinfoList;

    @NonNull
    public final RelativeLayout relativeLayout;

    /**
     * Reached only from bind after every lookup has succeeded, which keeps each final field
     * non-null for the life of the binding.
     */
    private ActivityAppInfoListBinding(@NonNull ConstraintLayout rootView,
            @NonNull Button btnAppinfoSend, @NonNull Button btnSelectType,
            @NonNull FrameLayout frameContent, @NonNull ImageView imgBack,
            @NonNull ConstraintLayout main, @NonNull RecyclerView recyAppinfoList,
            @NonNull RelativeLayout relativeLayout) {
        this.rootView = rootView;
        this.btnAppinfoSend = btnAppinfoSend;
        this.btnSelectType = btnSelectType;
        this.frameContent = frameContent;
        this.imgBack = imgBack;
        this.main = main;
        this.recyAppinfoList = recyAppinfoList;
        this.relativeLayout = relativeLayout;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * The one-argument form passes a null parent and no attach, so the returned root has no layout
     * params from a container until the caller adds it somewhere.
     */
    @NonNull
    public static ActivityAppInfoListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityAppInfoListBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing the parent with false lets layout params come from it without attaching.
        // Attaching happens next, only when requested, and then requires parent to be non-null.
        View root = inflater.inflate(R.layout.activity_app_info_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityAppInfoListBinding bind(@NonNull View rootView) {
        // A missing child view breaks out with its id, which is then reported below.
        int id;
        missingId: {
            // Lookups run in this order, and id is updated before each one so that the id left
            // behind on a break is the one that was missing.
            id = R.id.btn_appinfo_send;
            Button btnAppinfoSend = ViewBindings.findChildViewById(rootView, id);
            if (btnAppinfoSend == null) {
                break missingId;
            }

            id = R.id.btn_select_type;
            Button btnSelectType = ViewBindings.findChildViewById(rootView, id);
            if (btnSelectType == null) {
                break missingId;
            }

            id = R.id.frame_content;
            FrameLayout frameContent = ViewBindings.findChildViewById(rootView, id);
            if (frameContent == null) {
                break missingId;
            }

            id = R.id.img_back;
            ImageView imgBack = ViewBindings.findChildViewById(rootView, id);
            if (imgBack == null) {
                break missingId;
            }

            // The root needs no search, since it is itself the main layout. A root of another
            // class fails this cast with ClassCastException.
            ConstraintLayout main = (ConstraintLayout) rootView;

            id = R.id.recy_appinfo_list;
            RecyclerView recyAppinfoList = ViewBindings.findChildViewById(rootView, id);
            if (recyAppinfoList == null) {
                break missingId;
            }

            id = R.id.relativeLayout;
            RelativeLayout relativeLayout = ViewBindings.findChildViewById(rootView, id);
            if (relativeLayout == null) {
                break missingId;
            }

            // The root is passed twice, once as the private rootView and once as the public main
            // field.
            return new ActivityAppInfoListBinding((ConstraintLayout) rootView, btnAppinfoSend,
                    btnSelectType, frameContent, imgBack, main, recyAppinfoList, relativeLayout);
        }
        // For example, if recy_appinfo_list had no view, the earlier checks would pass and the
        // message would end with com.soldemex.hchjns:id/recy_appinfo_list.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
