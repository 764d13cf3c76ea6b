/*
 * Click listener that opens its stored URL in whatever activity handles an ACTION_VIEW intent,
 * started through ActivityUtils; apart from reading AvVideoController.KEY_SPEED_INDEX into a
 * local, the clicked view is ignored.
 */
package app.ui.player;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import cn.talroro.normal.AvVideoController;

import com.blankj.utilcode.util.ActivityUtils;

public final class OpenUrlClickListener implements View.OnClickListener {
    public final String url;

    public OpenUrlClickListener(String url) {
        this.url = url;
    }

    @Override
    public void onClick(View view) {
        String speedIndexKey = AvVideoController.KEY_SPEED_INDEX;
        ActivityUtils.startActivity(new Intent("android.intent.action.VIEW", Uri.parse(url)));
    }
}
