/*
 * Provides typed accessors over BaseModuleSpUtils for app state: a generated udi, server configs
 * and dictionaries, ad counters and eCPM values, and launch tracking. Config and dictionary lists
 * are stored as a Gson JSON string. Each lookup parses the whole list again and returns the first
 * entry whose key matches. Counters are read, changed and written back. The reward and screen
 * counters wrap at 12 and set the shared "type" flag to true or false.
 */
package com.cybetro.wifiwnmyfhq3by.kmtmym.sjbq.lib_hlyj_base.utils;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.cybetro.wifiwnmyfhq3by.kmtmym.sjbq.lib_hlyj_base.bean.ConfigsDTO;
import com.cybetro.wifiwnmyfhq3by.kmtmym.sjbq.lib_hlyj_base.bean.DictsDTO;

import java.math.BigDecimal;
import java.util.List;
import java.util.stream.Collectors;

public class DataUtils {

    /**
     * Created lazily by getInstance and then reused.
     */
    private static DataUtils instance;

    private static String open = "open";
    private static String adLimit = "adDayLimit";

    /**
     * These instance fields hold key names, not data.
     */
    String dicts = "dicts";
    String configs = "configs";
    String udi = "udi";
    String type = "type";

    public static DataUtils getInstance() {
        if (instance == null) {
            synchronized (DataUtils.class) {
                if (instance == null)
                    return instance = new DataUtils();
            }
        }
        return instance;
    }


    public String getUdi() {
        return BaseModuleSpUtils.getInstance().getString(udi);
    }

    private void setUdi(String udi) {
        BaseModuleSpUtils.getInstance().putString(this.udi, udi);
    }

    public boolean getOpen() {
        // True only when the stored value is exactly 0. A missing key reads as -1 and so returns
        // false.
        return BaseModuleSpUtils.getInstance().getInt(open, -1) == 0;
    }

    public int getAdDayLimit(int def) {
        return BaseModuleSpUtils.getInstance().getInt(adLimit, def);
    }

    /**
     * Generates and stores a udi only when none exists, so repeated calls keep the same id.
     */
    public void createUdi() {
        String storedUdi = getUdi();
        if (storedUdi == null || storedUdi.isEmpty()) {
            setUdi(Tool.createUdi());
        }
    }

    /**
     * A missing key yields "", which Gson parses to null, so the method returns 0. Otherwise it
     * returns the deductScale of the first config whose ptCode matches, or 0 when none does.
     */
    public double getConfig(String ptCode) {
        List<ConfigsDTO> configsSourceList = gson.fromJson((BaseModuleSpUtils.getInstance().getString(configs)), new TypeToken<List<ConfigsDTO>>() {
        }.getType());
        if (configsSourceList == null) return 0d;
        List<ConfigsDTO> configsList = configsSourceList.stream().filter(con -> con.getPtCode().equals(ptCode)).collect(Collectors.toList());
        if (configsList.size() != 0) {
            return configsList.stream().findFirst().get().getDeductScale();
        } else return 0d;
    }

    public void setConfig(List<ConfigsDTO> configs) {
        BaseModuleSpUtils.getInstance().putString(this.configs, gson.toJson(configs));
    }

    /**
     * Although declared below the methods, this field initializer runs during construction, before
     * any method can use gson.
     */
    private Gson gson = new Gson();


    public void putConfig(String key, int value) {
        BaseModuleSpUtils.getInstance().putInt(key, value);
    }

    public void putConfig(String key, float value) {
        BaseModuleSpUtils.getInstance().putFloat(key, value);
    }

    private static String LIMIT_ARPU = "sigtArpu"; //控制广告展示arpu
    private static String SER_POP_GAP = "serPopGap"; //控制广告加载间隔

    public float getLimitArpu() {
        // Defaults to 3 when no value has been stored.
        return BaseModuleSpUtils.getInstance().getFloat(LIMIT_ARPU, 3f);
    }

    public int getPopGap() {
        // Converts a stored number of seconds to milliseconds, so 5 becomes 5000. A missing key
        // gives 0.
        return BaseModuleSpUtils.getInstance().getInt(SER_POP_GAP) * 1000;
    }

    /**
     * Works like getConfig. It returns the value of the first entry with key k, or "" when the
     * list or a match is absent.
     */
    public String getDicts(String k) {
        List<DictsDTO> dictsSourceList = gson.fromJson((BaseModuleSpUtils.getInstance().getString(dicts)), new TypeToken<List<DictsDTO>>() {
        }.getType());
        if (dictsSourceList == null) return "";
        List<DictsDTO> dictsList = dictsSourceList.stream().filter(con -> con.getK().equals(k)).collect(Collectors.toList());
        if (dictsList.size() != 0) {
            return dictsList.stream().findFirst().get().getV();
        } else return "";
    }

    public void setDicts(List<DictsDTO> dicts) {
        BaseModuleSpUtils.getInstance().putString(this.dicts, gson.toJson(dicts));
    }

    public boolean isDeviceUpSucc() {
        return BaseModuleSpUtils.getInstance().getBoolean("deviceUpSucc", false);
    }

