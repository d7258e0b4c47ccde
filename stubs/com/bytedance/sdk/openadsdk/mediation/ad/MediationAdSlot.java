/*
 * Stand-in for the ad SDK's mediation settings of an ad request. The stand-in service fills no
 * slot, so the builder does not keep the settings.
 */
package com.bytedance.sdk.openadsdk.mediation.ad;

public final class MediationAdSlot implements IMediationAdSlot {

    private MediationAdSlot() {
    }

    public static class Builder {
        public Builder setMuted(boolean muted) {
            return this;
        }

        public Builder setVolume(float volume) {
            return this;
        }

        public Builder setBidNotify(boolean bidNotify) {
            return this;
        }

        public Builder setExtraObject(String key, Object value) {
            return this;
        }

        public MediationAdSlot build() {
            return new MediationAdSlot();
        }
    }
}
