package cn.talroro.cast;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;

import cn.talroro.R;

/**
 * Cast bar laid over the player while a DLNA device plays the video: device name, play/pause,
 * next episode, change source, change device, stop casting and a seek bar in seconds. Button
 * types reported to the listener: 1 source, 2 stop, 3 devices, 4 play/pause, 5 next.
 */
public class CastControlView extends FrameLayout {

    private final TextView titleText;
    private final ImageView playButton;
    private final SeekBar seekBar;
    private CastControlChangeListener listener;

    public CastControlView(@NonNull Context context) {
        super(context);
        setVisibility(GONE);
        LayoutInflater.from(context).inflate(R.layout.layout_cast_control_view, this, true);
        titleText = findViewById(R.id.tv_cast_title);
        playButton = findViewById(R.id.iv_cast_play);
        seekBar = findViewById(R.id.sb_cast);
        findViewById(R.id.tv_cast_source).setOnClickListener(v -> click(1));
        findViewById(R.id.tv_cast_stop).setOnClickListener(v -> click(2));
        findViewById(R.id.tv_cast_devices).setOnClickListener(v -> click(3));
        playButton.setOnClickListener(v -> click(4));
        findViewById(R.id.tv_cast_next).setOnClickListener(v -> click(5));
        seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar bar, int progress, boolean fromUser) {
            }

            @Override
            public void onStartTrackingTouch(SeekBar bar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar bar) {
                if (listener != null) {
                    listener.onProgressChanged(bar.getProgress());
                }
            }
        });
    }

    private void click(int type) {
        if (listener != null) {
            listener.onClickListener(type);
        }
    }

    public void setCastControlChangeListener(CastControlChangeListener listener) {
        this.listener = listener;
    }

    /**
     * Play/pause icon.
     */
    public void setImageResource(int resId) {
        playButton.setImageResource(resId);
    }

    public void setTvTitle(String title) {
        titleText.setText(title);
    }

    /**
     * Length and position of the cast video, in seconds.
     */
    public void setSbCast(int max, int progress) {
        seekBar.setMax(max);
        seekBar.setProgress(progress);
    }

    public interface CastControlChangeListener {
        void onProgressChanged(int progress);

        void onClickListener(int type);
    }
}
