// Stand-in for the Pangle short-drama SDK (DJX): a drama as handed to the app's listeners.
package com.bytedance.sdk.djx.model;

public class DJXDrama {
    public long id;
}
