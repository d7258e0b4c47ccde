/*
 * Stand-in for the ad SDK's eCPM information of a shown ad (ad source slot, request id, eCPM text).
 */
package com.bytedance.sdk.openadsdk.mediation.manager;

public interface MediationAdEcpmInfo {

    String getSlotId();

    String getRequestId();

    String getEcpm();
}
