package cn.talroro

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.Gravity
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.ColorUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.welvovel.base.bean.VodBean

class PlaySourceDialogLandSpace(context: Context, var playSourceIndex:Int, val playSourceList:List<VodBean.PlayFromBean>, val mListener:OnSourceChangedListener) : Dialog(context, R.style.PlayListDialogStyle) {
    private val adapter by lazy {
         SelectionAdapter(playSourceList).also {
             it.setOnItemClickListener { adapter, view, position ->
                 playSourceIndex=position
                 mListener.onChanged(position)
                 dismiss()
             }
         }
    }
    init {
        setContentView(R.layout.dialog_video_source_list_landspace)
    }
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val params = window!!.attributes
        params.height =  ViewGroup.LayoutParams.WRAP_CONTENT
        params.width =  ViewGroup.LayoutParams.WRAP_CONTENT
        params.gravity = Gravity.CENTER
        window!!.attributes =params
        findViewById<RecyclerView>(R.id.recyclerview).layoutManager =  LinearLayoutManager(context)
        findViewById<RecyclerView>(R.id.recyclerview).adapter = adapter
    }
    inner class SelectionAdapter(data:List<VodBean.PlayFromBean>) : BaseQuickAdapter<VodBean.PlayFromBean, BaseViewHolder>(R.layout.item_dialog_video_source_landspace, data){
        override fun convert(holder: BaseViewHolder, item: VodBean.PlayFromBean) {
            if (holder.layoutPosition==playSourceIndex) {
                holder.setTextColor(R.id.tv, ColorUtils.getColor(R.color.main));
            }else{
                holder.setTextColor(R.id.tv, ColorUtils.getColor(R.color.white));
            }
            holder.setText(R.id.tv,item.player_info!!.show)
            holder.setGone(R.id.tv_des,if(item.player_info?.player_ad==1)true else false)
            holder.setText(R.id.tv_des,"解锁享极速体验")
        }
    }
}
