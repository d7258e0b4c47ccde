/*
 * Holds the ad id lists used to request ads, wrapped in Ids.
 */
package com.bravanix.ad.mds.ben

data class AdIds(
    val ids: Ids
)
