/*
 * Converts between JSON text and maps, objects, lists and typed beans with Gson, and reads one
 * field with org.json. Most converters share one lazily created Gson held in gson and return null
 * instead of throwing on bad input. parseJsonToMap builds its own Gson on each call, and
 * parseJsonToList builds a plain one and lets exceptions reach the caller.
 */
package com.cybetro.wifiwnmyfhq3by.kmtmym.sjbq.lib_hlyj_base.utils

import android.text.TextUtils
import android.util.Log
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.google.gson.reflect.TypeToken
import org.json.JSONException
import org.json.JSONObject
import java.lang.reflect.Type

object JsonUtil {

    /**
     * Created on first use by the map, object and bean converters, then reused.
     */
    @Volatile
    internal var gson: Gson? = null

    @JvmStatic
    fun parseMapToJson(map: Map<*, *>): String? {
        return try {
            if (gson == null) {
                gson = Gson()
            }
            gson!!.toJson(map)
        } catch (e: Exception) {
            null
        }
    }

    @JvmStatic
    @Suppress("unused")
    fun parseObjToJson(obj: Any): String? {
        return try {
            if (gson == null) {
                gson = Gson()
            }
            gson!!.toJson(obj)
        } catch (e: Exception) {
            null
        }
    }

    @JvmStatic
    fun <T> parseJsonToBean(json: String, cls: Class<T>): T? {
        var t: T? = null
        if (gson == null) {
            gson = Gson()
        }
        try {
            t = gson!!.fromJson(json, cls)
        } catch (e: Exception) {
            Log.e("parseJsonToBean", "parseJsonToBean: ${e.message}")
        }
        return t
    }

    /**
     * Lets Kotlin callers write parseJsonToBean<User>(json) instead of passing the Class.
     */
    inline fun <reified Y> parseJsonToBean(json: String): Y? {
        return parseJsonToBean(json, Y::class.java)
    }

    @JvmStatic
    fun parseJsonToMap(json: String): HashMap<String, Any>? {

        // Built on every call with ObjectTypeAdapterRewrite registered for Map<String?, Any?> and
        // nulls serialized, so the shared gson is left untouched.
        val gson = GsonBuilder().registerTypeAdapter(
            object : TypeToken<Map<String?, Any?>?>() {}.type, ObjectTypeAdapterRewrite()
        ).serializeNulls().create()
        val type = object : TypeToken<HashMap<String, Any>?>() {}.type
        return try {
            gson.fromJson<HashMap<String, Any>>(json, type)
        } catch (e: Exception) {
            null
        }
    }

    @JvmStatic
    fun parseJsonToList(json: String, type: Type): List<*>? {
        // No try/catch here, so malformed JSON throws to the caller.
        return Gson().fromJson<List<*>>(json, type)
    }

    @JvmStatic
    fun getFieldValue(json: String, key: String): String? {

        var content: String? = null
        // Three outcomes: null for empty json, an empty string when key occurs nowhere in the
        // text, otherwise the value from JSONObject. For {"a":"b"}, key c gives an empty string
        // and key a gives b. Key b gives null, because the text contains b but getString finds no
        // such key.
        if (TextUtils.isEmpty(json)) {
            return null
        }
        if (!json.contains(key)) {
            return ""
        }
        try {
            val jsonObject: JSONObject =
                JSONObject(json)
            content = jsonObject.getString(key)
        } catch (e: JSONException) {
            e.printStackTrace()
        }
        return content
    }

    @JvmStatic
    fun parseStringToJsonWithMsg(input: String): String? {
        // For example, hi becomes {"msg":"hi"}.
        return parseMapToJson(mutableMapOf("msg" to input))
    }
}
