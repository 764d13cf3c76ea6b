/*
 * Points the download fragment at the source for the chosen tab index and rebuilds its URL parser.
 */
package app.callbacks

import android.widget.TextView
import androidx.lifecycle.Observer
import cn.talroro.DownloadSelectFragment
import cn.talroro.PlayerViewModel
import cn.talroro.R
import cn.talroro.parser.DataSourceURLParser

class PlayFromSelectObserver(val viewModel: PlayerViewModel,
                             val fragment: DownloadSelectFragment)
    : Observer<Int> {
    override fun onChanged(tabIndex: Int) {
        // Tab changes that arrive before isPlayFromListLoaded() is true are ignored.
        if (!viewModel.isPlayFromListLoaded()) {
            return
        }
        fragment.mSourceBean = fragment.mViewModel.mPlayFromList[tabIndex]
        fragment.view?.findViewById<TextView>(R.id.tv_source)!!.text = "选择下载源：" + fragment.mSourceBean.player_info!!.show
        fragment.refreshData()
        // The old parser is released before it is replaced, and the new one then gets the
        // fragment's parser listener.
        fragment.mParser?.release()
        fragment.mParser = DataSourceURLParser(fragment.mSourceBean)
        fragment.mParser?.mListener = fragment.mParserListener
    }
}