    public void setDeviceUpSucc() {
        BaseModuleSpUtils.getInstance().putBoolean("deviceUpSucc", true);
    }

    public void saveFirstStartTime() {
        BaseModuleSpUtils.getInstance().putLong("firstStartTime", System.currentTimeMillis());
    }

    public long getFirstStartTime() {
       return BaseModuleSpUtils.getInstance().getLong("firstStartTime");
    }

    /**
     * The first call (flag -1) records the first start time and stores 0. Later calls store 2 when
     * isNextDay(first start, now) holds and 1 otherwise, except that a previous 2 always becomes
     * 1. For example, launches on the first day give 0 then 1, a launch the next day gives 2, and
     * the launch after that gives 1 again.
     */
    public void saveAppStartFlag() {
        int appStartFlag = getAppStartFlag();
        if (appStartFlag == -1) {
            saveFirstStartTime();
            BaseModuleSpUtils.getInstance().putInt("appStartFlag", 0);
        } else {
            long firstStartTime = getFirstStartTime();
            long now = System.currentTimeMillis();
            int newAppStartFlag = TimeTools.INSTANCE.isNextDay(firstStartTime, now) ? 2 : 1;
            if (appStartFlag == 2) {
                newAppStartFlag = 1;
            }
            BaseModuleSpUtils.getInstance().putInt("appStartFlag", newAppStartFlag);
        }

    }

    public int getAppStartFlag() {
        return BaseModuleSpUtils.getInstance().getInt("appStartFlag", -1);
    }

    public int getAdShowNum() {
       return BaseModuleSpUtils.getInstance().getInt("adShowNum");
    }

    public void updateAdShowNum(int adShowNum) {
        BaseModuleSpUtils.getInstance().putInt("adShowNum", adShowNum);
    }

    public double getAdEcpm() {
        // Stored as a float and widened on read. A saved 1.1 therefore reads back as about
        // 1.100000024.
        return BaseModuleSpUtils.getInstance().getFloat("adEpcm");
    }


    public void updateAdEcpm(double adEcpm) {
        BaseModuleSpUtils.getInstance().putFloat("adEpcm", (float) adEcpm);
    }

    public void setFAdEcpm(BigDecimal decimal) {
        // A null decimal throws here, and the catch leaves the stored value unchanged. A value
        // beyond float range becomes Infinity rather than throwing.
        try {
            float ecpm = decimal.floatValue();
            BaseModuleSpUtils.getInstance().putFloat("fAdEcpm", ecpm);
        } catch (Exception ignored) {
        }


    }

    public float getFAdEcpm() {
       return BaseModuleSpUtils.getInstance().getFloat("fAdEcpm");
    }

    public int getRewardVideoAd() {
        return BaseModuleSpUtils.getInstance().getInt("VideoAd");
    }

    /**
     * Example: a stored 11 becomes 12, which sets "type" to true and stores 0. Starting from 0,
     * each cycle takes 12 calls.
     */
    public void setRewardVideoAd() {
        int rewardVideoAd = getRewardVideoAd();
        rewardVideoAd++;
        if (rewardVideoAd == 12) {
            setType(true);
            rewardVideoAd = 0;
        }
        BaseModuleSpUtils.getInstance().putInt("VideoAd", rewardVideoAd);
    }

    public int getScreenVideoAd() {
       return BaseModuleSpUtils.getInstance().getInt("ScreenAd");
    }

    public void setScreenVideoAd() {
        int screenVideoAd = this.getScreenVideoAd();
        ++screenVideoAd;
        // Mirrors setRewardVideoAd, but on wrapping it sets "type" to false.
        if (screenVideoAd == 12) {
            screenVideoAd = 0;
            setType(false);
        }
        BaseModuleSpUtils.getInstance().putInt("ScreenAd", screenVideoAd);
    }


        /**
         * Both counters write this flag, so its value reflects whichever counter most recently
         * reached 12.
         */
        public boolean getType() {
        return BaseModuleSpUtils.getInstance().getBoolean("type");
    }

    public void setType(boolean type) {
        BaseModuleSpUtils.getInstance().putBoolean("type", type);
    }

    public boolean getEnter() {
        return BaseModuleSpUtils.getInstance().getBoolean("Enter");
    }
    /**
     * Reads the "app_frist" key and returns false until that key is set.
     */
    public boolean isAgreedAgreement() {
        return BaseModuleSpUtils.getInstance().getBoolean("app_frist");
    }

    public void setEnter(boolean enter) {
        BaseModuleSpUtils.getInstance().putBoolean("Enter", enter);
    }

    public void updateToDayAdShowNum() {
        int num = getToDayShowNum();
        num = num + 1;
        // The key is today's zero time from TimeTools written as a decimal string, so each day
        // counts under a new key. Nothing here deletes the keys of earlier days.
        String key = "" + TimeTools.INSTANCE.getTodayZeroTime();
        BaseModuleSpUtils.getInstance().putInt(key, num);
    }

    public int getToDayShowNum() {
        String key = "" + TimeTools.INSTANCE.getTodayZeroTime();
        // Returns 0 when nothing has been counted for today.
        return BaseModuleSpUtils.getInstance().getInt(key);
    }


}
