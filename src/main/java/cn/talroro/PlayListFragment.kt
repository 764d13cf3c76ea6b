package cn.talroro

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import app.callbacks.PlayListCloseClickListener
import app.callbacks.PlayListItemClickListener2
import app.callbacks.PlayListUpdateObserver
import app.callbacks.VodDetailObserver
import com.blankj.utilcode.util.ColorUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.welvovel.base.bean.VodBean
import com.welvovel.base.ui.BaseVmFragment

class PlayListFragment : BaseVmFragment<PlayerViewModel>() {

    override fun getLayoutId()=R.layout.fragment_download_selected

    val selectionAdapter by lazy { SelectionAdapter().also { it.setOnItemClickListener(PlayListItemClickListener2(it, this)) } }

    override fun initView() {
        requireView().findViewById<TextView>(R.id.tv_source).text="选集"
        requireView().findViewById<TextView>(R.id.tv_watch).visibility=View.GONE
        requireView().findViewById<ImageView>(R.id.close).setOnClickListener(PlayListCloseClickListener(this))
    }
    var mColumnCount=2

    override fun observe() {
        mViewModel.mVodBean.observe(this, VodDetailObserver(this))
        mViewModel.mSectionRefresh .observe(this, PlayListUpdateObserver(this))
    }

    companion object{
        const val DEFAULT_INDEX=0
    }
    inner class SelectionAdapter:BaseQuickAdapter<VodBean.UrlBean,BaseViewHolder>(R.layout.item_play_list){
        var urlIndex=DEFAULT_INDEX
        override fun convert(holder: BaseViewHolder, item: VodBean.UrlBean) {
            if (holder.layoutPosition==urlIndex) {
                holder.setTextColor(R.id.tv, ColorUtils.getColor(R.color.transparent_25_black)).setBackgroundRes(R.id.tv, R.drawable.bg_video_source)
                holder.getView<View>(R.id.voise).visibility=View.VISIBLE
            }else{
                holder.setTextColor(R.id.tv, ColorUtils.getColor(R.color.transparent_25_black)).setBackgroundRes(R.id.tv, R.drawable.bg_video_source2)
                holder.getView<View>(R.id.voise).visibility=View.GONE
            }
            holder.setText(R.id.tv,item.name!!.replace("第","").replace("集",""))
        }
    }
    override fun viewModelClass()= PlayerViewModel::class.java
}
