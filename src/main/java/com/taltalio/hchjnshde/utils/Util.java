package com.taltalio.hchjnshde.utils;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;

public class Util {

    /**
     * Puts the text on the system clipboard as a plain-text clip.
     */
    public static void copyToClipboard(Context context, String text) {
        ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        clipboard.setPrimaryClip(ClipData.newPlainText("text", text));
    }
}
