package cn.talroro

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.navigation.fragment.findNavController
import com.blankj.utilcode.util.ColorUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.welvovel.base.bean.VodBean
import com.welvovel.base.ui.BaseVmFragment

class PlayListFragment : BaseVmFragment<PlayerViewModel>() {

    override fun getLayoutId()=R.layout.fragment_download_selected

    private val selectionAdapter by lazy { SelectionAdapter().also { it.setOnItemClickListener { _, _, position ->
        val startActivityForResult=requireActivity() as PlayerActivityNew
        startActivityForResult.playUrl(position,true)
    } } }

    override fun initView() {
        requireView().findViewById<TextView>(R.id.tv_source).text="选集"
        requireView().findViewById<TextView>(R.id.tv_watch).visibility=View.GONE
        requireView().findViewById<ImageView>(R.id.close).setOnClickListener {
            findNavController().navigateUp()
        }
    }
    private var columnCount=2

    override fun observe() {
        mViewModel.mVodBean.observe(this) {
            selectionAdapter.notifyDataSetChanged()
        }
        mViewModel.mSectionRefresh .observe(this) {
            selectionAdapter.notifyDataSetChanged()
        }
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
