/*
 * Updates the collage icon and the count label when the observed value changes. The value is cast
 * to Int?, so any other type throws.
 */
package app.special.listeners

import android.graphics.drawable.Drawable
import androidx.lifecycle.Observer
import cn.melnoto.main.R
import cn.melnoto.main.page.videos.zp.SpecialDetailActivity

class SpecialCollageObserver(val activity: SpecialDetailActivity): Observer<Any> {
    override fun onChanged(p0: Any?) {
        val num: Int? = p0 as Int?
        val drawable:Drawable? = if (num == null || num != 0) activity.resources.getDrawable(R.mipmap.ic_has_collage) else activity.resources.getDrawable(R.mipmap.ic_has_uncollage)
        activity.ivCollage.setImageDrawable(drawable)
        // Both branches take the count from mViewModel.mFavStatusNum, not from the observed value.
        if (num == null || num != 0) {
            activity.collageNum.text = "" + activity.mViewModel.mFavStatusNum + "人已收藏"
        } else {
            activity.collageNum.text = "" + activity.mViewModel.mFavStatusNum + "人已收藏"
        }
    }

}
