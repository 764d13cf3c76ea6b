/*
 * Shows a full-frame overlay, inflated from the play-ad layout and hidden at first, that offers
 * two choices before playback: watch an ad or play the source directly. Each button sends its tap
 * to the listener given to the constructor. startAd and stopAd only switch the overlay between
 * visible and gone.
 */
package xyz.doikki.videoplayer.ad;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;

import com.welvovel.base.R;

public class VideoPlayADView extends FrameLayout {

    /**
     * Assigned at the end of the constructor. The click handlers read this field when tapped, not
     * when they are wired up, so setting it after them still takes effect.
     */
    public OnPlayADListener onFinishAdListener;

    public VideoPlayADView videoStartADView;

    public VideoPlayADView(@NonNull Context context , OnPlayADListener onFinishAdListener) {
        super(context);
        
        setVisibility(GONE);
        
        LayoutInflater.from(getContext()).inflate(R.layout.frame_video_play_ad, this, true);
        videoStartADView = this;

        findViewById(R.id.tv_show_ad).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                VideoPlayADView.this.onFinishAdListener.onShowAd();
            }
        });

        findViewById(R.id.tv_play_source).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                VideoPlayADView.this.onFinishAdListener.onPlaySource();
            }
        });


        this.onFinishAdListener = onFinishAdListener;
    }

    /**
     * Showing or hiding is the only effect; the listener and the layout are left untouched.
     */
    public void startAd() {
        setVisibility(VISIBLE);
    }


    public void stopAd() {
        setVisibility(GONE);
    }

    /**
     * onShowAd is called from the tv_show_ad button and onPlaySource from the tv_play_source
     * button.
     */
    public interface OnPlayADListener {
        void onShowAd();
        void onPlaySource();
    }


}
