/*
 * Sizes and places a Dialog's window from values its subclass supplies, then hands over to the
 * subclass. onCreate sets the content view and applies the width share and gravity. Only then does
 * it call init, so the views exist when init looks them up. show and dismiss start the optional
 * animator sets around the platform calls.
 */
package com.taltalio.hchjnshde.ui.dialog;

import android.animation.AnimatorSet;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;

import com.soldemex.hchjns.R;

/**
 * Base of the app's centred dialogs: a subclass gives its layout, its width as a share of the
 * screen width and optional enter/exit animations, and finds its views in init().
 */
public abstract class BaseDialog extends Dialog {

    protected Context mContext;

    public BaseDialog(Context context) {
        super(context, R.style.dialog_custom);
        mContext = context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getContentViewId());
        Window window = getWindow();
        if (window != null) {
            WindowManager.LayoutParams params = window.getAttributes();
            // For example, a scale of 0.8 on a screen 1080 px wide gives a window 864 px wide; the
            // cast truncates any fraction.
            params.width = (int) (getContext().getResources().getDisplayMetrics().widthPixels * setWidthScale());
            params.gravity = getGravity();
            window.setAttributes(params);
        }
        init();
    }

    @Override
    public void show() {
        super.show();
        AnimatorSet enter = setEnterAnim();
        if (enter != null) {
            enter.start();
        }
    }

    @Override
    public void dismiss() {
        AnimatorSet exit = setExitAnim();
        // The exit animation is only started; super.dismiss runs at once without waiting for it to
        // finish.
        if (exit != null) {
            exit.start();
        }
        super.dismiss();
    }

    protected int getGravity() {
        return Gravity.CENTER;
    }

    protected abstract void init();

    protected abstract int getContentViewId();

    protected abstract AnimatorSet setEnterAnim();

    protected abstract AnimatorSet setExitAnim();

    protected abstract float setWidthScale();
}
