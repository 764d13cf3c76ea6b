// Stand-in for the cat mediation SDK: one channel entry of the app config (channel code AC, its app id AI and key AK; RP 1 turns report pings off).
package com.cat.sdk.model;

public class AppItem {
    private String AC;
    private String AI;
    private String AK;
    private int RP;

    public String getAC() {
        return AC;
    }

    public String getAI() {
        return AI;
    }

    public String getAK() {
        return AK;
    }

    public int getRP() {
        return RP;
    }
}
