/*
 * First advances the entry's index via addIndex, then asks the binder to refill the given adapter
 * from item.list starting at that new index.
 */
package app.home.listener2

import android.view.View
import cn.melnoto.main.page.main.home.viewbinder.TypeViewBinder
import com.welvovel.base.bean.HomeDataBean

class TypeItemVodListClickListener(val item: HomeDataBean.ListDTO, val binder: TypeViewBinder, val adapter: TypeViewBinder.MyAdapter) : View.OnClickListener {
    override fun onClick(v: View?) {
        item.addIndex()
        binder.setVodList(item.list, item.index, adapter)
    }
}
