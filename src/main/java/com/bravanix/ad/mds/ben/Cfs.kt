/*
 * Carries a debug flag and an app id string as configuration.
 */
package com.bravanix.ad.mds.ben

data class Cfs(
    val isDebug: Boolean,
    val gromoreppId: String
)
