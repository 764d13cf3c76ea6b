/*
 * Shows a start-of-video ad overlay: a container that holds the ad views, plus a close label that
 * counts down. startAd(num, listener) stores the finish listener, reads the skip delay from
 * AppConfig, makes the overlay visible, builds a tick listener and restarts the shared
 * CountDownTimerUtil countdown for num seconds. Each tick sets isFinish and rewrites the label,
 * first with a "skip in" wait and then as a skip button. The overlay closes in two ways: the
 * countdown ends, or the label is tapped while isFinish is true. Either way the finish listener is
 * called and then set to null, so the other path cannot call it again.
 */
package xyz.doikki.videoplayer.ad;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.welvovel.base.AppConfig;
import com.welvovel.base.R;

public class VideoStartADView extends FrameLayout {

    public OnFinishAdListener onFinishAdListener;

    private TextView close_ad;

    private ViewGroup adViewGroup;

   /**
    * Self-reference that the anonymous click handler uses to hide this view.
    */
   public VideoStartADView videoStartADView;

    //需要跳过前的时间
    public int finishTime;

    // 广告总的播放时间
    public int numTime;
    //是否可跳过了
    public boolean isFinish;

    /**
     * Replaced on every startAd(num, ...) call. The no-argument startAd passes whichever listener
     * is current at that moment.
     */
    public CountDownTimerUtil.OnCountDownTimerListener listener;


    public VideoStartADView(@NonNull Context context) {
        super(context);

        setVisibility(GONE);
        LayoutInflater.from(getContext()).inflate(R.layout.frame_video_start_ad, this, true);
        videoStartADView = this;
        adViewGroup = findViewById(R.id.express_ad_container);
        close_ad = findViewById(R.id.close_ad);

        close_ad.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                // The view hides and the listener is notified only when skipping is allowed.
                if (isFinish) {
                    setVisibility(GONE);
                    // Clearing the container and setting the listener to null after calling it
                    // mean that a later countdown finish calls onFinish no second time.
                    if (onFinishAdListener != null) {
                        videoStartADView.setVisibility(GONE);
                        adViewGroup.removeAllViews();
                        onFinishAdListener.onFinish();
                        onFinishAdListener = null;
                    }

                }
            }
        });

        // Defaults before any startAd: a 5-second skip delay, with skipping allowed, so tapping
        // close works before any tick has run.
        finishTime = 5;
        isFinish = true;
        // Default listener, used by the no-argument startAd until startAd(num, ...) replaces it.
        // Unlike that version, its onFinish leaves the ad container as it is.
        listener = new CountDownTimerUtil.OnCountDownTimerListener() {
            @Override
            public void onFinish() {
                setVisibility(GONE);
                if (close_ad != null && onFinishAdListener != null) {
                    onFinishAdListener.onFinish();

                }
                onFinishAdListener = null;
            }

            @Override
            public void onTick(long millisUntilFinished) {
                // Seconds left before skipping is allowed, computed as skip delay minus elapsed
                // seconds. Example: finishTime 5, numTime 15, millisUntilFinished 12000 gives 5 -
                // (15 - 12) = 2, so the label shows the wait and the skip is blocked. At 9000 the
                // result is -1, and skipping becomes allowed.
                long time = (finishTime - (numTime - (millisUntilFinished / 1000)));
                if (close_ad != null) {
                    if (time > 0) {
                        if (isFinish) {
                            isFinish = false;
                        }
                        close_ad.setText(String.format("%s%s%s%s", millisUntilFinished / 1000, "s |可在 ", time, "s后跳过"));
                    } else {
                        if (!isFinish) {
                            isFinish = true;
                        }
                        close_ad.setText(String.format("%s%s", millisUntilFinished / 1000, "s | 跳过"));
                    }
                }
            }
        };

    }

    /**
     * Stops the shared countdown through the utility; this view holds no timer of its own.
     */
    public void StopCountDown() {
        CountDownTimerUtil.StopCountDown();
    }

    public ViewGroup getADViewGroup() {
        return adViewGroup;
    }

    /**
     * num is the total ad length in seconds, and the countdown runs for num * 1000 ms.
     */
    public void startAd(int num, OnFinishAdListener onFinishAdListener) {
        this.onFinishAdListener = onFinishAdListener;
        // The skip delay comes from the app configuration on each start, replacing the default of
        // 5.
        finishTime = AppConfig.INSTANCE.getConfigInfo().getSkip_seconds();
        numTime = num;
        setVisibility(VISIBLE);

        listener = null;
        listener = new CountDownTimerUtil.OnCountDownTimerListener() {
            @Override
            public void onFinish() {
                setVisibility(GONE);
                if (close_ad != null && VideoStartADView.this.onFinishAdListener != null) {
                    VideoStartADView.this.onFinishAdListener.onFinish();
                    adViewGroup.removeAllViews();
                    VideoStartADView.this.onFinishAdListener = null;
                }
            }

            @Override
            public void onTick(long millisUntilFinished) {
                long time = (finishTime - (numTime - (millisUntilFinished / 1000)));
                if (close_ad != null) {
                    if (time > 0) {
                        if (isFinish) {
                            isFinish = false;
                        }
                        close_ad.setText(String.format("%s%s%s%s", millisUntilFinished / 1000, "s |可在 ", time, "s后跳过"));
                    } else {
                        if (!isFinish) {
                            isFinish = true;
                        }
                        close_ad.setText(String.format("%s%s", millisUntilFinished / 1000, "s | 跳过"));
                    }
                }
            }
        };
        // Any earlier countdown is stopped before this one starts with the new listener.
        CountDownTimerUtil.StopCountDown();
        CountDownTimerUtil.StartToCountDown(num * 1000, listener);
    }


    /**
     * Passes -1L together with the current listener to the utility.
     */
    public void startAd() {
        CountDownTimerUtil.StartToCountDown(-1L, listener);
    }


    /**
     * Called from the close tap or from the countdown finish, whichever comes first; both paths
     * then set the field to null.
     */
    public interface OnFinishAdListener {
        void onFinish();
    }
}
