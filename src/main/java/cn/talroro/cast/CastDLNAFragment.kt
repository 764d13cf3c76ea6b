/*
 * Lists cast target devices and hands the one the user taps to the shared PlayerViewModel.
 * initView attaches a LeDeviceAdapter to the RecyclerView and sets the tap and close handlers. It
 * then calls initData, which asks the view model to fill lelinkServiceInfoList, and observe
 * registers CastListObserver on that list.
 */
package cn.talroro.cast

import android.view.View
import android.widget.ImageView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.player.cast.CastCloseClickListener
import app.player.cast.CastListObserver
import cn.talroro.PlayerViewModel
import cn.talroro.R
import com.chad.library.adapter.base.BaseQuickAdapter
import com.welvovel.base.ui.BaseVmFragment
import com.yanbo.lib_screen.entity.ClingDevice
import com.yanbo.lib_screen.manager.DeviceManager

/**
 * 投屏
 */
class CastDLNAFragment : BaseVmFragment<PlayerViewModel>() {
    companion object {
        const val DEFAULT_INDEX = 0
    }
    override fun viewModelClass(): Class<PlayerViewModel> {
        return PlayerViewModel::class.java
    }

    /**
     * Created with the fragment; the tap handler casts each entry in its data list to ClingDevice.
     */
    var mAdapter = LeDeviceAdapter()

    override fun getLayoutId(): Int {
        return R.layout.fragment_cast
    }


    fun initData() {
        //展示设备
        mViewModel.initLelinkServiceInfoList()

    }


    override fun initView() {
        requireView().findViewById<RecyclerView>(R.id.rv_devices).layoutManager = LinearLayoutManager(mContext)
        requireView().findViewById<RecyclerView>(R.id.rv_devices).adapter = mAdapter
        // Taps at a position equal to or past the adapter's current data size are ignored.
        mAdapter!!.setOnItemClickListener { adapter: BaseQuickAdapter<*, *>?, view: View?, position: Int ->
            if (position < mAdapter!!.data!!.size) {
                // Playback pauses first; then the same entry is stored as DeviceManager's current
                // device and passed to inDevice.
                mViewModel.videoPause(true)
                DeviceManager.getInstance().currClingDevice = mAdapter!!.data!![position] as ClingDevice?
                (mViewModel::inDevice)(mAdapter!!.data!![position] as ClingDevice)
            }
        }

        //关闭提示dialog回调
        requireView().findViewById<ImageView>(R.id.close).setOnClickListener(CastCloseClickListener(this))

        // Called last so that the adapter and handlers are already in place before the device list
        // is requested.
        initData()
    }

    override fun observe() {
        mViewModel.lelinkServiceInfoList.observe(this, CastListObserver(this))
    }

    override fun onDestroy() {
        super.onDestroy()
    }

    override fun onStart() {
        super.onStart()
    }

    override fun onStop() {
        super.onStop()
    }


}
