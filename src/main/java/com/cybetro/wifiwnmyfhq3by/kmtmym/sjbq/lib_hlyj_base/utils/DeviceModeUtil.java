/*
 * Reads identity, build, battery and charging facts through one lazily created shared instance,
 * asking the system afresh on every call with nothing kept between calls. A missing package, a
 * denied device id or a failed OAID lookup comes back as "" instead of an exception. getOaid is
 * the only call that blocks, waiting for a callback.
 */
package com.cybetro.wifiwnmyfhq3by.kmtmym.sjbq.lib_hlyj_base.utils;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.os.BatteryManager;
import android.os.Build;
import android.provider.Settings;
import android.telephony.TelephonyManager;

import com.cybetro.wifiwnmyfhq3by.kmtmym.sjbq.lib_hlyj_base.BaseApplication;
import com.github.gzuliyujiang.oaid.DeviceID;
import com.github.gzuliyujiang.oaid.IGetter;

import java.util.concurrent.CountDownLatch;

/**
 * Device and app facts sent to the backend. Flags are "1" for true and "0" for false.
 */
public class DeviceModeUtil {

    /**
     * volatile so a thread reading without the lock sees a fully built instance.
     */
    private static volatile DeviceModeUtil mInstance;

    public static DeviceModeUtil getInstance() {
        if (mInstance == null) {
            // Checked again inside the lock so two threads racing past the first check create only
            // one instance.
            synchronized (DeviceModeUtil.class) {
                if (mInstance == null)
                    mInstance = new DeviceModeUtil();
            }
        }
        return mInstance;
    }

    public static String getCurrentPackageName(Context context) {
        return context.getPackageName();
    }

    public String getAppVersionName(Context context) {
        try {
            // Flags 0 asks for the basic package info, which is enough for versionName.
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }

    public String getUserAgent() {
        // The default HTTP user agent of the runtime, or "" when that property is unset.
        return System.getProperty("http.agent", "");
    }

    public String getBuildBrand() {
        return Build.BRAND;
    }

    public String getDeviceModel() {
        return Build.MODEL;
    }

    public String getCPUName() {
        return Build.HARDWARE;
    }

    public String getAndroidId(Context context) {
        return Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
    }

    /**
     * "" when the app may not read the device id (the normal case since Android 10).
     */
    public String getIMEI(Context context) {
        TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        try {
            String imei = tm.getImei();
            // A null id also becomes "", so callers get one empty value for both cases.
            return imei == null ? "" : imei;
        } catch (SecurityException e) {
            return "";
        }
    }

    /**
     * Blocks until the OAID lookup answers; "" when it fails.
     */
    public String getOaid() {
        // A one-element array lets the callback store the result this method returns.
        final String[] oaid = {""};
        // Count 1: either callback, success or error, releases the wait.
        final CountDownLatch latch = new CountDownLatch(1);
        DeviceID.getOAID(BaseApplication.instance, new IGetter() {
            @Override
            public void onOAIDGetComplete(String result) {
                oaid[0] = result;
                latch.countDown();
            }

            @Override
            public void onOAIDGetError(Exception error) {
                // Nothing is written on error, so "" is returned.
                latch.countDown();
            }
        });
        try {
            latch.await();
        } catch (InterruptedException e) {
            // Keeps the interrupt flag set and returns what oaid[0] holds, "" if no answer came.
            Thread.currentThread().interrupt();
        }
        return oaid[0];
    }

    public String isCharging(Context context) {
        BatteryManager bm = (BatteryManager) context.getSystemService(Context.BATTERY_SERVICE);
        return bm.isCharging() ? "1" : "0";
    }

    /**
     * The plug type of the last battery broadcast: 0 on battery, 1 AC, 2 USB, 4 wireless.
     */
    public String getChargingType(Context context) {
        // A null receiver only reads the last sticky battery broadcast; with none, the type counts
        // as 0.
        Intent battery = context.registerReceiver(null, new IntentFilter(Intent.ACTION_BATTERY_CHANGED));
        return String.valueOf(battery == null ? 0 : battery.getIntExtra(BatteryManager.EXTRA_PLUGGED, 0));
    }

    /**
     * Battery level in percent.
     */
    public String getBatteryLevel(Context context) {
        BatteryManager bm = (BatteryManager) context.getSystemService(Context.BATTERY_SERVICE);
        return String.valueOf(bm.getIntProperty(BatteryManager.BATTERY_PROPERTY_CAPACITY));
    }
}
