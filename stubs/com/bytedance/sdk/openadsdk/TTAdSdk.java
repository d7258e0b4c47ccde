/*
 * Stand-in for the ad SDK's entry point (com.bytedance.sdk.openadsdk, not available to this build):
 * a plain stand-in of the ad service. Starting always succeeds; every ad load then reports that no
 * ad is available (see TTAdNative).
 */
package com.bytedance.sdk.openadsdk;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public final class TTAdSdk {

    private static volatile boolean initSuccess;

    private TTAdSdk() {
    }

    public static void init(Context context, TTAdConfig config) {
    }

    /** Reports success on the main thread. */
    public static void start(Callback callback) {
        initSuccess = true;
        new Handler(Looper.getMainLooper()).post(callback::success);
    }

    public static boolean isInitSuccess() {
        return initSuccess;
    }

    public static TTAdManager getAdManager() {
        return new TTAdManager();
    }

    public interface Callback {
        void success();

        void fail(int code, String msg);
    }
}
