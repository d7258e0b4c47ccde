/*
 * Binds the audio-list layout, rooted in a ConstraintLayout, to typed fields for its send and type
 * buttons, back image, content frame, list and header layout. Each inflate overload ends in bind,
 * which resolves the required children one by one in a fixed order. bind either returns a binding
 * whose final fields are all set or throws with the resource name of the first id that has no
 * view.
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

public final class ActivityAudioListBinding implements ViewBinding {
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
     * The root itself, cast to ConstraintLayout, is the same view that getRoot returns.
     */
    @NonNull
    public final ConstraintLayout main;

    @NonNull
    public final RecyclerView recyAudioList;

    @NonNull
    public final RelativeLayout relativeLayout;

    /**
     * Called only from bind once all lookups have succeeded, so no field is ever null.
     */
    private ActivityAudioListBinding(@NonNull ConstraintLayout rootView,
            @NonNull Button btnAppinfoSend, @NonNull Button btnSelectType,
            @NonNull FrameLayout frameContent, @NonNull ImageView imgBack,
            @NonNull ConstraintLayout main, @NonNull RecyclerView recyAudioList,
            @NonNull RelativeLayout relativeLayout) {
        this.rootView = rootView;
        this.btnAppinfoSend = btnAppinfoSend;
        this.btnSelectType = btnSelectType;
        this.frameContent = frameContent;
        this.imgBack = imgBack;
        this.main = main;
        this.recyAudioList = recyAudioList;
        this.relativeLayout = relativeLayout;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * No parent is given, so the root is inflated detached and without container layout params.
     * Placing it is left to the caller.
     */
    @NonNull
    public static ActivityAudioListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityAudioListBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // With a parent present, the inflater takes layout params from it but does not attach. The
        // manual addView below attaches only on request, and then parent must not be null.
        View root = inflater.inflate(R.layout.activity_audio_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityAudioListBinding bind(@NonNull View rootView) {
        // A missing child view breaks out with its id, which is then reported below.
        int id;
        missingId: {
            // Because id is reassigned before each lookup, a break leaves it holding the first id,
            // in this sequence, whose view was absent.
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

            // The main layout is the root, so it is cast rather than searched for. This throws
            // ClassCastException if the root is some other class.
            ConstraintLayout main = (ConstraintLayout) rootView;

            id = R.id.recy_audio_list;
            RecyclerView recyAudioList = ViewBindings.findChildViewById(rootView, id);
            if (recyAudioList == null) {
                break missingId;
            }

            id = R.id.relativeLayout;
            RelativeLayout relativeLayout = ViewBindings.findChildViewById(rootView, id);
            if (relativeLayout == null) {
                break missingId;
            }

            // The root is supplied twice, as the private root and as the public main field.
            return new ActivityAudioListBinding((ConstraintLayout) rootView, btnAppinfoSend,
                    btnSelectType, frameContent, imgBack, main, recyAudioList, relativeLayout);
        }
        // For example, a missing recy_audio_list ends the message with
        // com.soldemex.hchjns:id/recy_audio_list once the four earlier lookups have passed.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
