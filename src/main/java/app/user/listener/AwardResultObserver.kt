/*
 * Reacts to an award-check result: on success it shows a confirmation toast through the shared
 * view model and closes the fragment's open dialog, if there is one; a failed result changes
 * nothing.
 */
package app.user.listener

import androidx.lifecycle.Observer
import cn.melnoto.main.page.main.MainViewModel
import cn.melnoto.main.page.main.user.UserFragment2
import com.welvovel.base.bean.CheckAwardBean

class AwardResultObserver(private val viewModel: MainViewModel, private val fragment: UserFragment2) : Observer<Any?> {
    override fun onChanged(it: Any?) {
        if ((it as CheckAwardBean).success) {
            viewModel.toastStr.value = "领取成功"
            fragment.dialog?.dismiss()
        }
    }
}
