/*
 * Click handler that forwards the tap to the fragment's child listener as a tv_enter click with
 * null arguments, then dismisses the fragment.
 */
package app.scoretask.listeners

import android.view.View
import cn.melnoto.main.R
import cn.melnoto.main.page.main.user.score.TaskInFoFragment

class TaskInfoClickListener(private val taskFragment: TaskInFoFragment) : View.OnClickListener {
    override fun onClick(v: View?) {
        taskFragment.childClickListener?.onClick(R.id.tv_enter, null, null)
        taskFragment.dismiss()
    }
}
