/*
 * Click listener for a LocalControlView; on click it resolves the control's context to its
 * Activity with PlayerUtils.scanForActivity and calls finish on it.
 */
package app.local.observer;

import android.view.View;

import cn.talroro.localvideo.LocalControlView;

import com.welvovel.base.util.PlayerUtils;

public final class LocalControlClickListener implements View.OnClickListener {
    public final LocalControlView control;

    public LocalControlClickListener(LocalControlView control) {
        this.control = control;
    }

    @Override
    public void onClick(View view) {
        PlayerUtils.scanForActivity(control.getContext()).finish();
    }
}
