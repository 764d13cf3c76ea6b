/*
 * Shared click listener whose onClick only reads VideoDetailFragment.DEFAULT_TYPE into a local and
 * takes no action on the view.
 */
package app.callbacks;

import android.view.View;

import cn.talroro.VideoDetailFragment;

public final class FragmentClickListener implements View.OnClickListener {
    public static final FragmentClickListener INSTANCE = new FragmentClickListener();

    @Override
    public void onClick(View view) {
        int defaultType = VideoDetailFragment.DEFAULT_TYPE;
    }
}
