// Stand-in for the cat mediation SDK: the init config SadManager.initAd reads (app key, OAID, debug logging).
package com.cat.sdk;

public class ADMConfig {
    private final String appKey;
    private final String oaid;
    private final boolean debug;

    public ADMConfig(String appKey, String oaid, boolean debug) {
        this.appKey = appKey;
        this.oaid = oaid;
        this.debug = debug;
    }

    public String getAppKey() {
        return appKey;
    }

    public String getOaid() {
        return oaid;
    }

    public boolean isDebug() {
        return debug;
    }
}
