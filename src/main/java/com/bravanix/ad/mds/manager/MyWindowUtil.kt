package com.bravanix.ad.mds.manager

import android.app.Activity

object MyWindowUtil {
    /**
     * Screen width and height in pixels.
     */
    fun getScreenSize(activity: Activity): Pair<Int, Int> {
        val metrics = activity.resources.displayMetrics
        return Pair(metrics.widthPixels, metrics.heightPixels)
    }
}
