/*
 * Mirrors the danmaku on/off flag into the selected state of the iv_av_danmaku icon; view!! means
 * events must arrive only while the fragment has a view.
 */
package app.callbacks

import android.widget.ImageView
import androidx.lifecycle.Observer
import cn.talroro.R
import cn.talroro.VideoInfoFragment

/**
 * 弹幕开关状态观察者：映射 [VideoInfoFragment] 中的匿名 Observer 对象。
 *
 * @property fragment VideoInfoFragment
 */
class DanmakuStateObserver(
    private val fragment: VideoInfoFragment
) : Observer<Boolean> {

    override fun onChanged(t: Boolean) {
        fragment.view!!.findViewById<ImageView>(R.id.iv_av_danmaku).isSelected = t
    }
}
