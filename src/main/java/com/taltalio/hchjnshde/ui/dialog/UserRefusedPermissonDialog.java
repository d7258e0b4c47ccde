package com.taltalio.hchjnshde.ui.dialog;

import android.animation.AnimatorSet;
import android.content.Context;
import android.widget.TextView;

import com.hjq.permissions.XXPermissions;
import com.soldemex.hchjns.R;

public class UserRefusedPermissonDialog extends BaseDialog {

    private String mtxt_content;
    private TextView txt_content;
    private String mPermission;

    public UserRefusedPermissonDialog(Context context, String permission) {
        super(context);
        mPermission = permission;
    }

    @Override
    protected void init() {
        txt_content = findViewById(R.id.mText_content);
        findViewById(R.id.mCancel).setOnClickListener(v-> dismiss());
        // Opens the system settings page for mPermission through XXPermissions, then closes the
        // dialog.
        findViewById(R.id.mAccredit).setOnClickListener(v-> {
            XXPermissions.startPermissionActivity(mContext, mPermission);
            dismiss();
        });
        if (mtxt_content != null) {
            txt_content.setText(mtxt_content);
        }
    }

    @Override
    protected int getContentViewId() {
        return R.layout.popup_all_nopermission;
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
     * Must be called before the dialog is shown, because the text is applied only in init(). A
     * null message keeps the layout's own text.
     */
    public void setPermissionMessage(String content) {
        mtxt_content = content;
    }
}
