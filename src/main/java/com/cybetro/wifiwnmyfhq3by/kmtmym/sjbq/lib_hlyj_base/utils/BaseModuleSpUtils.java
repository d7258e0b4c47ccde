/*
 * Wraps the default MMKV instance, used through the SharedPreferences interface, in a lazily
 * created singleton with typed put, get, remove and clear methods. The interceptors and DataUtils
 * read and write all shared state through this one instance. Getters without a default return "",
 * 0, 0L, 0.0f or false for missing keys.
 */
package com.cybetro.wifiwnmyfhq3by.kmtmym.sjbq.lib_hlyj_base.utils;

import android.content.SharedPreferences;

import com.tencent.mmkv.MMKV;

public class BaseModuleSpUtils {

    /**
     * volatile is needed for double-checked locking, so that another thread never sees a
     * half-constructed instance.
     */
    private volatile static BaseModuleSpUtils mInstance;
    private SharedPreferences mPref;

    private BaseModuleSpUtils() {
        // MMKV.initialize must already have run when the first getInstance call reaches this line,
        // because defaultMMKV depends on it.
        mPref = MMKV.defaultMMKV();
    }

    /**
     * 单例模式，创建出实例对象
     */
    public static BaseModuleSpUtils getInstance() {
        // The outer check avoids locking once the instance exists. The inner check stops two
        // threads that passed the outer check together from each creating one.
        if (null == mInstance) {
            synchronized (BaseModuleSpUtils.class) {
                if (null == mInstance)
                    mInstance = new BaseModuleSpUtils();
            }
        }
        return mInstance;
    }

    public void putString(String key, String value) {
        // Every put opens its own editor and commits at once, so several puts in a row do not form
        // one atomic batch.
        SharedPreferences.Editor edit = mPref.edit();
        edit.putString(key, value);
        edit.commit();
    }

    public void putLong(String key, long value) {
        SharedPreferences.Editor edit = mPref.edit();
        edit.putLong(key, value);
        edit.commit();
    }

    public void putInt(String key, int value) {
        SharedPreferences.Editor edit = mPref.edit();
        edit.putInt(key, value);
        edit.commit();
    }

    public void putFloat(String key, float value) {
        SharedPreferences.Editor edit = mPref.edit();
        edit.putFloat(key, value);
        edit.commit();
    }

    public void putBoolean(String key, boolean value) {
        SharedPreferences.Editor edit = mPref.edit();
        edit.putBoolean(key, value);
        edit.commit();
    }

    public String getString(String key) {

        return mPref.getString(key, "");
    }

    public String getString(String key, String defaultValue) {
        return mPref.getString(key, defaultValue);
    }

    public long getLong(String key) {
        return mPref.getLong(key, 0L);
    }

    public long getLong(String key, long defaultValue) {
        return mPref.getLong(key, defaultValue);
    }

    public int getInt(String key) {
        return mPref.getInt(key, 0);
    }

    public int getInt(String key, int defaultValue) {
        return mPref.getInt(key, defaultValue);
    }


    public float getFloat(String key) {
        return mPref.getFloat(key, 0.0f);
    }

    public float getFloat(String key, float defaultValue) {
        return mPref.getFloat(key, defaultValue);
    }

    /**
     * Returns a boxed Boolean, which callers unbox.
     */
    public Boolean getBoolean(String key) {
        return mPref.getBoolean(key, false);
    }

    public Boolean getBoolean(String key, boolean defaultValue) {
        return mPref.getBoolean(key, defaultValue);
    }

    public void remove(String key) {
        SharedPreferences.Editor edit = mPref.edit();
        edit.remove(key);
        edit.commit();
    }

    /**
     * Wipes every key in the default MMKV instance, including the OAID, SESSIONID and all
     * DataUtils entries.
     */
    public void clear() {
        SharedPreferences.Editor edit = mPref.edit();
        edit.clear();
        edit.commit();
    }
}
