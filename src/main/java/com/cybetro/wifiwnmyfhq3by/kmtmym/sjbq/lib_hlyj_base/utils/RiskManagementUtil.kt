package com.cybetro.wifiwnmyfhq3by.kmtmym.sjbq.lib_hlyj_base.utils

import android.content.Context
import android.telephony.TelephonyManager
import java.io.File

object RiskManagementUtil {
    private val suPaths = listOf("/system/bin/su", "/system/xbin/su", "/sbin/su", "/system/sd/xbin/su", "/data/local/bin/su", "/data/local/xbin/su")

    /**
     * "1" when an su binary is present, else "0".
     */
    fun isRooted(): String = if (suPaths.any { File(it).exists() }) "1" else "0"

    /**
     * "1" when a usable SIM card is in, else "0".
     */
    fun isSimCardInserted(context: Context): String {
        val tm = context.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager
        return if (tm.simState == TelephonyManager.SIM_STATE_READY) "1" else "0"
    }
}
