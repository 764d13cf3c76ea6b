/*
 * Applies each page of video results to the video screen. A first page rebuilds the filter rows
 * from the comma-separated type_extend fields and clears the old results. Every page is then
 * appended to list, with a blank entry inserted when tagId is set. Finally the adapter is notified
 * and load-more is finished.
 */
package app.video.list

import android.text.TextUtils
import androidx.lifecycle.Observer
import cn.melnoto.main.R
import cn.melnoto.main.page.videos.VideoAllActivity
import com.welvovel.base.bean.VideoAllBean
import com.welvovel.base.bean.VideoAllTypeBean
import com.scwang.smartrefresh.layout.SmartRefreshLayout

class VideoListObserver(private val activity: VideoAllActivity) : Observer<Any?> {
    override fun onChanged(it: Any?) {
        val videoAllBean = it as VideoAllBean?
        if (videoAllBean != null) {

            with(activity) {
                // A pg of 1 means a fresh query, so the filters and list are reset; later pages
                // only append.
                if (pg == 1) {
                    pagecount = videoAllBean.list!!.size


                    val type_extend: VideoAllBean.ClassesBean.TypeExtendBean = videoAllBean.classes!!.type_extend!!

                    val states = ArrayList<String>()

                    val classes = ArrayList<String>()
                    val areas = ArrayList<String>()
                    val years = ArrayList<String>()
                    val versions = ArrayList<String>()
                    // Every filter except state starts with a 全部 option ahead of the server
                    // values. Splitting an empty field still adds one empty option.
                    classes.add("全部")
                    areas.add("全部")
                    years.add("全部")
                    versions.add("全部")

                    states.addAll(type_extend.state.split(","))
                    classes.addAll(type_extend.classes.split(","))
                    areas.addAll(type_extend.area.split(","))
                    years.addAll(type_extend.year.split(","))
                    versions.addAll(type_extend.version.split(","))

                    // The five rows are created and put into items only once. Later first pages
                    // update those same objects in place, so items keeps valid references.
                    if (videoType1 == null) {
                        videoType1 = VideoAllTypeBean(0, states, type_title)
                        videoType2 = VideoAllTypeBean(1, classes, cs)
                        videoType3 = VideoAllTypeBean(2, areas, area)
                        videoType4 = VideoAllTypeBean(3, years, year)
                        videoType5 = VideoAllTypeBean(4, versions, version)

                        // When mei_os_han is true, the state and area rows are left out of items,
                        // though they are still built and updated.
                        if (!mei_os_han) {
                            items.add(videoType1!!)
                        }
                        items.add(videoType2!!)
                        if (!mei_os_han) {
                            items.add(videoType3!!)
                        }
                        items.add(videoType4!!)
                        items.add(videoType5!!)
                    } else {
                        videoType1?.type = type_title
                        videoType2?.type = cs
                        videoType3?.type = area
                        videoType4?.type = year
                        videoType5?.type = version

                        videoType1?.typeList?.clear()
                        videoType1?.typeList?.addAll(states)
                        videoType2?.typeList?.clear()
                        videoType2?.typeList?.addAll(classes)
                        videoType3?.typeList?.clear()
                        videoType3?.typeList?.addAll(areas)
                        videoType4?.typeList?.clear()
                        videoType4?.typeList?.addAll(years)
                        videoType5?.typeList?.clear()
                        videoType5?.typeList?.addAll(versions)
                    }
                    // Clearing here means the append below replaces the old results rather than
                    // adding to them.
                    list.clear()
                    adapter.notifyDataSetChanged()
                }
                val startIndex = list.size
                if (!TextUtils.isEmpty(tagId)) {
                    //插入一个空条目
                    val personNum = videoAllBean.list!!.size / 3
                    if (personNum > 2) {
                        videoAllBean.list!!.add((personNum - 1) * 3, VideoAllBean.ListBean())
                    }
                }
                list.addAll(videoAllBean.list!!)
                if (pg == 1) {
                    adapterData.notifyDataSetChanged()
                } else {
                    // Later pages notify only the new range, shifted by the header count. For
                    // example, startIndex 20 with one header inserts 10 items at position 21.
                    adapterData.notifyItemRangeInserted(startIndex + adapterData.headerLayoutCount, videoAllBean.list!!.size)
                }

                //上拉加载完成
                findViewById<SmartRefreshLayout>(R.id.refreshLayout).finishLoadMore()
            }

        }
    }
}
