/*
 * Stand-in for the ad SDK's ad manager: hands out the loaders of the stand-in ad service.
 */
package com.bytedance.sdk.openadsdk;

import android.content.Context;

public final class TTAdManager {

    TTAdManager() {
    }

    public TTAdNative createAdNative(Context context) {
        return new TTAdNative();
    }
}
