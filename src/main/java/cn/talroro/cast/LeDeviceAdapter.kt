/*
 * Shows each list entry in an item_devices row as the device's friendly name.
 */
package cn.talroro.cast

import cn.talroro.R
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.yanbo.lib_screen.entity.ClingDevice

class LeDeviceAdapter : BaseQuickAdapter<Any?, BaseViewHolder>(R.layout.item_devices) {
    override fun convert(helper: BaseViewHolder, item: Any?) {
        // Entries are typed Any?, so this cast throws on null or on any item that is not a
        // ClingDevice.
        val device = item as ClingDevice
        helper.setText(R.id.devicename, device.device.details.friendlyName)
    }
}
