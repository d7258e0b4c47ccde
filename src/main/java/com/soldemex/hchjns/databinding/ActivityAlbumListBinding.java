/*
 * Binds the album-list screen layout to typed references to its two buttons, back image, content
 * frame, scroll container, list and inner layout. Callers can inflate the layout through either
 * inflate overload, both of which end in bind, or they can hand an already inflated root to bind
 * directly. bind checks each required child in a fixed order and builds the object only when all
 * of them are found. Otherwise it throws with the resource name of the first id that has no view.
 * Every field is final and set once in the private constructor, so a binding never changes after
 * it is made.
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
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.soldemex.hchjns.R;

public final class ActivityAlbumListBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final Button btnAppinfoSend;

    @NonNull
    public final Button btnSelectType;

    @NonNull
    public final FrameLayout frameContent;

    @NonNull
    public final ImageView imgBack;

    /**
     * This is the same object as rootView, because bind casts the root itself instead of looking
     * up a child. This field and getRoot therefore hand back one view.
     */
    @NonNull
    public final RelativeLayout main;

    @NonNull
    public final NestedScrollView nestedScrollView;

    @NonNull
    public final RecyclerView recyAlbumList;

    @NonNull
    public final RelativeLayout relativeLayout;

    /**
     * The constructor is private, so the only way to get an instance is through bind, which has
     * already checked that no argument is null.
     */
    private ActivityAlbumListBinding(@NonNull RelativeLayout rootView, @NonNull Button btnAppinfoSend,
            @NonNull Button btnSelectType, @NonNull FrameLayout frameContent, @NonNull ImageView imgBack,
            @NonNull RelativeLayout main, @NonNull NestedScrollView nestedScrollView,
            @NonNull RecyclerView recyAlbumList, @NonNull RelativeLayout relativeLayout) {
        this.rootView = rootView;
        this.btnAppinfoSend = btnAppinfoSend;
        this.btnSelectType = btnSelectType;
        this.frameContent = frameContent;
        this.imgBack = imgBack;
        this.main = main;
        this.nestedScrollView = nestedScrollView;
        this.recyAlbumList = recyAlbumList;
        this.relativeLayout = relativeLayout;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent and leaves the root detached. Without a container, the inflater
     * builds no layout params for the root, so the caller must place the view itself.
     */
    @NonNull
    public static ActivityAlbumListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityAlbumListBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed with attach set to false, so the inflater can still derive layout
        // params from it while attaching is done separately below. A true attachToParent therefore
        // needs a non-null parent.
        View root = inflater.inflate(R.layout.activity_album_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityAlbumListBinding bind(@NonNull View rootView) {
        // A missing child view breaks out with its id, which is then reported below.
        int id;
        missingId: {
            // Each id is stored before its lookup, so after a break the variable holds the first
            // id, in this order, that had no view. Ids after it are never checked.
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

            // No lookup is needed for the main layout because the root is that layout. The cast
            // throws ClassCastException if the inflated root is not a RelativeLayout.
            RelativeLayout main = (RelativeLayout) rootView;

            id = R.id.nestedScrollView;
            NestedScrollView nestedScrollView = ViewBindings.findChildViewById(rootView, id);
            if (nestedScrollView == null) {
                break missingId;
            }

            id = R.id.recy_album_list;
            RecyclerView recyAlbumList = ViewBindings.findChildViewById(rootView, id);
            if (recyAlbumList == null) {
                break missingId;
            }

            id = R.id.relativeLayout;
            RelativeLayout relativeLayout = ViewBindings.findChildViewById(rootView, id);
            if (relativeLayout == null) {
                break missingId;
            }

            return new ActivityAlbumListBinding((RelativeLayout) rootView, btnAppinfoSend,
                    btnSelectType, frameContent, imgBack, main, nestedScrollView, recyAlbumList,
                    relativeLayout);
        }
        // getResourceName returns the full package:type/entry form, so a missing btn_select_type
        // would be reported as "Missing required view with ID:
        // com.soldemex.hchjns:id/btn_select_type".
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
