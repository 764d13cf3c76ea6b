/*
 * Observer that ignores the emitted value and, after logging, redraws every row of the downloading
 * list.
 */
package app.player.download

import android.util.Log
import androidx.lifecycle.Observer
import cn.talroro.download.DownloadingFragment

class DownloadingRefreshObserver(val fragment: DownloadingFragment) : Observer<Any> {
    override fun onChanged(it: Any?) {
        Log.e("download", "刷新")
        fragment.adapter.notifyDataSetChanged()
    }
}
