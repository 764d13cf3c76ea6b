/*
 * Forwards a select-all tap to the fragment's view model; the clicked view is ignored.
 */
package app.collect.listener

import android.view.View
import cn.melnoto.main.page.collect.CollectFragment
import cn.melnoto.main.page.collect.CollectViewModel

class SelectAllClickListener(private val fragment: CollectFragment) : View.OnClickListener {

    override fun onClick(view: View?) {
        fragment.mViewModel.dealSelectAll()
    }

}
