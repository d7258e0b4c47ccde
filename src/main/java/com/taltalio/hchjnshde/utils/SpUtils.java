package com.taltalio.hchjnshde.utils;

import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;

import com.tencent.mmkv.MMKV;

import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;
import java.util.concurrent.TimeUnit;

/**
 * Singleton over the default MMKV instance, used through SharedPreferences. A boolean saved with a
 * timeout keeps its start time under key + "_time" and its span under key + "_timeout".
 */
public class SpUtils {
    private SharedPreferences mPref;
    private static volatile SpUtils mInstance;

    /**
     * 24 h = 86,400,000 ms.
     */
    private static final long DEFAULT_TIMEOUT = TimeUnit.HOURS.toMillis(24);
    private Handler mHandler;
    private Set<String> mTimeoutKeys;

    private SpUtils() {
        mPref = MMKV.defaultMMKV();
        // Bound to the main looper, so the periodic checker runs on the main thread whichever
        // thread first calls getInstance.
        mHandler = new Handler(Looper.getMainLooper());
        mTimeoutKeys = new HashSet<>();
        startTimeoutChecker();
    }

    public static SpUtils getInstance() {
        if (mInstance == null) {
            synchronized (SpUtils.class) {
                if (mInstance == null) {
                    mInstance = new SpUtils();
                }
            }
        }
        return mInstance;
    }

    public void putString(String key, String value) {
        SharedPreferences.Editor editor = mPref.edit();
        editor.putString(key, value);
        editor.commit();
    }

    public void putLong(String key, long value) {
        SharedPreferences.Editor editor = mPref.edit();
        editor.putLong(key, value);
        editor.commit();
    }

    public void putInt(String key, int value) {
        SharedPreferences.Editor editor = mPref.edit();
        editor.putInt(key, value);
        editor.commit();
    }

    public void putFloat(String key, float value) {
        SharedPreferences.Editor editor = mPref.edit();
        editor.putFloat(key, value);
        editor.commit();
    }

    public void putBoolean(String key, boolean value) {
        SharedPreferences.Editor editor = mPref.edit();
        editor.putBoolean(key, value);
        editor.commit();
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

    public Boolean getBoolean(String key) {
        return mPref.getBoolean(key, false);
    }

    public Boolean getBoolean(String key, boolean defaultValue) {
        return mPref.getBoolean(key, defaultValue);
    }

    public void remove(String key) {
        SharedPreferences.Editor editor = mPref.edit();
        editor.remove(key);
        editor.commit();
    }

    public void clear() {
        SharedPreferences.Editor editor = mPref.edit();
        editor.clear();
        editor.commit();
    }

    // 带超时时间的Boolean存储
    public void putBooleanWithTimeout(String key, boolean value, long timeoutMillis) {
        if (value) {
            putLong(getTimeKey(key), System.currentTimeMillis());
            putLong(getTimeoutKey(key), timeoutMillis);
            mTimeoutKeys.add(key);
        } else {
            remove(getTimeKey(key));
            remove(getTimeoutKey(key));
            mTimeoutKeys.remove(key);
        }
        putBoolean(key, value);
    }

    // 默认24小时超时
    public void putBooleanWithTimeout(String key, boolean value) {
        putBooleanWithTimeout(key, value, DEFAULT_TIMEOUT);
    }

    // 带超时检查的获取方法
    public boolean getBooleanWithTimeoutCheck(String key) {
        // Keys registered by putBooleanWithTimeout are checked, in this process or (by their stored
        // start time) in an earlier one; any other key returns its stored value with no expiry.
        if (!mTimeoutKeys.contains(key) && !mPref.contains(getTimeKey(key))) {
            return getBoolean(key, false);
        }

        // A missing start time reads as 0, which makes the key count as expired.
        long timeStamp = getLong(getTimeKey(key), 0);
        long timeout = getLong(getTimeoutKey(key), DEFAULT_TIMEOUT);

        // Example: stored at 1,000 with the default span, the key expires once now exceeds
        // 86,401,000; at exactly that value it still holds.
        if (System.currentTimeMillis() - timeStamp > timeout) {
            putBoolean(key, false);
            remove(getTimeKey(key));
            remove(getTimeoutKey(key));
            mTimeoutKeys.remove(key);
            return false;
        }
        return getBoolean(key, false);
    }

    public void removeTimeoutCheck(String key) {
        remove(getTimeKey(key));
        remove(getTimeoutKey(key));
        mTimeoutKeys.remove(key);
    }

    // 生成时间键
    private String getTimeKey(String key) {
        return key + "_time";
    }

    // 生成超时键
    private String getTimeoutKey(String key) {
        return key + "_timeout";
    }

    // 启动定时检查器
    private void startTimeoutChecker() {
        // The first check runs 5 minutes (300,000 ms) after creation, then again every 5 minutes
        // while the process lives.
        mHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                checkAllTimeouts();
                mHandler.postDelayed(this, TimeUnit.MINUTES.toMillis(5));
            }
        }, TimeUnit.MINUTES.toMillis(5));
    }

    // 检查所有带超时的Key
    private void checkAllTimeouts() {
        // Iterates over a copy because getBooleanWithTimeoutCheck removes expired keys from
        // mTimeoutKeys during the loop.
        Iterator<String> iterator = new HashSet<>(mTimeoutKeys).iterator();
        while (iterator.hasNext()) {
            getBooleanWithTimeoutCheck(iterator.next());
        }
    }
}
