/*
 * Click listener tied to one LiveControlView: a click resolves the view's context to an Activity
 * through PlayerUtils.scanForActivity and finishes that Activity.
 */
package app.live.observer;

import android.view.View;

import cn.talroro.live.LiveControlView;

import com.welvovel.base.util.PlayerUtils;

public final class LiveControlClickListener implements View.OnClickListener {
    public final LiveControlView control;

    public LiveControlClickListener(LiveControlView control) {
        this.control = control;
    }

    @Override
    public void onClick(View view) {
        PlayerUtils.scanForActivity(control.getContext()).finish();
    }
}
