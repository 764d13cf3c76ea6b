/*
 * Reacts to a Boolean LiveData change: when it turns true, asks the fragment's view model to load
 * the video list using the fragment's current filter and page fields.
 */
package app.special.listeners

import androidx.lifecycle.Observer
import cn.melnoto.main.page.main.MainViewModel
import cn.melnoto.main.page.videos.zp.VideoAllFragment

class VideoListObserver(val fragment: VideoAllFragment): Observer<Boolean?> {
    override fun onChanged(value: Boolean?) {
        if (value == true) {
            // Loads only while videoAllBean is still null, so later true signals after a list has
            // arrived send no new request.
            if (fragment.mViewModel.videoAllBean.value==null) {
                fragment.mViewModel.getVodList(
                    fragment.type_title,
                    fragment.cs,
                    fragment.area,
                    fragment.year,
                    fragment.version,
                    fragment.pg
                )
            }
        }
    }

}
