// Stand-in for the Pangle (CSJ) open ad SDK (GroMore mediation): the user info the app gives for traffic segments.
package com.bytedance.sdk.openadsdk.mediation.init;

public abstract class MediationConfigUserInfoForSegment {
    public abstract String getUserId();
}
