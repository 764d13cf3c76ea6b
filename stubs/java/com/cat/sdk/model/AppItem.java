// Stand-in for the cat mediation SDK: one channel entry of the app config (RP 1 turns report pings off).
package com.cat.sdk.model;

public class AppItem {
    private int RP;

    public int getRP() {
        return RP;
    }
}
