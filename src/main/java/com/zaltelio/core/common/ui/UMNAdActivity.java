/*
 * Shows a feedback view as the whole content of this activity. onCreate builds a FeedBackView and
 * hands it the tracking map passed in the launching Intent. The activity finishes as soon as the
 * user picks an option or cancels. setFullscreen holds window setup that hides the system bars
 * across Android versions.
 */
package com.zaltelio.core.common.ui;

import android.app.Activity;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.WindowInsets;
import android.view.WindowInsetsController;
import android.view.WindowManager;

import androidx.annotation.Nullable;

import com.zaltelio.core.common.ui.feedback.DislikeCallback;
import com.zaltelio.core.common.ui.feedback.FeedBackView;

import java.util.HashMap;

public class UMNAdActivity extends Activity {
    private static final String TAG = "UbixAdActivity";

    private void setFeedBackView() {
        FeedBackView feedBackView = new FeedBackView(UMNAdActivity.this);
        // The launching Intent must put a HashMap<String, String> under the "trackInfo" extra; a
        // missing extra gives null here, and any other Serializable type fails this cast with a
        // ClassCastException.
        HashMap<String, String> trackInfo= (HashMap) getIntent().getSerializableExtra("trackInfo");
        feedBackView.setTrackingInfo(trackInfo);
        feedBackView.setDislikeCallback(new DislikeCallback() {
            @Override
            public void onSelected(int position, String value) {
                // Both callbacks close the activity; the chosen position and value are not used
                // here.
                finish();
            }

            @Override
            public void onCancel() {
                finish();
            }
        });
        setContentView(feedBackView);
    }


    private void setFullscreen() {
        // From Android P (API 28) the window may draw into display cutouts on the short edges of
        // the screen.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            getWindow().getAttributes().layoutInDisplayCutoutMode =
                    WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES;
        }
        // From API 30 the insets controller hides the status and navigation bars, and a swipe
        // shows them briefly; older versions use the system UI visibility flags with immersive
        // mode instead.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            getWindow().setDecorFitsSystemWindows(false);
            getWindow().getInsetsController().hide(WindowInsets.Type.statusBars() | WindowInsets.Type.navigationBars());
            getWindow().getInsetsController().setSystemBarsBehavior(WindowInsetsController.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE);
            getWindow().getDecorView().setSystemUiVisibility(
                    View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                            | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        } else {
            getWindow().getDecorView().setSystemUiVisibility(
                    View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                            | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                            | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                            // Set the content to appear under the system bars so that the
                            // content doesn't resize when the system bars hide and show.
                            | View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                            // Hide the nav bar and status bar
                            | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                            | View.SYSTEM_UI_FLAG_FULLSCREEN
                            | View.SYSTEM_UI_FLAG_IMMERSIVE
            );
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // Activity requires super.onCreate to be called; the feedback view is built only after it.
        super.onCreate(savedInstanceState);
        setFeedBackView();
    }
}
