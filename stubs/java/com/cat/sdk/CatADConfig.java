// Stand-in for the cat mediation SDK: its process-wide settings (debug flag).
package com.cat.sdk;

public class CatADConfig {
    private static CatADConfig instance;
    private boolean debug;

    private CatADConfig() {
    }

    public static synchronized CatADConfig getInstance() {
        if (instance == null) {
            instance = new CatADConfig();
        }
        return instance;
    }

    public void setDebug(boolean debug) {
        this.debug = debug;
    }
}
