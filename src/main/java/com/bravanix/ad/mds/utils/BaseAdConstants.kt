/*
 * Holds the shared string constants for ad slot IDs, the ISMONITOR key, and the channel and occode
 * values.
 */
package com.bravanix.ad.mds.utils

object BaseAdConstants {
    const val Splash_Id1 = "YOUR_SPLASH_ID_1"
    const val Splash_Id2 = "YOUR_SPLASH_ID_2"
    const val FEEDAD_Id = "YOUR_FEED_AD_ID"
    const val Splash_Id1_guiyin = "YOUR_SPLASH_ID_1_GUIYIN"
    const val Splash_Id2_guiyin = "YOUR_SPLASH_ID_2_GUIYIN"
    const val FEEDAD_Id_guiyin = "YOUR_FEED_AD_ID_GUIYIN"

    const val ISMONITOR = "isMonitor"

    const val CHANNEL_ID = "baidu"
    const val OCCODE = "honor"
}
