/*
 * Receives the invite result and saves its link string under the key "link" with putSpValue, using
 * the fragment's context.
 */
package app.user.listener

import androidx.lifecycle.Observer
import cn.melnoto.main.page.main.user.UserFragment2
import com.welvovel.base.bean.InviteBean
import com.welvovel.base.util.putSpValue

/**
 *
 * @功能简述: 分享链接
 */
class InviteLinkObserver(private val fragment: UserFragment2) : Observer<Any?> {
    override fun onChanged(it: Any?) {
        fragment.mContext.putSpValue("link", (it as InviteBean).link)
    }
}
