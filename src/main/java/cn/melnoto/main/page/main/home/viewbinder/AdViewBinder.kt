/*
 * Binds feed-ad items in a multitype list. onCreateViewHolder inflates an ad layout and caches its
 * FrameLayout container. onBindViewHolder then hands that container, the ad and the activity to
 * AdMain.showExpressView to render the ad.
 */
package cn.melnoto.main.page.main.home.viewbinder

import ad.base.AdMain
import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.recyclerview.widget.RecyclerView
import cn.melnoto.main.R
import com.bytedance.sdk.openadsdk.TTFeedAd
import com.drakeet.multitype.ItemViewBinder

/**
 * The activity may be null and is passed on to AdMain as it is.
 */
class AdViewBinder(var activity: Activity?) : ItemViewBinder<TTFeedAd, AdViewBinder.ViewHolder>() {

    override fun onBindViewHolder(holder: ViewHolder, adView: TTFeedAd) {

        // Any exception from rendering is caught and dropped, so one failing ad does not abort
        // binding of the list.
        try {
            AdMain.showExpressView(activity, adView, holder.container)
        } catch (e: Exception) {
        }


    }

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): ViewHolder {
        val v: View = inflater.inflate(R.layout.layout_home_ad, parent, false)
        return ViewHolder(v)
    }

    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val container = itemView.findViewById<FrameLayout>(R.id.express_home_container)
    }
}
