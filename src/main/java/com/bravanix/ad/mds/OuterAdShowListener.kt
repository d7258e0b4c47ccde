/*
 * Show and close callbacks for an ad. Show also passes its ecpm as a string.
 */
package com.bravanix.ad.mds

interface OuterAdShowListener {
    /**
     *  广告展示时回调，携带ecpm
     */
    fun onAdShow(ecpm:String,iAdView:IAdView)
    /**
     *  广告关闭时回调
     */
    fun onAdClose(iAdView:IAdView)
}
