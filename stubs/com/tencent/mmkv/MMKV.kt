// Replacement for the MMKV key-value store (its native library cannot load on the JVM): the default
// store is the context's SharedPreferences file "mmkv_default", so values persist the same way, and
// it is usable both through MMKV's encode/decode calls and as android.content.SharedPreferences.
package com.tencent.mmkv

import android.content.Context
import android.content.SharedPreferences

class MMKV private constructor(private val prefs: SharedPreferences) : SharedPreferences by prefs {

    fun encode(key: String, value: String?): Boolean = prefs.edit().putString(key, value).commit()

    /** null when nothing is stored under key. */
    fun decodeString(key: String): String? = prefs.getString(key, null)

    fun remove(key: String) {
        prefs.edit().remove(key).commit()
    }

    companion object {
        private const val DEFAULT_ID = "mmkv_default"

        @Volatile
        private var defaultStore: MMKV? = null

        /** Opens the default store; returns its name. */
        @JvmStatic
        fun initialize(context: Context): String {
            defaultStore = MMKV(context.applicationContext.getSharedPreferences(DEFAULT_ID, Context.MODE_PRIVATE))
            return DEFAULT_ID
        }

        @JvmStatic
        fun defaultMMKV(): MMKV =
            checkNotNull(defaultStore) { "MMKV.initialize(context) has not been called" }
    }
}
