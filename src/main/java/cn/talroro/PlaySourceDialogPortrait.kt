package cn.talroro

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.os.Bundle
import android.view.Gravity
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.callbacks.PlaySourcePortraitItemClickListener
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.welvovel.base.bean.VodBean

class PlaySourceDialogPortrait(context: Context, var playSourceIndex:Int, val playSourceList:List<VodBean.PlayFromBean>, val mListener:OnSourceChangedListener) : Dialog(context, R.style.BottomDialogStyle) {
    private val adapter by lazy {
         SelectionAdapter(playSourceList).also {
             it.setOnItemClickListener(PlaySourcePortraitItemClickListener(this))
         }
    }
    init {
        setContentView(R.layout.dialog_video_source_list)
    }
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val params = window!!.attributes
        params.height =  ViewGroup.LayoutParams.WRAP_CONTENT
        params.width =  ViewGroup.LayoutParams.MATCH_PARENT
        params.gravity = Gravity.BOTTOM
        window!!.attributes =params
        findViewById<RecyclerView>(R.id.recycle).layoutManager =  LinearLayoutManager(context)
        findViewById<RecyclerView>(R.id.recycle).adapter = adapter
    }
    inner class SelectionAdapter(data:List<VodBean.PlayFromBean>) : BaseQuickAdapter<VodBean.PlayFromBean, BaseViewHolder>(R.layout.item_dialog_video_source, data){
        override fun convert(holder: BaseViewHolder, item: VodBean.PlayFromBean) {
            holder.setText(R.id.tv,if(item.player_info!!.show.isEmpty())"默认" else item.player_info!!.show)
            if (playSourceIndex==holder.adapterPosition) {
                holder.setTextColor(R.id.tv,Color.parseColor("#CC2E2D"));
            }else{
                holder.setTextColor(R.id.tv,Color.parseColor("#CC000000"));
            }
            holder.setGone(R.id.tv_des,if(item.player_info?.player_ad==1)true else false)
            holder.setText(R.id.tv_des,"解锁享极速体验")
        }
    }
}
