/*
 * Debug logging that does nothing when isDebug is false. Both levels write through Log.e.
 */
package com.bravanix.ad.mds

import android.util.Log

object LLogs {
    var isDebug = true
    fun err(tag: String = "qin", msg: String) {
        if(!isDebug)return
        Log.e(tag, msg)
    }
    fun info(tag: String = "qin", msg: String) {
        if(!isDebug)return
        Log.e(tag, msg)
    }
}
