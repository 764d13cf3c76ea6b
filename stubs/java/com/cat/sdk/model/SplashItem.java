// Stand-in for the cat mediation SDK: one splash tier of a slot (channel code SC, level SL, channel slot PP).
package com.cat.sdk.model;

public class SplashItem {
    private String SC;
    private int SL;
    private String PP;

    public String getSC() {
        return SC;
    }

    public int getSL() {
        return SL;
    }

    public String getPP() {
        return PP;
    }
}
