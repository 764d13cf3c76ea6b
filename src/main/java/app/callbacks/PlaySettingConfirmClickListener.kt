/*
 * Confirms the seconds dialog by validating the EditText text, then storing the number as
 * mVideoHead when isHead is true, or else as mVideoEnd.
 */
package app.callbacks

import android.text.TextUtils
import android.view.View
import android.widget.EditText
import androidx.appcompat.app.AlertDialog
import cn.talroro.PlaySettingFragment
import cn.talroro.PlayerViewModel
import com.welvovel.base.util.putSpValue

class PlaySettingConfirmClickListener(
    private val input: EditText,
    private val fragment: PlaySettingFragment,
    private val isHead: Boolean,
    private val dialog: AlertDialog
) : View.OnClickListener {
    override fun onClick(v: View?) {
        val content = input.text.toString()
        // Empty input shows a toast and leaves the dialog open.
        if (TextUtils.isEmpty(content)) {
            fragment.mViewModel.toastStr.value = "请输入秒数"
        } else {
            // The limit is inclusive: 180 is accepted and 181 shows a toast, and the dialog stays
            // open.
            if (content.toInt() > 180) {
                fragment.mViewModel.toastStr.value = "秒数不得高于180"
            } else {
                val danmuPosition = content.toInt()
                if (isHead) {
                    // The value goes both to the LiveData, for observers, and to preferences under
                    // the same key name.
                    fragment.mViewModel.mVideoHead.value = danmuPosition
                    putSpValue(fragment.mContext, "mVideoHead", danmuPosition)
                } else {
                    fragment.mViewModel.mVideoEnd.value = danmuPosition
                    putSpValue(fragment.mContext, "mVideoEnd", danmuPosition)
                }
                // The dialog is dismissed only after a value has been saved.
                dialog.dismiss()
            }
        }
    }
}
