// Stand-in for the cat mediation SDK: one channel entry of a place's waterfall (place id, channel code SC, channel slot PP).
package com.cat.sdk.model;

public class PlaceAdData {
    private final String placeId;
    private final String SC;
    private final String PP;

    public PlaceAdData(String placeId, String SC, String PP) {
        this.placeId = placeId;
        this.SC = SC;
        this.PP = PP;
    }
}
