/*
 * Launches the video details screen for a vod id, first stopping and resetting the shared
 * picture-in-picture float window, with a right slide-in transition.
 */
package cn.talroro

import android.content.Intent

import cn.talroro.pip.PIPManager

import com.blankj.utilcode.util.ActivityUtils
import com.welvovel.base.BaseApp

object PlayerActivityConfig {

    /**
     * Intent extra key under which the vod id string is passed to the details activity.
     */
    const val KEY_VOD_ID = "KEY_VOD_ID"

    fun startBySearchResult(vodId: String) {
        val intent = Intent(BaseApp.getInstance(), VideoDetailsActivity::class.java)
        intent.putExtra(KEY_VOD_ID,vodId)
        PIPManager.getInstance().stopFloatWindow()
        PIPManager.getInstance().reset()
        ActivityUtils.startActivity(intent, R.anim.slide_in_right, R.anim.no_anim)
    }
}
