// Stand-in for the UMN ("ubix") mediation SDK: its init config (app id, debug, privacy switches).
package com.zaltelio.core.api;

public class UMNAdConfig {
    public final String appId;
    public final boolean debug;
    public final UMNPrivacyConfig privacyConfig;

    private UMNAdConfig(Builder builder) {
        this.appId = builder.appId;
        this.debug = builder.debug;
        this.privacyConfig = builder.privacyConfig;
    }

    public static class Builder {
        private String appId;
        private boolean debug;
        private UMNPrivacyConfig privacyConfig = new UMNPrivacyConfig();

        public Builder setAppId(String appId) {
            this.appId = appId;
            return this;
        }

        public Builder setDebug(boolean debug) {
            this.debug = debug;
            return this;
        }

        public Builder setPrivacyConfig(UMNPrivacyConfig privacyConfig) {
            this.privacyConfig = privacyConfig;
            return this;
        }

        public UMNAdConfig build() {
            return new UMNAdConfig(this);
        }
    }
}
