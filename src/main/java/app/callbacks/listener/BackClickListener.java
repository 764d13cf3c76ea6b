package app.callbacks.listener;

import android.view.View;

import cn.talroro.onlinevideo.OnlineControlView;

import com.welvovel.base.util.PlayerUtils;

/**
 * Back button of the online control: closes the activity that hosts the control.
 */
public final class BackClickListener implements View.OnClickListener {
    public final OnlineControlView control;

    public BackClickListener(OnlineControlView control) {
        this.control = control;
    }

    @Override
    public void onClick(View view) {
        PlayerUtils.scanForActivity(control.getContext()).finish();
    }
}
