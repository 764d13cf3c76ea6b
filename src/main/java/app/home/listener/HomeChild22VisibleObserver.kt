/*
 * Maps a null flag to false. False always calls initVideo(false), while true calls initVideo(true)
 * only when the fragment's isShowView is set.
 */
package app.home.listener

import androidx.lifecycle.Observer
import cn.melnoto.main.page.main.home.HomeChild22Fragment

class HomeChild22VisibleObserver(private val fragment: HomeChild22Fragment) : Observer<Boolean?> {

    override fun onChanged(value: Boolean?) {
        val it = value == true
        with(fragment) {
            if (it) {
                if (isShowView) {
                    initVideo(it)
                }
            } else {
                initVideo(it)
            }
        }
    }
}
