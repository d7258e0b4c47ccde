/*
 * Stand-in for the ad SDK's mediation manager of a loaded ad: readiness, the eCPM of the shown ad,
 * and release.
 */
package com.bytedance.sdk.openadsdk.mediation.manager;

public interface MediationBaseManager {

    boolean isReady();

    MediationAdEcpmInfo getShowEcpm();

    void destroy();
}
