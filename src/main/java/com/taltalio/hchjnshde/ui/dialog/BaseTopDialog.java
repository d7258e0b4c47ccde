package com.taltalio.hchjnshde.ui.dialog;

import android.content.Context;
import android.view.Gravity;

/**
 * A BaseDialog anchored to the top of the screen, for banners such as the permission explanation.
 */
public abstract class BaseTopDialog extends BaseDialog {

    public BaseTopDialog(Context context) {
        super(context);
    }

    @Override
    protected int getGravity() {
        return Gravity.TOP;
    }
}
