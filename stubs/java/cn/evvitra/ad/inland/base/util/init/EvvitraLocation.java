// Stand-in for the evvitra ad SDK: a location the app may hand it (latitude, longitude, accuracy).
package cn.evvitra.ad.inland.base.util.init;

public class EvvitraLocation {
    private final double latitude;
    private final double longitude;
    private final double accuracy;

    public EvvitraLocation(double latitude, double longitude, double accuracy) {
        this.latitude = latitude;
        this.longitude = longitude;
        this.accuracy = accuracy;
    }
}
