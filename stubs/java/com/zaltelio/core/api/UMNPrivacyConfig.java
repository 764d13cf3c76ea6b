// Stand-in for the UMN ("ubix") mediation SDK: the privacy switches an app may override; by default every use is allowed and nothing is supplied.
package com.zaltelio.core.api;

import android.location.Location;

import java.util.List;

public class UMNPrivacyConfig {
    public boolean appList() {
        return true;
    }

    public boolean isO() {
        return true;
    }

    public boolean isCanUseLocation() {
        return true;
    }

    public boolean isA() {
        return true;
    }

    public boolean isCanUseWriteExternal() {
        return true;
    }

    public boolean isW() {
        return true;
    }

    public boolean isCanUseMacAddress() {
        return true;
    }

    public boolean isCanUsePhoneState() {
        return true;
    }

    public Location getLocation() {
        return null;
    }

    public String getDevImei() {
        return null;
    }

    public String getMacAddress() {
        return null;
    }

    public List<String> getAppList() {
        return null;
    }

    public boolean isProgrammaticRecommend() {
        return true;
    }

    public boolean isLimitPersonalAds() {
        return false;
    }

    public String getO() {
        return null;
    }

    public String getA() {
        return null;
    }
}
