package cn.talroro

import xyz.doikki.videoplayer.exo.ExoMediaPlayerFactory
import xyz.doikki.videoplayer.player.AndroidMediaPlayerFactory
import xyz.doikki.videoplayer.player.VideoView

/**
 * Chooses the playback engine of a player by the source's kernel: "1" (local files and live
 * streams) uses the system MediaPlayer, anything else ExoPlayer.
 */
object MyPlayerManager {

    fun <T : VideoView> checktFactory(kernel: String, view: T): T {
        if (kernel == "1") {
            view.setPlayerFactory(AndroidMediaPlayerFactory.create())
        } else {
            view.setPlayerFactory(ExoMediaPlayerFactory.create())
        }
        return view
    }
}
