/*
 * Shares the invite link from the view model as plain text through the system chooser, and does
 * nothing until a non-empty link has loaded.
 */
package app.spread.listener

import android.content.Intent
import android.view.View
import cn.melnoto.main.page.main.spread.SpreadFragment

class SpreadShareClickListener(private val fragment: SpreadFragment) : View.OnClickListener {
    override fun onClick(v: View) {
        val link: String? = fragment.mViewModel.inviteBean.value?.link
        if (link.isNullOrEmpty()) return
        val intent = Intent()
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION or Intent.FLAG_GRANT_WRITE_URI_PERMISSION)
        intent.action = Intent.ACTION_SEND
        intent.type = "text/plain"
        // The link follows a fixed prompt line, so the shared text spans two lines.
        intent.putExtra(Intent.EXTRA_TEXT, "请使用浏览器打开此链接：\n$link")
        // Request code 1 identifies this chooser launch.
        fragment.startActivityForResult(Intent.createChooser(intent, "分享到"), 1)
    }

}
