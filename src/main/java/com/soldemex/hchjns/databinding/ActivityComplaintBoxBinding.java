/*
 * Binds the complaint-box layout, rooted in a LinearLayout, to typed fields for its submit button,
 * two text inputs and a nested HeadTitleBinding for the included header. bind finds each child in
 * a fixed order and wraps the header through HeadTitleBinding.bind. It returns an immutable
 * binding when every child is present and otherwise throws, naming the first missing id. Both
 * inflate overloads end in bind.
 */
package com.soldemex.hchjns.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.soldemex.hchjns.R;

public final class ActivityComplaintBoxBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final Button mBoxBtn;

    /**
     * A nested binding for the included header, built from the view found under mBox_head, so the
     * header's own children are reached through it.
     */
    @NonNull
    public final HeadTitleBinding mBoxHead;

    @NonNull
    public final EditText mConnectionEdit;

    @NonNull
    public final EditText mSuggestionEdit;

    @NonNull
    public final LinearLayout main;

    /**
     * Private, so instances come only from bind after all views and the nested header binding are
     * in hand.
     */
    private ActivityComplaintBoxBinding(@NonNull LinearLayout rootView, @NonNull Button mBoxBtn,
            @NonNull HeadTitleBinding mBoxHead, @NonNull EditText mConnectionEdit,
            @NonNull EditText mSuggestionEdit, @NonNull LinearLayout main) {
        this.rootView = rootView;
        this.mBoxBtn = mBoxBtn;
        this.mBoxHead = mBoxHead;
        this.mConnectionEdit = mConnectionEdit;
        this.mSuggestionEdit = mSuggestionEdit;
        this.main = main;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityComplaintBoxBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityComplaintBoxBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent provides layout params but is not attached to by the inflater. addView
        // attaches below only when requested, and then it needs a non-null parent.
        View root = inflater.inflate(R.layout.activity_complaint_box, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityComplaintBoxBinding bind(@NonNull View rootView) {
        // A missing child view breaks out with its id, which is then reported below.
        int id;
        missingId: {
            // id is updated before every lookup, so after a break it holds the first id, in this
            // order, that had no view.
            id = R.id.mBox_btn;
            Button mBoxBtn = ViewBindings.findChildViewById(rootView, id);
            if (mBoxBtn == null) {
                break missingId;
            }

            id = R.id.mBox_head;
            // Fetched as a plain View since only its presence is checked here. The header is then
            // handed whole to its own binding.
            View mBoxHead = ViewBindings.findChildViewById(rootView, id);
            if (mBoxHead == null) {
                break missingId;
            }
            // Reached only once the header view is known to be non-null, so HeadTitleBinding.bind
            // never receives null.
            HeadTitleBinding binding_mBoxHead = HeadTitleBinding.bind(mBoxHead);

            id = R.id.mConnection_edit;
            EditText mConnectionEdit = ViewBindings.findChildViewById(rootView, id);
            if (mConnectionEdit == null) {
                break missingId;
            }

            id = R.id.mSuggestion_edit;
            EditText mSuggestionEdit = ViewBindings.findChildViewById(rootView, id);
            if (mSuggestionEdit == null) {
                break missingId;
            }

            // The root is the main layout and is cast directly. A root that is not a LinearLayout
            // throws ClassCastException.
            LinearLayout main = (LinearLayout) rootView;

            return new ActivityComplaintBoxBinding((LinearLayout) rootView, mBoxBtn,
                    binding_mBoxHead, mConnectionEdit, mSuggestionEdit, main);
        }
        // For example, a missing mSuggestion_edit is reported as "Missing required view with ID:
        // com.soldemex.hchjns:id/mSuggestion_edit".
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
