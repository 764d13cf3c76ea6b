// Stand-in for the Pangle short-drama SDK (DJX): the way an unlock was earned.
package com.bytedance.sdk.djx.model;

public enum DJXDramaUnlockMethod {
    METHOD_AD
}
