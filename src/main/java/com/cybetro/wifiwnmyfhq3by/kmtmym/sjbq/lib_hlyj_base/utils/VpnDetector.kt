/*
 * Looks only at the current active network's transports, not at other networks the device holds.
 */
package com.cybetro.wifiwnmyfhq3by.kmtmym.sjbq.lib_hlyj_base.utils

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities

object VpnDetector {
    /**
     * "1" when the active network goes through a VPN, else "0".
     */
    fun isVpnActive(context: Context): String {
        val cm = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        // With no active network caps is null, which gives "0".
        val caps = cm.getNetworkCapabilities(cm.activeNetwork)
        return if (caps != null && caps.hasTransport(NetworkCapabilities.TRANSPORT_VPN)) "1" else "0"
    }
}
