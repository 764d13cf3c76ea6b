package cn.talroro.normal;

import android.view.View;

/**
 * Click on one of a player control's buttons; the receiver tells them apart by view id.
 */
public interface ControllerClickListener {
    void onClick(View v);
}
