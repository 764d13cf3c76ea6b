// Stand-in for the Pangle short-drama SDK (DJX): the SDK config given to DJXSdk.init.
package com.bytedance.sdk.djx;

public final class DJXSdkConfig {
    private boolean debug;
    private boolean newUser;
    private IDJXPrivacyController privacyController;

    private DJXSdkConfig() {
    }

    public IDJXPrivacyController getPrivacyController() {
        return privacyController;
    }

    public void setPrivacyController(IDJXPrivacyController privacyController) {
        this.privacyController = privacyController;
    }

    public static class Builder {
        private final DJXSdkConfig config = new DJXSdkConfig();

        public Builder debug(boolean debug) {
            config.debug = debug;
            return this;
        }

        public Builder newUser(boolean newUser) {
            config.newUser = newUser;
            return this;
        }

        public DJXSdkConfig build() {
            return config;
        }
    }
}
