/*
 * Stand-in for the ad SDK's fallback splash request description (network name, slot id, app id,
 * app key). The stand-in service never falls back to another network, so nothing is kept.
 */
package com.bytedance.sdk.openadsdk.mediation.ad;

public abstract class MediationSplashRequestInfo {

    public MediationSplashRequestInfo(String adnName, String adnSlotId, String appId, String appKey) {
    }
}
