package cn.talroro.download

import android.view.View

/**
 * One episode in the download grid: its name, its index in the source's url list and the click
 * handler. isSelected means queued or downloading, finished means already cached.
 */
class Square(val name: String, val urlIndex: Int, val click: View.OnClickListener) {
    var isSelected = false
    var finished = false
}
