/*
 * Stand-in for the XPopup library's centered popup: the subclass's layout (getImplLayoutId) is
 * inflated into this view, which is shown centered in a plain android.app.Dialog; onCreate runs once
 * the content is set, and dismiss() closes the dialog.
 */
package com.lxj.xpopup.core;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.Window;
import android.widget.FrameLayout;

public class CenterPopupView extends FrameLayout {

    private Context dialogContext;
    private boolean dismissOnBackPressed = true;
    private boolean dismissOnTouchOutside = true;
    private Dialog dialog;

    public CenterPopupView(Context context) {
        super(context);
        dialogContext = context;
    }

    /** Called by XPopup.Builder.asCustom with the builder's context and options. */
    public void setup(Context context, boolean dismissOnBackPressed, boolean dismissOnTouchOutside) {
        dialogContext = context;
        this.dismissOnBackPressed = dismissOnBackPressed;
        this.dismissOnTouchOutside = dismissOnTouchOutside;
    }

    protected int getImplLayoutId() {
        return 0;
    }

    protected void onCreate() {
    }

    public CenterPopupView show() {
        if (dialog == null) {
            LayoutInflater.from(getContext()).inflate(getImplLayoutId(), this, true);
            dialog = new Dialog(dialogContext);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setContentView(this);
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            dialog.setCancelable(dismissOnBackPressed);
            dialog.setCanceledOnTouchOutside(dismissOnTouchOutside);
            onCreate();
        }
        dialog.show();
        return this;
    }

    public void dismiss() {
        if (dialog != null) {
            dialog.dismiss();
        }
    }
}
