/*
 * Holds one Handler on the main Looper for posting work to the UI thread.
 */
package com.cybetro.wifiwnmyfhq3by.kmtmym.sjbq.lib_hlyj_base.utils

import android.os.Handler
import android.os.Looper

object UiHandler {
    private val uiHandler: Handler = Handler(Looper.getMainLooper())

    fun getUiHandler(): Handler {
        return uiHandler
    }
}
