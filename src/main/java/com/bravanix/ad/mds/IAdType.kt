/*
 * Ad kinds with their integer codes. NONE uses -1.
 */
package com.bravanix.ad.mds

enum class IAdType(val type: Int) {
    reward_video(1),
    interstitial(2),
    SPLASH(3),
    NONE(-1)
}
