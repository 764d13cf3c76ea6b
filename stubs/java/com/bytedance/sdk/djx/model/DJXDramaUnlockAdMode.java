// Stand-in for the Pangle short-drama SDK (DJX): how episodes are unlocked by ads.
package com.bytedance.sdk.djx.model;

public enum DJXDramaUnlockAdMode {
    MODE_COMMON
}
