package cn.talroro

import android.text.TextUtils
import android.view.View
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import com.blankj.utilcode.util.ToastUtils
import app.callbacks.PlaySettingConfirmClickListener
import com.welvovel.base.ui.BaseVmFragment

class PlaySettingFragment(private val layoutId:Int=R.layout.fragment_play_setting) : BaseVmFragment<PlayerViewModel>() {

    override fun getLayoutId()=layoutId

    override fun initView() {
        requireView().findViewById<LinearLayout>(R.id.ll_pt).setOnClickListener { showSkipTimeDialog(true) }
        requireView().findViewById<LinearLayout>(R.id.ll_pw).setOnClickListener { showSkipTimeDialog(false) }
    }

    fun showSkipTimeDialog(isTW: Boolean) {
        val alert=AlertDialog.Builder(mContext, R.style.DefaultDialogStyle)
        val dialog = alert.create()
        val views = View.inflate(mContext, R.layout.dialog_enter, null)
        views.findViewById<TextView>(R.id.tv_dialog_title).text= if (isTW) "跳过片头秒数" else "跳过片尾秒数"
        val editText = views.findViewById<EditText>(R.id.et)
        dialog.setView(views)
        views.findViewById<View>(R.id.tv_quit).setOnClickListener(PlaySettingConfirmClickListener(editText, this, isTW, dialog))
        views.findViewById<View>(R.id.tv_cancel).setOnClickListener { dialog.dismiss() }
        dialog.show()
    }

    override fun observe() {
        mViewModel.mVideoHead.observe(this) {
            requireView().findViewById<TextView>(R.id.tv_pt).text = it.toString()
        }
        mViewModel.mVideoEnd.observe(this) {
            requireView().findViewById<TextView>(R.id.tv_pw).text = it.toString()
        }
    }
    companion object{
        const val DEFAULT_INDEX=0
    }

    override fun viewModelClass()= PlayerViewModel::class.java
}
