/*
 * Groups ad unit id lists by placement, with banner ids left reassignable.
 */
package com.bravanix.ad.mds.ben

data class Ids(
    val chapins: List<String>,
    val kaiping: List<String>,
    val videos: List<String>,
    var banner:List<String>
)
