package com.cybetro.wifiwnmyfhq3by.kmtmym.sjbq.lib_hlyj_base.utils

import android.content.Context
import android.net.ConnectivityManager

object ProxyChecker {
    /**
     * "1" when an HTTP proxy is set for the active network or the JVM, else "0".
     */
    fun checkProxyStatus(context: Context): String {
        val cm = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val hasProxy = cm.defaultProxy != null || !System.getProperty("http.proxyHost").isNullOrEmpty()
        return if (hasProxy) "1" else "0"
    }
}
