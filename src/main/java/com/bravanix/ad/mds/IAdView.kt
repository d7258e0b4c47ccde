/*
 * What a loaded ad exposes: its ids, type and ecpm, showing, and a validity check.
 */
package com.bravanix.ad.mds

import android.app.Activity

interface IAdView {
    var ecpmAdnShowIdListStr: String?
    var showChainSession: String?
    val ecpm: Double
    val adShowId: String
    val adType: IAdType
    val slotId: String
    fun loadAd()
    fun setOnShowingListener(listener: IAdViewListener?)
    fun show(activity: Activity)
    fun isValid(): Boolean

    val position: String
    fun getshowid_bg(): String
}
