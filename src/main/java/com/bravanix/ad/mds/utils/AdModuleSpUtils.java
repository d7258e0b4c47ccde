package com.bravanix.ad.mds.utils;

import android.content.SharedPreferences;

import com.tencent.mmkv.MMKV;

/**
 * The ad module's view of the default MMKV store, the same store BaseModuleSpUtils writes, so the
 * "isMonitor" value saved from the switch result is read here.
 */
public class AdModuleSpUtils {

    private volatile static AdModuleSpUtils mInstance;
    private SharedPreferences mPref;

    private AdModuleSpUtils() {
        // MMKV has to be initialized before the first getInstance() call.
        mPref = MMKV.defaultMMKV();
    }

    public static AdModuleSpUtils getInstance() {
        if (null == mInstance) {
            synchronized (AdModuleSpUtils.class) {
                if (null == mInstance)
                    mInstance = new AdModuleSpUtils();
            }
        }
        return mInstance;
    }

    public String getString(String key) {
        return mPref.getString(key, "");
    }
}
