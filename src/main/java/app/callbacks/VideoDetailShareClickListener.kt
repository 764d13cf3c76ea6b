/*
 * Builds a plain-text ACTION_SEND intent holding the current video's share_url and opens the
 * system chooser.
 */
package app.callbacks

import android.content.Intent
import android.view.View
import cn.talroro.PlayerViewModel
import cn.talroro.VideoDetailFragment
import com.welvovel.base.bean.VodBean

class VideoDetailShareClickListener(
    private val fragment: VideoDetailFragment
) : View.OnClickListener {
    override fun onClick(v: View?) {
        val shareIntent = Intent()
        shareIntent.addFlags(
            Intent.FLAG_GRANT_READ_URI_PERMISSION or Intent.FLAG_GRANT_WRITE_URI_PERMISSION
        )
        shareIntent.action = Intent.ACTION_SEND
        shareIntent.type = "text/plain"
        shareIntent.putExtra(
            Intent.EXTRA_TEXT,
            "请使用浏览器打开此链接：\n " + (fragment.mViewModel.mVodBean.value as VodBean).share_url
        )
        // createChooser makes the system ask for a target app each time.
        fragment.startActivity(Intent.createChooser(shareIntent, "分享到"))
    }
}
