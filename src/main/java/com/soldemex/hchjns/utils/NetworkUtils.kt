package com.soldemex.hchjns.utils

import android.content.Context
import android.net.wifi.WifiManager
import java.net.Inet4Address
import java.net.InetAddress
import java.net.NetworkInterface

object NetworkUtils {
    /**
     * The IPv4 address a phone on the same network reaches this one at: the Wi-Fi address, else the
     * first non-loopback IPv4 address of an interface that is up, else loopback.
     */
    fun getLocalIpAddress(context: Context): String {
        val wifiManager =
            context.applicationContext.getSystemService(Context.WIFI_SERVICE) as? WifiManager
        val ip = wifiManager?.connectionInfo?.ipAddress ?: 0
        if (ip != 0) {
            return "${ip and 0xff}.${ip shr 8 and 0xff}.${ip shr 16 and 0xff}.${ip shr 24 and 0xff}"
        }
        NetworkInterface.getNetworkInterfaces()?.toList()?.filter { it.isUp && !it.isLoopback }
            ?.forEach { intf ->
                intf.inetAddresses.toList().firstOrNull { it is Inet4Address && !it.isLoopbackAddress }
                    ?.let { return it.hostAddress!! }
            }
        return InetAddress.getLoopbackAddress().hostAddress!!
    }
}
