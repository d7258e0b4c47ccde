package com.taltalio.hchjnshde.utils;

import android.net.Uri;

import com.google.gson.reflect.TypeToken;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.soldemex.hchjns.bean.AlbumBean;
import com.soldemex.hchjns.bean.AppInfoBean;
import com.soldemex.hchjns.bean.AppSendListBean;
import com.soldemex.hchjns.bean.AudioItemBean;
import com.soldemex.hchjns.bean.CallRecordBean;
import com.soldemex.hchjns.bean.ContactBean;
import com.soldemex.hchjns.bean.PhotoBean;
import com.soldemex.hchjns.bean.SmsItemBean;
import com.soldemex.hchjns.bean.VideoItemBean;
import com.tencent.mmkv.MMKV;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

/**
 * Each value is kept as one JSON string under its key, so saving a list replaces the whole stored
 * list rather than appending to it.
 */
public class MMKVUtils {
    private static MMKV mmkv = MMKV.defaultMMKV();
    /**
     * The Uri adapter lets bean fields of type Uri round-trip as plain strings.
     */
    private static Gson gson = new GsonBuilder()
            .registerTypeAdapter(Uri.class, new UriTypeAdapter())
            .create();

    public static <T> void saveObject(String key, T object) {
        String json = gson.toJson(object);
        mmkv.encode(key, json);
    }

    /**
     * A missing key gives null, because MMKV returns null and Gson turns a null string into null.
     */
    public static <T> T getObject(String key, Class<T> clazz) {
        String json = mmkv.decodeString(key);
        return gson.fromJson(json, clazz);
    }

    public static void saveAppSendList(String key, List<AppSendListBean> item) {
        String json = gson.toJson(item);
        mmkv.encode(key, json);
    }
    public static List<AppSendListBean> getAppSendList(String key) {
        String json = mmkv.decodeString(key);
        // A missing key yields a new empty list. Saving a null list stores the text "null", which
        // reads back as null rather than an empty list.
        if (json != null) {
            // The anonymous TypeToken subclass keeps the element type that erasure would drop.
            // Without it, Gson would return generic maps instead of AppSendListBean objects.
            Type type = new TypeToken<List<AppSendListBean>>() {
            }.getType();
            return gson.fromJson(json, type);
        } else {
            return new ArrayList<>();
        }
    }


    public static void saveAppInfoList(String key, List<AppInfoBean> item) {
        String json = gson.toJson(item);
        mmkv.encode(key, json);
    }
    /**
     * The same rules as getAppSendList apply to this and the getters below: an empty list for a
     * missing key, and null for a stored null.
     */
    public static List<AppInfoBean> getAppInfoList(String key) {
        String json = mmkv.decodeString(key);
        if (json != null) {
            Type type = new TypeToken<List<AppInfoBean>>() {
            }.getType();
            return gson.fromJson(json, type);
        } else {
            return new ArrayList<>();
        }
    }

    public static void saveContactList(String key, List<ContactBean> item) {
        String json = gson.toJson(item);
        mmkv.encode(key, json);
    }
    public static List<ContactBean> getContactList(String key) {
        String json = mmkv.decodeString(key);
        if (json != null) {
            Type type = new TypeToken<List<ContactBean>>() {
            }.getType();
            return gson.fromJson(json, type);
        } else {
            return new ArrayList<>();
        }
    }


    public static void savePicturetList(String key, List<PhotoBean> item) {
        String json = gson.toJson(item);
        mmkv.encode(key, json);
    }
    public static List<PhotoBean> getAllPhotoList(String key) {
        String json = mmkv.decodeString(key);
        if (json != null) {
            Type type = new TypeToken<List<PhotoBean>>() {
            }.getType();
            return gson.fromJson(json, type);
        } else {
            return new ArrayList<>();
        }
    }

    public static void saveAlbumList(String key, List<AlbumBean> item) {
        String json = gson.toJson(item);
        mmkv.encode(key, json);
    }
    public static List<AlbumBean> getAlbumList(String key) {
        String json = mmkv.decodeString(key);
        if (json != null) {
            Type type = new TypeToken<List<AlbumBean>>() {
            }.getType();
            return gson.fromJson(json, type);
        } else {
            return new ArrayList<>();
        }
    }


    public static void saveViedeoList(String key, List<VideoItemBean> item) {
        String json = gson.toJson(item);
        mmkv.encode(key, json);
    }
    public static List<VideoItemBean> getVideoList(String key) {
        String json = mmkv.decodeString(key);
        if (json != null) {
            Type type = new TypeToken<List<VideoItemBean>>() {
            }.getType();
            return gson.fromJson(json, type);
        } else {
            return new ArrayList<>();
        }
    }


    public static void saveAudioList(String key, List<AudioItemBean> item) {
        String json = gson.toJson(item);
        mmkv.encode(key, json);
    }
    public static List<AudioItemBean> getAudioList(String key) {
        String json = mmkv.decodeString(key);
        if (json != null) {
            Type type = new TypeToken<List<AudioItemBean>>() {
            }.getType();
            return gson.fromJson(json, type);
        } else {
            return new ArrayList<>();
        }
    }


    public static void saveSmsList(String key, List<SmsItemBean> item) {
        String json = gson.toJson(item);
        mmkv.encode(key, json);
    }
    public static List<SmsItemBean> getSmsList(String key) {
        String json = mmkv.decodeString(key);
        if (json != null) {
            Type type = new TypeToken<List<SmsItemBean>>() {
            }.getType();
            return gson.fromJson(json, type);
        } else {
            return new ArrayList<>();
        }
    }


    public static void saveCallRecordList(String key, List<CallRecordBean> item) {
        String json = gson.toJson(item);
        mmkv.encode(key, json);
    }
    public static List<CallRecordBean> getCallRecordList(String key) {
        String json = mmkv.decodeString(key);
        if (json != null) {
            Type type = new TypeToken<List<CallRecordBean>>() {
            }.getType();
            return gson.fromJson(json, type);
        } else {
            return new ArrayList<>();
        }
    }


    /**
     * Deletes the JSON for any of the keys above; the next list read then returns an empty list.
     */
    public static void remove(String key) {
        mmkv.remove(key);
    }

}
