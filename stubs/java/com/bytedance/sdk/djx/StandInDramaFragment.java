// Stand-in for the Pangle short-drama SDK (DJX): a drama widget's page, one drama whose episodes play on with a tap.
package com.bytedance.sdk.djx;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.bytedance.sdk.djx.model.DJXDrama;
import com.bytedance.sdk.djx.model.DJXDramaDetailConfig;

/**
 * Plays a drama of EPISODES episodes from the first: the config's free episodes play at once; "下一集" past them
 * runs the app's unlock flow (unlockFlowStart, then unlockFlowEnd), and the episodes the app confirms open.
 */
public class StandInDramaFragment extends Fragment {
    static final int EPISODES = 6;
    private final DJXDramaDetailConfig config;
    private final DJXDrama drama = new DJXDrama();
    private int episode = 1;
    private int open;
    private TextView state;

    public StandInDramaFragment() {
        this(null);
    }

    StandInDramaFragment(DJXDramaDetailConfig config) {
        this.config = config;
        drama.id = 1;
        open = config == null ? EPISODES : config.getFreeSet();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        LinearLayout page = new LinearLayout(inflater.getContext());
        page.setOrientation(LinearLayout.VERTICAL);
        state = new TextView(inflater.getContext());
        Button next = new Button(inflater.getContext());
        next.setText("下一集");
        next.setOnClickListener(v -> next());
        page.addView(state);
        page.addView(next);
        show();
        return page;
    }

    private void next() {
        if (episode == EPISODES) return;
        if (episode + 1 > open && config != null && config.getUnlockListener() != null) {
            config.getUnlockListener().unlockFlowStart(drama, info -> {
                if (!info.isCancelUnlock()) open = Math.min(EPISODES, open + info.getLockSet());
            }, null);
            config.getUnlockListener().unlockFlowEnd(drama, null, null);
        }
        if (episode + 1 <= open) episode++;
        show();
    }

    private void show() {
        state.setText("第" + episode + "集 / 共" + EPISODES + "集，已解锁" + open + "集");
    }
}
