/*
 * Stateless PermissionUtils theme callback, shared through INSTANCE, that switches the newly
 * created activity to full-screen mode with ScreenUtils.setFullScreen when onActivityCreate runs.
 */
package app.callbacks;

import android.app.Activity;

import cn.talroro.VideoDetailsActivity;

import com.blankj.utilcode.util.PermissionUtils;
import com.blankj.utilcode.util.ScreenUtils;

public final class FullScreenCallback implements PermissionUtils.ThemeCallback {
    public static final FullScreenCallback INSTANCE = new FullScreenCallback();

    @Override
    public void onActivityCreate(Activity activity) {
        int defaultValue = VideoDetailsActivity.DEFAULT_INT;
        ScreenUtils.setFullScreen(activity);
    }
}
