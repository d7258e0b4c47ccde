/*
 * Banner-style dialog that shows a permission explanation. setPermissionMessage only stores the
 * text, and init copies it into the banner TextView. The message must therefore be set before init
 * runs, and a later call does not update a view that is already shown.
 */
package com.taltalio.hchjnshde.ui.dialog;

import android.animation.AnimatorSet;
import android.content.Context;
import android.widget.TextView;

import com.soldemex.hchjns.R;

public class PermissoTipDialog extends BaseTopDialog {

    private String permissionMessage;
    private TextView tv_permission_explanation_banner;

    public PermissoTipDialog(Context context) {
        super(context);
    }

    @Override
    protected void init() {
        tv_permission_explanation_banner = findViewById(R.id.tvPermissionMessage);
        // A null message sets empty text on the TextView.
        tv_permission_explanation_banner.setText(permissionMessage);

    }

    @Override
    protected int getContentViewId() {
        return R.layout.permission_explanation_banner;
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
        // Full width scale, so the banner is not narrowed as the 0.8 dialogs are.
        return 1f;
    }

    public void setPermissionMessage(String permissionMessage){
        this.permissionMessage=permissionMessage;

    }

}
