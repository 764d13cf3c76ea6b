/*
 * Binds each CartoonContentBean to a SimpleDraweeView, loading its url through a fresh Fresco
 * controller on every bind. Once the final image is known, the listener switches the view to
 * wrap-content height with the image's aspect ratio, so the view's height follows the image's
 * proportions.
 */
package cn.melnoto.main.page.main.found.book.comics

import android.graphics.drawable.Animatable
import android.net.Uri

import cn.melnoto.main.R

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.facebook.drawee.backends.pipeline.Fresco
import com.facebook.drawee.backends.pipeline.PipelineDraweeControllerBuilderSupplier
import com.facebook.drawee.controller.BaseControllerListener
import com.facebook.drawee.view.SimpleDraweeView
import com.facebook.imagepipeline.common.ResizeOptions
import com.facebook.imagepipeline.image.ImageInfo
import com.facebook.imagepipeline.request.ImageRequest
import com.facebook.imagepipeline.request.ImageRequestBuilder
import com.welvovel.base.util.DensityUtils

class ReadComicsContentAdapter(layoutResId: Int, data: MutableList<CartoonContentBean>) :
    BaseQuickAdapter<CartoonContentBean, BaseViewHolder>(layoutResId, data) {
    private var mControllerSupplier: PipelineDraweeControllerBuilderSupplier =
        Fresco.getDraweeControllerBuilderSupplier()

    override fun convert(helper: BaseViewHolder, item: CartoonContentBean) {
        val view = helper.getView<SimpleDraweeView>(R.id.reader_image_view)
        val draweeControllerBuilder = mControllerSupplier.get()
        draweeControllerBuilder.setControllerListener(object : BaseControllerListener<ImageInfo?>() {

            override fun onFinalImageSet(
                id: String,
                imageInfo: ImageInfo?,
                animatable: Animatable?
            ) {
                imageInfo?.let {
                    view.layoutParams.height = -2
                    // For an 800x1200 image the ratio is 800/1200 ≈ 0.667, so a view 1080 pixels
                    // wide becomes about 1620 pixels tall.
                    view.aspectRatio = imageInfo.width.toFloat() / imageInfo.height
                }
            }
        })
        val request: ImageRequest? = ImageRequestBuilder.newBuilderWithSource(Uri.parse(item.url))
            .setProgressiveRenderingEnabled(true)
            .setResizeOptions(ResizeOptions(DensityUtils.getScreenWidth(mContext), DensityUtils.getScreenHeight(mContext)))
            .build()
        // Passing the recycled view's old controller lets Fresco reuse it rather than building one
        // from scratch.
        draweeControllerBuilder.setOldController(view.controller)
        draweeControllerBuilder.setTapToRetryEnabled(true)
        // Tap-to-retry and keeping the previous image on failure mean a failed load leaves
        // something visible and recoverable by tapping.
        draweeControllerBuilder.setRetainImageOnFailure(true)
        draweeControllerBuilder.setFirstAvailableImageRequests(arrayOf(request))
        val mDraweeController = draweeControllerBuilder.build()
        view.controller = mDraweeController
    }

}
