/*
 * Video controller for live playback. It assembles the library's complete, error, prepare and
 * gesture components together with a LiveControlView, and forwards source and title text to that
 * view. controlView is assigned only in addControlComponent(listener), so that call has to come
 * before setSource or setTitle.
 */
package cn.talroro.live;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import cn.talroro.normal.ControllerClickListener;

import xyz.doikki.videocontroller.component.CompleteView;
import xyz.doikki.videocontroller.component.ErrorView;
import xyz.doikki.videocontroller.component.GestureView;
import xyz.doikki.videocontroller.component.PrepareView;
import xyz.doikki.videoplayer.controller.GestureVideoController;

public class LiveController extends GestureVideoController {
    public LiveControlView controlView;

    public LiveController(@NonNull Context context) {
        super(context);
    }

    public LiveController(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }
    @Override
    public int getLayoutId() {
        return 0;
    }
    /**
     * Components are added in order: complete, error and prepare first, then the live overlay,
     * then gestures. The click listener is handed to the overlay for its source label.
     */
    public void addControlComponent(ControllerClickListener clickListener) {

        //加入应用本身的各个界面
        CompleteView completeView = new CompleteView(getContext());
        ErrorView errorView = new ErrorView(getContext());
        PrepareView prepareView = new PrepareView(getContext());

        // The prepare view is set up to start on click before it is registered.
        prepareView.setClickStart();
        addControlComponent(completeView, errorView, prepareView);

        controlView = new LiveControlView(getContext());
        controlView.setControllerClickListener(clickListener);
        addControlComponent(controlView);
        addControlComponent(new GestureView(getContext()));
        // Passes false to setCanChangePosition; the local controller leaves this at the base
        // default.
        setCanChangePosition(false);


    }

    /**
     * Puts the number after a fixed label, so 2 is shown as that label followed by 2.
     */
    public void setSource(int source){
        String s = "线路"+source;
        controlView.setSource(s);
    }

    public void setTitle(String name){
        controlView.setTitle(name);
    }

    @Override
    public void initView() {
        super.initView();
    }

}
