// Stand-in for the Pangle short-drama SDK (DJX): init remembers the config, start succeeds at once, widgets are plain pages (StandInDramaFragment).
package com.bytedance.sdk.djx;

import android.content.Context;

import androidx.fragment.app.Fragment;

import com.bytedance.sdk.djx.model.DJXDramaDetailConfig;
import com.bytedance.sdk.djx.params.DJXWidgetDramaHomeParams;
import com.bytedance.sdk.djx.params.DJXWidgetDrawParams;

public final class DJXSdk {
    private static DJXSdkConfig config;
    private static boolean started;
    private static final IDJXWidgetFactory factory = new IDJXWidgetFactory() {
        @Override
        public IDJXWidget createDraw(DJXWidgetDrawParams params) {
            return widget(params.getDetailConfig());
        }

        @Override
        public IDJXWidget createDramaHome(DJXWidgetDramaHomeParams params) {
            return widget(params.getDetailConfig());
        }
    };

    private DJXSdk() {
    }

    public static void init(Context context, String settingFile, DJXSdkConfig sdkConfig) {
        config = sdkConfig;
    }

    /** Succeeds at once once init has been given a config; fails otherwise. */
    public static void start(StartListener listener) {
        if (config == null) {
            listener.onStartComplete(false, "DJXSdk.init was not called");
        } else {
            started = true;
            listener.onStartComplete(true, "success");
        }
    }

    /** True once start has succeeded. */
    public static boolean isStartSuccess() {
        return started;
    }

    public static IDJXWidgetFactory factory() {
        return factory;
    }

    private static IDJXWidget widget(DJXDramaDetailConfig config) {
        final Fragment fragment = new StandInDramaFragment(config);
        return () -> fragment;
    }

    public interface StartListener {
        void onStartComplete(boolean success, String msg);
    }
}
