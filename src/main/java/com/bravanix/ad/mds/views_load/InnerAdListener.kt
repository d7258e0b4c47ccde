/*
 * Callbacks for an ad being shown, with a nullable ecpm string, and for it being closed.
 */
package com.bravanix.ad.mds.views_load

import com.bravanix.ad.mds.IAdView

interface InnerAdListener {
    fun onAdShow(iAdView: IAdView?, ecpm: String?)
    fun onAdClosed(iAdView: IAdView?)
}
