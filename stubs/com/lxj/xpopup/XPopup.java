/*
 * Stand-in for the XPopup library's entry point: XPopup.Builder collects the dismiss options and
 * hands them to the popup, which shows itself in a plain android.app.Dialog.
 */
package com.lxj.xpopup;

import android.content.Context;

import com.lxj.xpopup.core.CenterPopupView;

public class XPopup {

    public static class Builder {
        private final Context context;
        private boolean dismissOnBackPressed = true;
        private boolean dismissOnTouchOutside = true;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder dismissOnBackPressed(boolean dismiss) {
            dismissOnBackPressed = dismiss;
            return this;
        }

        public Builder dismissOnTouchOutside(boolean dismiss) {
            dismissOnTouchOutside = dismiss;
            return this;
        }

        public CenterPopupView asCustom(CenterPopupView popup) {
            popup.setup(context, dismissOnBackPressed, dismissOnTouchOutside);
            return popup;
        }
    }
}
