// Stand-in for the Pangle short-drama SDK (DJX): privacy switches the app answers.
package com.bytedance.sdk.djx;

public abstract class IDJXPrivacyController {
    public boolean isTeenagerMode() {
        return false;
    }
}
