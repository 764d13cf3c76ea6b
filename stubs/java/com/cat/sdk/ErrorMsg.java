// Stand-in for the cat mediation SDK: the error codes and messages its ad types report to onLoadADFails.
package com.cat.sdk;

public class ErrorMsg {
    public static final int INIT_ERROR = 1001;
    public static final String SDKINIT_ERROR = "sdk is not initialized";
    public static final int PLACEID_NULL = 1002;
    public static final String PLACE_EMPTY = "place id is empty";
    public static final int ADCONFIG_NULL = 1003;
    public static final String ADCONFIG_ERROR = "no ad config for the place";
}
