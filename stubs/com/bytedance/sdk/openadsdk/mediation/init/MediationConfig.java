/*
 * Stand-in for the ad SDK's mediation start-up settings. The stand-in service needs none of them,
 * so the builder does not keep them.
 */
package com.bytedance.sdk.openadsdk.mediation.init;

public final class MediationConfig {

    private MediationConfig() {
    }

    public static class Builder {
        public Builder setMediationConfigUserInfoForSegment(MediationConfigUserInfoForSegment userInfo) {
            return this;
        }

        public MediationConfig build() {
            return new MediationConfig();
        }
    }
}
