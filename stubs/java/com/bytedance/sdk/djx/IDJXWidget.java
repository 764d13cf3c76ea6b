// Stand-in for the Pangle short-drama SDK (DJX): a widget whose page the app hosts as a fragment.
package com.bytedance.sdk.djx;

import androidx.fragment.app.Fragment;

public interface IDJXWidget {
    Fragment getFragment();
}
