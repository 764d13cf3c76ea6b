package app.callbacks

import android.view.View
import cn.talroro.VideoDetailFragment

/**
 * 切换片源按钮点击监听器：映射 [VideoDetailFragment] 中的匿名 View.OnClickListener 对象。
 *
 * @property fragment VideoDetailFragment
 */
class ChangeSourceClickListener(
    private val fragment: VideoDetailFragment
) : View.OnClickListener {

    /**
     * The clicked view is ignored.
     */
    override fun onClick(v: View?) {
        // 调用 Fragment 的显示弹窗方法
        fragment.showChangeSourceDialog()
    }
}
