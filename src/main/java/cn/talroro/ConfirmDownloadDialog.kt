/*
 * A centred dialog that reads the shared config once, when it is created, to fill its message,
 * then wires its three buttons to click listeners that are each given the dialog itself. The
 * OnClickDialog callbacks are kept in the public onClickDialog property.
 */
package cn.talroro

import android.app.Activity
import android.app.Dialog
import android.os.Bundle
import android.widget.TextView
import app.callbacks.ConfirmDownloadDismissClickListener
import app.callbacks.DownloadCancelClickListener
import app.callbacks.DownloadConfirmClickListener
import com.welvovel.base.AppConfig

/**
 * Asks before caching an episode and shows the remaining download and reward-ad counts: confirm
 * caches (enter), the ad button earns more downloads (showAd), cancel closes.
 */
class ConfirmDownloadDialog(activity: Activity, val onClickDialog: OnClickDialog) :
    Dialog(activity, R.style.CenterDialogStyle) {

    interface OnClickDialog {
        fun enter()
        fun showAd()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.dialog_confirm_download)
        val config = AppConfig.configInfo
        // A missing config shows both counts as 0. The counts are read only in onCreate, so later
        // config changes do not show in a dialog that is already built.
        findViewById<TextView>(R.id.tv_download_message).text =
            "今日剩余下载次数：${config?.download_times ?: 0}，可观看广告次数：${config?.ad_times ?: 0}"
        findViewById<TextView>(R.id.tv_download_enter).setOnClickListener(DownloadConfirmClickListener(this))
        findViewById<TextView>(R.id.tv_download_cancel).setOnClickListener(DownloadCancelClickListener(this))
        findViewById<TextView>(R.id.tv_download_ad).setOnClickListener(ConfirmDownloadDismissClickListener(this))
    }
}
