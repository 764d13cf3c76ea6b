/*
 * Builds the record screen's category tabs from an observed VodTypeBean list and loads the list
 * for the first category.
 */
package app.record.listener

import androidx.lifecycle.Observer
import cn.melnoto.main.R
import cn.melnoto.main.page.record.RecordActivity
import com.google.android.material.tabs.TabLayout
import com.welvovel.base.bean.VodTypeBean

class RecordTypeListObserver(private val activity: RecordActivity) :  Observer<Any> {

    override fun onChanged(data: Any) {

        val typeList = data  as  List<VodTypeBean>

        // Appended before the empty check, so each emission adds to what mViewModel.typeList
        // already holds.
        activity.mViewModel.typeList.addAll(typeList)

        if (typeList.isNotEmpty()) {
            //构建标签
            typeList?.forEach {
                // Each tab shows type_name and carries type_id as its tag.
                val tab: TabLayout.Tab =
                    activity.findViewById<TabLayout>(R.id.tab_record_layout).newTab()
                        .setText(it.type_name).setTag(it.type_id)
                activity.findViewById<TabLayout>(R.id.tab_record_layout).addTab(tab)
            }
            // Added only after all tabs exist, so the first tab being auto-selected by addTab does
            // not reach this listener.
            activity.findViewById<TabLayout>(R.id.tab_record_layout).addOnTabSelectedListener(
                activity.onTabSelectedListener
            )
            // Because the listener missed that first selection, the first type is stored and its
            // list is requested here directly.
            activity.type_id = typeList[0].type_id
            activity.mViewModel.getList(activity.type_id)
        }

    }
}
