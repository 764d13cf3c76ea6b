// Stand-in for the cat mediation SDK: one reward video tier of a slot (channel code SC, level SL, channel slot PP).
package com.cat.sdk.model;

public class RewardItem {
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
