/*
 * Dialog for the case where the agreement was not accepted. It supplies the agreement layout, no
 * animations and a 0.8 width scale. init attaches no click handlers, and the declared views are
 * never looked up in this class.
 */
package com.taltalio.hchjnshde.ui.dialog;

import android.animation.AnimatorSet;
import android.content.Context;
import android.widget.Button;
import android.widget.TextView;

import com.soldemex.hchjns.R;

/**
 * 没有同意隐私框
 */
public class NoAgreementDialog extends BaseDialog {
    private Button btn_continue, btn_close;
    private TextView txt_content;

    public NoAgreementDialog(Context context) {
        super(context);
    }

    @Override
    protected void init() {

    }

    @Override
    protected int getContentViewId() {
        return R.layout.dialog_useragreement;
    }

    @Override
    protected AnimatorSet setEnterAnim() {
        return null;
    }

    @Override
    protected AnimatorSet setExitAnim() {
        return null;
    }

    @Override
    protected float setWidthScale() {
        return 0.8f;
    }

    /**
     * The callback takes an int id, so one method can handle several buttons.
     */
    public interface NoAgreeDialogListener {
        void btnOnclick(int id);
    }

    public NoAgreeDialogListener noAgreeDialogListener;

    /**
     * Stores the listener in the public field and replaces any listener set earlier.
     */
    public void setOnNoAgreementDialogListener(NoAgreeDialogListener mNoAgreeDialogListener) {
        this.noAgreeDialogListener = mNoAgreeDialogListener;
    }
}
