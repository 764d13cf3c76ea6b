/*
 * Loads page fragment.pg of the special list on a true value, but only while specialListBean is
 * still null, so repeated true values never refetch.
 */
package app.special.listeners

import androidx.lifecycle.Observer
import cn.melnoto.main.page.main.MainViewModel
import cn.melnoto.main.page.videos.zp.SpecialFragment

class SpecialFragmentStartObserver(val fragment: SpecialFragment): Observer<Any> {
    override fun onChanged(p0: Any?) {
        val boolean: Boolean? = p0 as Boolean?
        if (boolean == true && fragment.mViewModel.specialListBean.value == null){
            fragment.mViewModel.getSpecialList(fragment.pg)
        }
    }
}
