/*
 * Confirm handler for the download dialog: when download_times is 0 it shows a toast and stays
 * open; otherwise it dismisses and calls enter() on onClickDialog.
 */
package app.callbacks

import android.view.View
import cn.talroro.ConfirmDownloadDialog
import com.welvovel.base.AppConfig
import com.welvovel.base.util.ToastUtil

class DownloadConfirmClickListener(
    private val dialog: ConfirmDownloadDialog,
) : View.OnClickListener {

    override fun onClick(p0: View?) {
        if (AppConfig.configInfo!!.download_times == 0) {
            ToastUtil.show("下次次数不足")
            return
        }
        dialog.dismiss()
        dialog.onClickDialog.enter()
    }
}
