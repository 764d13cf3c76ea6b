// Stand-in for the evvitra ad SDK: the privacy answers the app supplies at init.
package cn.evvitra.ad.inland.base.util.init;

public abstract class EvvitraPrivateController {
    public abstract EvvitraLocation getLocation();

    public abstract String getOaid();

    public abstract String getIP();

    public abstract String getImei();

    public abstract boolean isCanUsePhoneState();

    public abstract boolean isCanUseLocation();

    public abstract boolean isCanUseGaid();

    public abstract boolean isCanUseIP();
}
