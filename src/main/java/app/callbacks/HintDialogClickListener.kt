/*
 * Confirms the hint dialog: calls showHint on the view model, zeroes update_tip on the current
 * VodBean when one is loaded, hides the iv_hint icon and closes the dialog.
 */
package app.callbacks

import android.view.View
import android.widget.ImageView
import androidx.appcompat.app.AlertDialog
import cn.talroro.PlayerViewModel
import cn.talroro.R
import cn.talroro.VideoDetailFragment

/**
 * 隐藏提示对话框确认按钮点击监听器：映射 [VideoDetailFragment] 中的匿名 View.OnClickListener。
 *
 * @property fragment VideoDetailFragment
 * @property dialog AlertDialog
 */
class HintDialogClickListener(
    private val fragment: VideoDetailFragment,
    private val dialog: AlertDialog
) : View.OnClickListener {

    override fun onClick(v: View?) {
        fragment.mViewModel.showHint()
        fragment.mViewModel.mVodBean.value?.update_tip = 0
        fragment.view!!.findViewById<ImageView>(R.id.iv_hint).visibility = View.GONE
        dialog.dismiss()
    }
}
