/*
 * Binds the app-send list layout to typed fields for its send button, content frame, send-time
 * row, list, bottom bar and two text views. It also nests a HeadTitleBinding for the included
 * title block. Both inflate overloads delegate to bind, which looks up each child in a fixed
 * order. If every child is found, bind returns an immutable binding. Otherwise it throws, naming
 * the first missing id. The included title is itself bound through HeadTitleBinding.bind once its
 * root view has been found under this layout.
 */
package com.soldemex.hchjns.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.soldemex.hchjns.R;

public final class ActivityAppSendListBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final Button btnStatSend;

    @NonNull
    public final FrameLayout frameContent;

    @NonNull
    public final LinearLayout llSendtime;

    /**
     * Wraps the view found under m_include_title rather than holding a raw view, so callers reach
     * the title's own children through this nested binding.
     */
    @NonNull
    public final HeadTitleBinding mIncludeTitle;

    @NonNull
    public final RelativeLayout main;

    @NonNull
    public final RecyclerView recyAppsendlist;

    @NonNull
    public final RelativeLayout rvBottom;

    @NonNull
    public final TextView txtTime;

    @NonNull
    public final TextView txtTotleSize;

    /**
     * Private, so instances come only from bind, which has verified each view and built the nested
     * title binding before calling here.
     */
    private ActivityAppSendListBinding(@NonNull RelativeLayout rootView,
            @NonNull Button btnStatSend, @NonNull FrameLayout frameContent,
            @NonNull LinearLayout llSendtime, @NonNull HeadTitleBinding mIncludeTitle,
            @NonNull RelativeLayout main, @NonNull RecyclerView recyAppsendlist,
            @NonNull RelativeLayout rvBottom, @NonNull TextView txtTime,
            @NonNull TextView txtTotleSize) {
        this.rootView = rootView;
        this.btnStatSend = btnStatSend;
        this.frameContent = frameContent;
        this.llSendtime = llSendtime;
        this.mIncludeTitle = mIncludeTitle;
        this.main = main;
        this.recyAppsendlist = recyAppsendlist;
        this.rvBottom = rvBottom;
        this.txtTime = txtTime;
        this.txtTotleSize = txtTotleSize;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent, so the root carries no container layout params and stays detached
     * until the caller adds it.
     */
    @NonNull
    public static ActivityAppSendListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityAppSendListBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent, when given, supplies layout params while attach stays false. Attaching is
        // done by the explicit addView below, which needs a non-null parent when attachToParent is
        // true.
        View root = inflater.inflate(R.layout.activity_app_send_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityAppSendListBinding bind(@NonNull View rootView) {
        // A missing child view breaks out with its id, which is then reported below.
        int id;
        missingId: {
            // id is set before every lookup, so the value left after a break is the first id in
            // this order with no matching view. Later ids are not checked.
            id = R.id.btn_stat_send;
            Button btnStatSend = ViewBindings.findChildViewById(rootView, id);
            if (btnStatSend == null) {
                break missingId;
            }

            id = R.id.frame_content;
            FrameLayout frameContent = ViewBindings.findChildViewById(rootView, id);
            if (frameContent == null) {
                break missingId;
            }

            id = R.id.ll_sendtime;
            LinearLayout llSendtime = ViewBindings.findChildViewById(rootView, id);
            if (llSendtime == null) {
                break missingId;
            }

            id = R.id.m_include_title;
            // Looked up as a plain View because only the include's root is needed here. Only its
            // presence is checked at this level, and the include is then handed whole to
            // HeadTitleBinding.
            View mIncludeTitle = ViewBindings.findChildViewById(rootView, id);
            if (mIncludeTitle == null) {
                break missingId;
            }
            // Runs only after the null check above, so HeadTitleBinding.bind is never given a null
            // view.
            HeadTitleBinding binding_mIncludeTitle = HeadTitleBinding.bind(mIncludeTitle);

            // The root itself is the main layout and is cast without a search. A root that is not
            // a RelativeLayout throws ClassCastException.
            RelativeLayout main = (RelativeLayout) rootView;

            id = R.id.recy_appsendlist;
            RecyclerView recyAppsendlist = ViewBindings.findChildViewById(rootView, id);
            if (recyAppsendlist == null) {
                break missingId;
            }

            id = R.id.rv_bottom;
            RelativeLayout rvBottom = ViewBindings.findChildViewById(rootView, id);
            if (rvBottom == null) {
                break missingId;
            }

            id = R.id.txt_time;
            TextView txtTime = ViewBindings.findChildViewById(rootView, id);
            if (txtTime == null) {
                break missingId;
            }

            id = R.id.txt_totle_size;
            TextView txtTotleSize = ViewBindings.findChildViewById(rootView, id);
            if (txtTotleSize == null) {
                break missingId;
            }

            // The root goes in both as rootView and as main, and the title goes in as its nested
            // binding rather than the raw included view.
            return new ActivityAppSendListBinding((RelativeLayout) rootView, btnStatSend,
                    frameContent, llSendtime, binding_mIncludeTitle, main, recyAppsendlist,
                    rvBottom, txtTime, txtTotleSize);
        }
        // getResourceName gives package:type/entry, so a missing txt_totle_size is reported as
        // "Missing required view with ID: com.soldemex.hchjns:id/txt_totle_size".
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
