/*
 * Wraps Glide image loading into ImageViews with a few fixed request setups: plain URL loads, a
 * one-shot GIF from a resource id, and thumbnail loads with rounded-corner cover options. Callers
 * pass a Context or a View, and Glide ties the request to that owner's lifecycle. The two
 * RequestOptions properties build a new object on each read, so a caller can change what it gets
 * without affecting other callers. The Context-based URL loaders return without starting a request
 * when the URL is null or empty, leaving the ImageView as it was.
 */
package com.welvovel.base.util

import android.content.Context
import android.graphics.drawable.Drawable
import android.view.View
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.CircleCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.load.resource.gif.GifDrawable
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.target.Target
import com.welvovel.base.BaseApp
import com.welvovel.base.R

object GlideUtil {
    /**
     * Disk caching is set to RESOURCE, which keeps only the decoded and transformed result, not
     * the original data. Any extra options are applied after that setting, so options that set
     * their own disk strategy take effect instead.
     */
    fun loadImage(
        context: Context,
        url: String?,
        imageView: ImageView,
        options: RequestOptions? = null
    ) {
        if (url.isNullOrEmpty()) return
        if (options != null) {
            Glide.with(context)
                .load(url)
                .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                .apply(options)
                .into(imageView)
        } else {
            Glide.with(context)
                .load(url)
                .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                .into(imageView)
        }
    }

    /**
     * Loads a drawable resource id with img_cover as placeholder and skips the memory cache, so
     * each call decodes a fresh drawable rather than reusing one from memory.
     */
    fun loadImageGif(context: Context, id: Int, imageView: ImageView, img_cover: Int = R.drawable.img_cover) {
        val options = RequestOptions().skipMemoryCache(true).placeholder(img_cover)
        // Play the GIF only once
        Glide.with(context).load(id).apply(options).listener(object : RequestListener<Drawable> {
            override fun onResourceReady(
                resource: Drawable?,
                model: Any?,
                target: Target<Drawable>,
                dataSource: DataSource?,
                isFirstResource: Boolean
            ): Boolean {
                (resource as? GifDrawable)?.setLoopCount(1)
                // Returning false lets Glide still deliver the resource to the ImageView; true
                // would tell Glide the listener had handled it.
                return false
            }

            override fun onLoadFailed(
                e: GlideException?,
                model: Any?,
                target: Target<Drawable>?,
                isFirstResource: Boolean
            ): Boolean {
               // False leaves the failure to Glide's normal handling.
               return false
            }
        }).into(imageView)
    }

    /**
     * Circle-crops avatars and shows the default avatar image both while loading and on error.
     */
    val roundAvatarOption: RequestOptions
        get() =
            RequestOptions
                    .bitmapTransform(CircleCrop())
                    .error(R.mipmap.ic_default_avator)
                    .placeholder(R.mipmap.ic_default_avator)

    /**
     * Center-crops first, then rounds the corners by the value BaseApp.instance.dpToPx(2f)
     * returns, truncated by toInt(); the cover image is shown while loading and on error.
     */
    val videoCoverCornerOption: RequestOptions
        get() = RequestOptions
                .bitmapTransform(RoundedCorners(2))
                .transform(CenterCrop(), RoundedCorners(
                        BaseApp.instance.dpToPx(2f).toInt()))
                .error(R.drawable.img_cover)
                .placeholder(R.drawable.img_cover)


    /**
     * thumbnail(0.5f) first shows a half-size version of the same image while the full one loads.
     * ALL caches both the source data and the transformed result on disk.
     */
    fun loadThumbImage(
        context: Context,
        url: String?,
        imageView: ImageView,
        options: RequestOptions = videoCoverCornerOption
    ) {
        if (url.isNullOrEmpty()) return
        Glide.with(context)
            .load(url)
            .thumbnail(0.5f)
            .diskCacheStrategy(DiskCacheStrategy.ALL)
            .apply(options)
            .into(imageView)
    }

    /**
     * 从View的当前Activity的Context中获取与其生命周期绑定的图片加载请求管理器RequestManager，并显示Url图片
     * 因为RequestManager监听了Activity的生命周期，所以当图片显示到视图View上时，View会同时被RequestManager持有。
     *
     * 好处：
     * 如果图片显示结果返回时View已经被回收，该加载结果不会被显示，如果显示结果出错会导致 ImageView 空引用异常，
     * 所以RequestManager与Activity生命周期挂钩，在Activity销毁后不再显示图片加载结果。
     *
     *
     * @param view      通过该 View 获取生命周期绑定的Activity
     * @param url       图片Url
     * @param imageView 加载图片的 ImageView
     * @param options   ImageView的配置
     */
    fun loadImage(
        view: View, url: String?, imageView: ImageView,
        options: RequestOptions = videoCoverCornerOption
    ) {
        // Unlike the Context overload, a null or empty url is passed on to Glide instead of
        // returning early.
        Glide.with(view)
            .load(url)
            .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
            .apply(options)
            .into(imageView)
    }
}
