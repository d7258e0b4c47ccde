/*
 * Centered popup with two actions. Cancel just closes it. Copy puts a fixed string on the
 * clipboard through Util, shows a long toast and then closes.
 */
package com.taltalio.hchjnshde.ui.dialog;

import android.content.Context;

import com.soldemex.hchjns.R;
import com.taltalio.hchjnshde.utils.ToastUtils;
import com.taltalio.hchjnshde.utils.Util;
import com.lxj.xpopup.core.CenterPopupView;

public class ContactUsPopup extends CenterPopupView {

    /**
     * The context passed to the constructor is kept so the copy handler can reach the clipboard.
     */
    private Context mContext;

    public ContactUsPopup(Context context) {
        super(context);
        mContext=context;
    }
    @Override
    protected void onCreate() {
        super.onCreate();
        findViewById(R.id.contact_cancel).setOnClickListener(v -> {
            dismiss();
        });
        // The toast is shown before dismiss, so it appears whether or not the popup view is still
        // attached.
        findViewById(R.id.contact_copy).setOnClickListener(v -> {
            Util.copyToClipboard(mContext,"123456789");
            ToastUtils.showLongToast("复制成功");
            dismiss();
        });
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.popup_contact_us;
    }

}
