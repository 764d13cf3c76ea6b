// Stand-in for the Pangle (CSJ) open ad SDK: constants used in ad requests.
package com.bytedance.sdk.openadsdk;

public final class TTAdConstant {
    public static final int VERTICAL = 1;

    private TTAdConstant() {
    }
}
