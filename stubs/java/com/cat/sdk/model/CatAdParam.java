// Stand-in for the cat mediation SDK: the parameters of a place-config request (app key, place id).
package com.cat.sdk.model;

public class CatAdParam {
    private final String appkey;
    private final String adPlaceID;

    private CatAdParam(Builder builder) {
        this.appkey = builder.appkey;
        this.adPlaceID = builder.adPlaceID;
    }

    public String getAdPlaceID() {
        return adPlaceID;
    }

    public static class Builder {
        private String appkey;
        private String adPlaceID;

        public Builder setAppkey(String appkey) {
            this.appkey = appkey;
            return this;
        }

        public Builder setAdPlaceID(String adPlaceID) {
            this.adPlaceID = adPlaceID;
            return this;
        }

        public CatAdParam build() {
            return new CatAdParam(this);
        }
    }
}
