/*
 * Static overlay that inflates a parser layout and shows it at once. It ignores the player's
 * callbacks, so its visibility changes only through show and hide, called by the code that owns
 * it.
 */
package cn.talroro.onlinevideo;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import cn.talroro.R;

import xyz.doikki.videoplayer.controller.ControlWrapper;
import xyz.doikki.videoplayer.controller.IControlComponent;

public class ParserView extends FrameLayout implements IControlComponent {

    public ParserView(@NonNull Context context) {
        this(context, null);
    }

    public ParserView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ParserView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.setVisibility(VISIBLE);
        LayoutInflater.from(getContext()).inflate(R.layout.layout_parser_control_view,this,true);
    }

    @Override
    public void attach(@NonNull ControlWrapper controlWrapper) {
    }

    @Override
    public void onPlayStateChanged(int playState) {
    }

    @Override
    public void onPlayerStateChanged(int playerState) {
    }

    @Override
    public void setProgress(int duration, int position) {
    }

    @Override
    public void onLockStateChanged(boolean isLocked) {
        // Forwards to onVisibilityChanged, which does nothing, so locking leaves this view
        // unchanged.
        onVisibilityChanged(!isLocked, null);
    }

    @Override
    public void onVisibilityChanged(boolean isVisible, Animation anim) {
    }

    @Override
    public View getView() {
        return this;
    }

    public void show() {
        this.setVisibility(VISIBLE);
    }

    public void hide() {
        this.setVisibility(GONE);
    }
}
