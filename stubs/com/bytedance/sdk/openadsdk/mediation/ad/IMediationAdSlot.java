/*
 * Stand-in for the ad SDK's mediation part of an ad request (see MediationAdSlot).
 */
package com.bytedance.sdk.openadsdk.mediation.ad;

public interface IMediationAdSlot {
}
