/*
 * When the category list arrives, adds it to the view model's typeList, builds one tab per
 * category tagged with its type_id, and loads the first category.
 */
package app.collect.listener

import androidx.lifecycle.Observer
import cn.melnoto.main.R
import cn.melnoto.main.page.collect.CollectFragment
import cn.melnoto.main.page.collect.CollectViewModel
import com.google.android.material.tabs.TabLayout
import com.welvovel.base.bean.VodTypeBean

class TypeListObserver(private val fragment: CollectFragment, private val viewModel: CollectViewModel) : Observer<List<VodTypeBean>> {

    override fun onChanged(list: List<VodTypeBean>) {
        fragment.mViewModel.typeList.addAll(list)
        val typeList: List<VodTypeBean> = viewModel.typeList
        // An empty list adds no tabs and attaches no listener, so nothing is requested.
        if (typeList.isNotEmpty()) {
            for (typeBean in typeList) {
                fragment.view?.findViewById<TabLayout>(R.id.tab_record_layout)!!.addTab(
                    fragment.view?.findViewById<TabLayout>(R.id.tab_record_layout)!!.newTab()
                        .setText(typeBean.type_name)
                        .setTag(typeBean.type_id),
                )
            }
            // The listener is attached only after every tab is added, so tabs added during the
            // build do not notify it.
            fragment.view?.findViewById<TabLayout>(R.id.tab_record_layout)!!
                .addOnTabSelectedListener(fragment.onTabSelectedListener)
            // The first entry becomes the current type and is requested through ChooseType
            // together with the fragment's ulog_id.
            fragment.type_id = typeList[0].type_id
            fragment.mViewModel.ChooseType(fragment.ulog_id, fragment.type_id)
        }
    }

}
