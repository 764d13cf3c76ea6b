/*
 * Applies one page of the full video listing to the fragment. On page 1 it rebuilds the five
 * filter rows from the type_extend strings and empties videoList. On every page it appends the
 * items and tells adapterData what changed, then ends the load-more indicator. The filter beans
 * are created once and later refilled in place, so the objects already in fragment.items stay the
 * ones the fragment shows.
 */
package app.special.listeners

import android.text.TextUtils
import androidx.lifecycle.Observer
import cn.melnoto.main.R
import cn.melnoto.main.page.videos.zp.VideoAllFragment
import com.welvovel.base.bean.VideoAllBean
import com.welvovel.base.bean.VideoAllTypeBean
import com.scwang.smartrefresh.layout.SmartRefreshLayout

class VideoAllDataObserver(val fragment: VideoAllFragment): Observer<Any?> {
    override fun onChanged(p0: Any?) {
        val videoAllBean: VideoAllBean? = p0 as VideoAllBean?
        if (videoAllBean != null) {
            // Only page 1 sets pagecount, rebuilds the filters and resets the list.
            if (fragment.pg == 1) {
                fragment.pagecount = videoAllBean.list.size
                val classes =
                    videoAllBean.classes.type_extend
                val type2 = java.util.ArrayList<String>()
                val type3 = java.util.ArrayList<String>()
                val type4 = java.util.ArrayList<String>()
                val type5 = java.util.ArrayList<String>()
                val type6 = java.util.ArrayList<String>()
                // Four of the five lists start with this entry; the state list in type2 gets none.
                type3.add("全部")
                type4.add("全部")
                type5.add("全部")
                type6.add("全部")
                // Each field is split on commas, and an empty string still adds one empty entry.
                type2.addAll(
                    classes.state.split(",")
                )
                type3.addAll(
                    classes.classes.split(",")
                )
                type4.addAll(
                    classes.area.split(",")
                )
                type5.addAll(
                    classes.year.split(",")
                )
                type6.addAll(
                    classes.version.split(",")
                )
                // The first load creates beans with typeIds 0 to 4, each holding the current
                // selection. When mei_os_han is true, the state and area rows are left out of
                // items.
                if (null == fragment.videoType1) {
                    fragment.videoType1 = VideoAllTypeBean(0, type2, fragment.type_title)
                    fragment.videoType2 = VideoAllTypeBean(1, type3,  fragment.cs)
                    fragment.videoType3 =
                        VideoAllTypeBean(2, type4,  fragment.area)
                    fragment.videoType4 =
                        VideoAllTypeBean(3, type5,  fragment.year)
                    fragment.videoType5 =
                        VideoAllTypeBean(4, type6,  fragment.version)
                    if (!fragment.mei_os_han)
                        fragment.items.add(fragment.videoType1!!)
                    fragment.items.add(fragment.videoType2!!)
                    if (!fragment.mei_os_han)
                        fragment.items.add(fragment.videoType3!!)
                    fragment.items.add(fragment.videoType4!!)
                    fragment.items.add(fragment.videoType5!!)
                } else {
                    // Later page-1 loads reuse the existing beans, resetting their selections and
                    // refilling their lists in place.
                    fragment.videoType1?.type = fragment.type_title
                    fragment.videoType2?.type = fragment.cs
                    fragment.videoType3?.type = fragment.area
                    fragment.videoType4?.type = fragment.year
                    fragment.videoType5?.type = fragment.version
                    fragment.videoType1?.typeList?.clear()
                    fragment.videoType1?.typeList?.addAll(type2)
                    fragment.videoType2?.typeList?.clear()
                    fragment.videoType2?.typeList?.addAll(type3)
                    fragment.videoType3?.typeList?.clear()
                    fragment.videoType3?.typeList?.addAll(type4)
                    fragment.videoType4?.typeList?.clear()
                    fragment.videoType4?.typeList?.addAll(type5)
                    fragment.videoType5?.typeList?.clear()
                    fragment.videoType5?.typeList?.addAll(type6)
                }

                // Emptying the list here makes startPos 0 on page 1.
                fragment.videoList.clear()
                fragment.adapter.notifyDataSetChanged()
            }
            // Captured before adding, so it marks where this page's rows begin for the range
            // insert below.
            val startPos = fragment.videoList.size
            if (!TextUtils.isEmpty(fragment.tagId)){
                // insert a blank entry at the start of the last full row of three
                val v2  = videoAllBean.list.size/3
                if (v2>2)
                    videoAllBean.list.add((v2-1)*3,VideoAllBean.ListBean())
            }

            // The inserted blank is in videoAllBean.list itself, so it is added here and counted
            // in the inserted range.
            fragment.videoList.addAll(videoAllBean.list)
            if (fragment.pg == 1) {
                fragment.adapterData.notifyDataSetChanged()
            } else {
                // Adapter positions include header views. With 20 existing rows, 1 header and 10
                // new items, the range starts at 21 with count 10.
                fragment.adapterData.notifyItemRangeInserted(startPos + fragment.adapterData.headerLayoutCount, videoAllBean.list.size)
            }
            fragment.requireView().findViewById<SmartRefreshLayout>(R.id.refreshLayout).finishLoadMore()
        }
    }
}
