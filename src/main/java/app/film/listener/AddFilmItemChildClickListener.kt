/*
 * Handles taps on child views inside the add-film list rows, chosen by the tapped view's id, and
 * ignores any other id. Tapping tv_video_intro opens a dialog titled for adding a recommendation
 * line. Its confirm button hands the input, the row position and the tapped TextView to
 * IntroConfirmListener. Tapping iv_delete removes that row's bean from the view model's three
 * selection stores and from the shared AddFilmActivity.list, then refreshes the list.
 */
package app.film.listener

import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import cn.melnoto.main.R
import cn.melnoto.main.page.main.user.film_list.AddFilmActivity
import com.chad.library.adapter.base.BaseQuickAdapter

class AddFilmItemChildClickListener(private val activity: AddFilmActivity) : BaseQuickAdapter.OnItemChildClickListener {
    override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        if (view.id == R.id.tv_video_intro) {
            val view1 = view as TextView
            val builder = AlertDialog.Builder(activity, R.style.DefaultDialogStyle)
            val dialog = builder.create()
            val dialogView = View.inflate(activity, R.layout.dialog_enter2, null)
            val input = dialogView.findViewById<EditText>(R.id.et)
            val dialogTitle = dialogView.findViewById<TextView>(R.id.tv_dialog_title)
            dialogTitle.text = "添加推荐语"
            dialog.setView(dialogView)
            dialogView.findViewById<View>(R.id.tv_sure).setOnClickListener(
                IntroConfirmListener(input, activity, view1, position, dialog))
            dialogView.findViewById<View>(R.id.tv_cancel).setOnClickListener(DialogDismissListener(dialog))
            dialog.show()
        } else if (view.id == R.id.iv_delete) {
            // position indexes the static list, so the bean is read before removeAt shifts the
            // later rows.
            val bean = AddFilmActivity.list[position]
            activity.mViewModel.delSelBeans(bean)
            activity.mViewModel.delselBeanList(bean)
            activity.mViewModel.delSelBeans2(bean)
            AddFilmActivity.list.removeAt(position)
            adapter.notifyDataSetChanged()
            // Runs only after the adapter has redrawn the shorter list.
            activity.isSel()
        }
    }
}
