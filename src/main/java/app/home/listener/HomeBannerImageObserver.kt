/*
 * Shows the image for the home banner page currently in view. Each non-null NowBannerImg whose
 * index equals the ViewPager2's current item is loaded with Glide into the imageView, and values
 * for other pages or null values are dropped.
 */
package app.home.listener

import android.widget.ImageView
import androidx.lifecycle.Observer
import androidx.viewpager2.widget.ViewPager2
import cn.melnoto.main.R
import cn.melnoto.main.page.main.home.ObserveBlurTransformation
import cn.melnoto.main.page.main.home.HomeFragment
import cn.melnoto.main.page.main.home.bean.NowBannerImg
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestOptions

class HomeBannerImageObserver(val fragment: HomeFragment) : Observer<Any?> {
    override fun onChanged(o: Any?) {
        val img = o as NowBannerImg?
        if (img != null && img.index == fragment.view!!.findViewById<ViewPager2>(R.id.view_page).currentItem) {
            // Runs ObserveBlurTransformation on the bitmap, and RESOURCE caches the transformed
            // result on disk.
            Glide.with(
                fragment.mContext
            )
                .load(img.img)
                .apply(RequestOptions.bitmapTransform(ObserveBlurTransformation()))
                .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                .into(fragment.view!!.findViewById<ImageView>(R.id.imageView))
        }
    }
}
