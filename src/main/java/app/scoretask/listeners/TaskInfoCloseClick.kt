/*
 * Tells the fragment's child click listener about a cancel, passing R.id.tv_cancel and null
 * arguments, then dismisses the fragment.
 */
package app.scoretask.listeners

import android.view.View
import cn.melnoto.main.R
import cn.melnoto.main.page.main.user.score.TaskInFoFragment

class TaskInfoCloseClick(
    private val fragment: TaskInFoFragment
) : View.OnClickListener {

    override fun onClick(v: View?) {
        fragment.childClickListener?.onClick(R.id.tv_cancel, null, null)
        fragment.dismiss()
    }
}
