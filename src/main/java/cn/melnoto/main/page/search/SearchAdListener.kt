/*
 * Receives native ad callbacks for SearchHotFragment and keeps at most one ad view in its
 * search_ad_container, emptying it when the ad closes; other callbacks do nothing.
 */
package cn.melnoto.main.page.search

import android.view.View
import com.cat.sdk.ad.ADNativeExpressAd
import kotlinx.android.synthetic.main.fragment_search_hot.*

class SearchAdListener(private val fragment: SearchHotFragment) : ADNativeExpressAd.NativeExpressAdListener {
    override fun onADLoadStart() {

    }

    override fun onADLoadSuccess() {
    }

    override fun onADLoadedFail(code: Int, error: String) {

    }

    override fun onGetAdView(adView: View?) {
        // With ?., a callback that arrives without the fragment's view does nothing.
        fragment.search_ad_container?.removeAllViews()
        fragment.search_ad_container?.addView(adView)
    }

    override fun onADShow() {

    }

    override fun onADClick() {

    }

    override fun onADClose() {
        fragment.search_ad_container?.removeAllViews()
    }
}
