// Stand-in for the Pangle short-drama SDK (DJX): listener for drama playback events (the stand-in widgets report none).
package com.bytedance.sdk.djx.interfaces.listener;

public abstract class IDJXDramaListener {
}
