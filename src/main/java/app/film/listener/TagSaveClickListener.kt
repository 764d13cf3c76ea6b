/*
 * Validates and saves the text typed into a tag dialog when its save button is clicked. Empty
 * text, the literal text "添加标签", or text already in activity.arr each post a message to the view
 * model's toastStr and leave the dialog open. Valid text either renames an existing tag or goes
 * through addTag, and only then is the dialog dismissed.
 */
package app.film.listener

import android.text.TextUtils
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import cn.melnoto.main.page.main.user.film_list.AddFilmActivity
import cn.melnoto.main.page.main.user.film_list.AddFilmViewModel

class TagSaveClickListener(
    private val input: EditText,
    private val activity: AddFilmActivity,
    private val tagView: TextView?,
    private val dialog: AlertDialog
) : View.OnClickListener {
    override fun onClick(v: View) {
        val tagStr = input.text.toString()
        if (TextUtils.isEmpty(tagStr)) {
            activity.mViewModel.toastStr.value = "请输入标签内容"
        } else {
            // "添加标签" (add tag) is rejected as a tag name even though it is not empty.
            if ("添加标签" == tagStr) {
                activity.mViewModel.toastStr.value = "标签不合法"
                return
            }
            for (it in activity.arr) {
                if (it.equals(tagStr)) {
                    activity.mViewModel.toastStr.value = "标签重复"
                    return
                }
            }
            // Edit the given tag in place, or add a new one when no tag view was passed
            if (tagView != null) {
                val t = tagView.text.toString()
                // The index is looked up from the old text before the view is relabelled with the
                // new one.
                val index = activity.arr.indexOf(t)
                tagView.text = tagStr
                activity.arr[index] = tagStr
            } else {
                activity.addTag(tagStr)
            }
            dialog.dismiss()
        }
    }
}
