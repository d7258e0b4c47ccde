/*
 * Asks the user to make the app the default SMS app. Cancel only dismisses. Accept calls
 * requestSetAsDefaultSmsApp and leaves the dialog open.
 */
package com.taltalio.hchjnshde.ui.dialog;

import android.animation.AnimatorSet;
import android.app.Activity;
import android.content.Context;
import android.widget.Button;

import com.soldemex.hchjns.R;
import com.soldemex.hchjns.utils.WriteInfoUtills;

public class MessageInDialog extends BaseDialog {
    private Button btn_mCancel,mAccredit;
    public MessageInDialog(Context context) {
        super(context);
    }

    @Override
    protected void init() {
        btn_mCancel=findViewById(R.id.mCancel);
        mAccredit=findViewById(R.id.mAccredit);
        btn_mCancel.setOnClickListener(view -> {
            dismiss();
        });
        mAccredit.setOnClickListener(v -> writeSMS());
    }

    @Override
    protected int getContentViewId() {
        return R.layout.dialog_messagein;
    }

    @Override
    protected AnimatorSet setEnterAnim() {
        return null;
    }

    @Override
    protected AnimatorSet setExitAnim() {
        return null;
    }

    /**
     * The cast means the dialog must be built with an Activity context. 120 is passed as the
     * request code argument.
     */
    private void writeSMS() {
        WriteInfoUtills.INSTANCE.requestSetAsDefaultSmsApp((Activity) mContext, 120);
    }

    @Override
    protected float setWidthScale() {
        return 0.8f;
    }
}
