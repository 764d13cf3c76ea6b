package cn.talroro

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.Gravity
import android.view.ViewGroup
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.ColorUtils
import com.blankj.utilcode.util.ConvertUtils
import com.blankj.utilcode.util.ToastUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.welvovel.base.bean.VodBean

class PlayListDialog(context: Context,var urlIndex:Int,val playList:MutableList<VodBean.UrlBean>,val mListener:OnSourceChangedListener) : Dialog(context, R.style.PlayListDialogStyle) {
    private var spanCount=4
    private val adapter by lazy {
         SelectionAdapter(playList).also {
             it.setOnItemClickListener { adapter, view, position ->
                 urlIndex=position
                 if(urlIndex==adapter.itemCount-1){
                     ToastUtils.showLong("最后一集了!")
                 }
                 mListener.onChanged(position)
                 dismiss()
             }
         }
    }
    init {
        setContentView(R.layout.dialog_play_list)
        if(playList.isNotEmpty()){
            if(urlIndex>=playList.size){
                urlIndex=playList.size-1
            }
            // Names containing "期" are long, so they get fewer and wider columns
            spanCount = if(playList[urlIndex].name!!.contains("期")) 2 else 5
        }
    }
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val params = window!!.attributes
        params.height =  ViewGroup.LayoutParams.MATCH_PARENT
        params.width =  ViewGroup.LayoutParams.WRAP_CONTENT
        params.gravity = Gravity.RIGHT or Gravity.TOP
        window!!.attributes =params
        findViewById<RecyclerView>(R.id.rvSelectWorks).layoutManager =  GridLayoutManager(context,spanCount,RecyclerView.VERTICAL,false)
        findViewById<RecyclerView>(R.id.rvSelectWorks).adapter = adapter
    }
    
    inner class SelectionAdapter(data:MutableList<VodBean.UrlBean>) : BaseQuickAdapter<VodBean.UrlBean, BaseViewHolder>(R.layout.item_dialog_play_list, data){
        override fun convert(holder: BaseViewHolder, item: VodBean.UrlBean) {
            if (spanCount==2){
                val layoutParams: ViewGroup.LayoutParams = holder.itemView.layoutParams
                layoutParams.width= ConvertUtils.dp2px(130f)
                holder.itemView.layoutParams = layoutParams;
            }else{
                val layoutParams: ViewGroup.LayoutParams = holder.itemView.layoutParams
                layoutParams.width= ConvertUtils.dp2px(50f)
                holder.itemView.layoutParams = layoutParams;
            }
            if (holder.layoutPosition==urlIndex) {
                holder.setTextColor(R.id.tv, ColorUtils.getColor(R.color.main));
            }else{
                holder.setTextColor(R.id.tv, ColorUtils.getColor(R.color.white));
            }
            holder.setText(R.id.tv,item.name?.replace("第","")?.replace("集",""))
        }
    }
}
