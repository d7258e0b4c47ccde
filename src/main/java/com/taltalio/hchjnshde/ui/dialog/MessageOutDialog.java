/*
 * Offers a way to give up the default SMS role. Cancel dismisses. Accept starts the system
 * change-default-SMS screen, with the package extra set to an empty string.
 */
package com.taltalio.hchjnshde.ui.dialog;

import android.animation.AnimatorSet;
import android.content.Context;
import android.content.Intent;
import android.provider.Telephony;
import android.widget.Button;

import com.soldemex.hchjns.R;

public class MessageOutDialog extends BaseDialog {
    private Button btn_mCancel, mAccredit;

    public MessageOutDialog(Context context) {
        super(context);
    }

    @Override
    protected void init() {
        btn_mCancel = findViewById(R.id.mCancel);
        mAccredit = findViewById(R.id.mAccredit);
        btn_mCancel.setOnClickListener(view -> {
            dismiss();
        });
        mAccredit.setOnClickListener(v -> clearDefaultSmsApp(mContext));
    }

    @Override
    protected int getContentViewId() {
        return R.layout.dialog_messageout;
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
     * Uses the context passed in, which the click handler supplies as mContext. The dialog is not
     * dismissed here, so it is still present when the system screen returns.
     */
    private void clearDefaultSmsApp(Context context) {
        Intent intent = new Intent(Telephony.Sms.Intents.ACTION_CHANGE_DEFAULT);
        intent.putExtra(Telephony.Sms.Intents.EXTRA_PACKAGE_NAME, "");
        context.startActivity(intent);
    }

    @Override
    protected float setWidthScale() {
        return 0.8f;
    }
}
