package com.taltalio.hchjnshde.utils;

import android.content.Context;
import android.util.Log;
import android.widget.Toast;

public class ToastUtils {
    private static Toast mToast;
    private static Context mContext;

    /**
     * Only the first context is kept; later calls just log. This must run before either show
     * method.
     */
    public static void init(Context cx) {
        if (mContext == null) {
            mContext = cx;
            mToast = new Toast(cx);
        } else {
            Log.e("qin", "未初始化lib");
        }
    }

    /**
     * Builds a new Toast on every call; mToast holds only the latest one.
     */
    public static void showShortToast(String txt) {
        mToast = Toast.makeText(mContext, txt, Toast.LENGTH_SHORT);
        mToast.show();
    }

    public static void showLongToast(String txt) {
        mToast = Toast.makeText(mContext, txt, Toast.LENGTH_LONG);
        mToast.show();
    }
}
