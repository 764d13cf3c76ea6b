// Stand-in for the Pangle (CSJ) open ad SDK (GroMore mediation): the mediation part of the SDK config.
package com.bytedance.sdk.openadsdk.mediation.init;

public final class MediationConfig {
    private MediationConfigUserInfoForSegment userInfoForSegment;

    private MediationConfig() {
    }

    public static class Builder {
        private final MediationConfig config = new MediationConfig();

        public Builder setMediationConfigUserInfoForSegment(MediationConfigUserInfoForSegment userInfo) {
            config.userInfoForSegment = userInfo;
            return this;
        }

        public MediationConfig build() {
            return config;
        }
    }
}
