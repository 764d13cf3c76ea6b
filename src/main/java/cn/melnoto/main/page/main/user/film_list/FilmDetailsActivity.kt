/*
 * Shows the details of one film list: initView reads the "detail_id" and "bg_img" extras, hands
 * the id to the view model and loads the background image blurred. Both initData and lazyLoadData
 * call getDetails. observe sends mFilmDetailBean and mDelLists updates to observer objects that
 * are built with this activity, and click listeners are built the same way. initFlowLayout,
 * popFromBottom, shape and the nested MyAdapter are public members those collaborators can call on
 * the activity.
 */
package cn.melnoto.main.page.main.user.film_list

import android.app.Dialog
import android.content.Intent
import android.text.TextUtils
import android.view.Gravity
import android.view.View
import android.view.Window
import android.view.WindowManager
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.appcompat.widget.AppCompatImageView

import app.film.listener.FavoriteClickListener
import app.film.listener.FilmDetailObserver2
import app.film.listener.FilmDetailsDzListener
import app.film.listener.FilmDetailsResultObserver
import app.film.listener.FilmDetailsShapeClickListener
import app.film.listener.FilmDetailsShapeListener
import app.film.listener.FilmSettingClickListener

import cn.melnoto.main.R

import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.google.android.material.appbar.AppBarLayout
import com.welvovel.base.bean.AddFIlmBean
import com.welvovel.base.ui.BaseVmActivity
import com.welvovel.base.util.getSpValue
import com.welvovel.base.view.FlowLayout

import jp.wasabeef.glide.transformations.BlurTransformation

/**
 * 影单详情
 */
class FilmDetailsActivity(
    private val layoutId: Int = R.layout.activity_film_details,
    private val lightMode: Boolean = true
) : BaseVmActivity<FilmDetailViewModel>() {

    override fun getLayoutId(): Int = layoutId

    override fun getLightMode(): Boolean = lightMode

    override fun initData() {
        mViewModel.getDetails()
    }


    /**
     * Rebuilds the tag chips from a comma-separated string. An empty string still splits into one
     * empty element, so one blank chip is added.
     */
    fun initFlowLayout(tags: String) {
        //第一步,先移除所有view
        findViewById<FlowLayout>(R.id.flowLayout).removeAllViews()
        val split = tags.split(",")
        split.forEach {
          val  view = View.inflate(this, R.layout.item_film_detail_flowlayout, null)
            val tvItem = view.findViewById<TextView>(R.id.tv)
            tvItem.text = it
            // Each chip is inserted at index 0, so chips appear in reverse order: "a,b,c" is shown
            // as c, b, a.
            findViewById<FlowLayout>(R.id.flowLayout).addView(view, 0)
        }
    }

    override fun initView() {
        // The non-null assertions throw if the launching intent lacks "detail_id" or "bg_img". An
        // empty string passes them.
        mViewModel.detail_id = intent.getStringExtra("detail_id")!!
        val s = intent.getStringExtra("bg_img")!!
        // A blur radius of 50 is applied to the header background image before it is shown.
        Glide.with(this).load(s).apply(RequestOptions.bitmapTransform(BlurTransformation(50)))
            .into(findViewById<AppCompatImageView>(R.id.iv_image))

        findViewById<AppBarLayout>(R.id.appbar).addOnOffsetChangedListener(object :
            AppBarLayout.OnOffsetChangedListener {
            override fun onOffsetChanged(appBarLayout: AppBarLayout?, i: Int) {
                val abs = Math.abs(i)
                // The offset is negative while collapsing, so its absolute value is compared. With
                // a scroll range of 300, an offset of -300 shows ll_user_info3, and -299 hides it
                // again.
                if (abs == appBarLayout!!.totalScrollRange) {
                    findViewById<LinearLayout>(R.id.ll_user_info3).visibility = View.VISIBLE
                } else {
                    findViewById<LinearLayout>(R.id.ll_user_info3).visibility = View.GONE
                }
            }

        })

        // Each clickable view gets its own listener instance, built with this activity.
        findViewById<TextView>(R.id.tv_dz1).setOnClickListener(FilmDetailsDzListener(this))

        findViewById<TextView>(R.id.tv_dz2).setOnClickListener(FilmDetailsDzListener(this))

        findViewById<ImageView>(R.id.iv_sc1).setOnClickListener(FavoriteClickListener(this))

        findViewById<ImageView>(R.id.iv_sc2).setOnClickListener(FavoriteClickListener(this))

        findViewById<ImageView>(R.id.iv_bj).setOnClickListener(FilmSettingClickListener(this))

        findViewById<ImageView>(R.id.iv_fx1).setOnClickListener(FilmDetailsShapeListener(this))
        findViewById<ImageView>(R.id.iv_fx2).setOnClickListener(FilmDetailsShapeClickListener(this))
    }

    override fun lazyLoadData() {
        super.lazyLoadData()
        mViewModel.getDetails()
    }

    override fun observe() {
        super.observe()
        mViewModel.apply {

            mFilmDetailBean.observe(this@FilmDetailsActivity,
                FilmDetailObserver2(this@FilmDetailsActivity,this@apply))

            mDelLists.observe(this@FilmDetailsActivity, FilmDetailsResultObserver(this@FilmDetailsActivity))
        }
    }

    /**
     * Items are typed Any and cast to AddFIlmBean in convert, so any other item type throws
     * ClassCastException.
     */
    class MyAdapter : BaseQuickAdapter<Any, BaseViewHolder>(R.layout.item_film_detail) {
        override fun convert(helper: BaseViewHolder, item: Any) {
            val data = item as AddFIlmBean
            helper.setText(R.id.tv_vod_name, data.vod_name)
            helper.setText(
                R.id.tv_vod_msg,
                "${data.vod_year} | ${data.type_name} | ${data.vod_area}"
            )
            helper.setText(R.id.tv_vod_msg2, data.vod_remarks)
            helper.setText(R.id.tv_vod_msg3, data.vod_actor)
            helper.setText(R.id.tv_video_intro, data.intro)
            // BaseViewHolder.setGone takes a "visible" flag, so the intro text stays visible only
            // when it is non-empty.
            helper.setGone(R.id.tv_video_intro, !data.intro.isNullOrEmpty())

            // layoutPosition is zero-based, so the first row shows "1".
            helper.setText(R.id.tv_index, (helper.layoutPosition + 1).toString())

            Glide.with(helper.itemView).load(data.vod_pic).apply(RequestOptions.bitmapTransform(RoundedCorners(8)))
                .into(helper.getView<ImageView>(R.id.image))

            val fId = helper.getView<ImageView>(R.id.iv_sc)

            // Only is_fav == 1 selects icon_film_details9. Every other value, including 0, shows
            // icon_film_details8.
            fId.setImageResource(if (data.is_fav == 1) R.mipmap.icon_film_details9 else R.mipmap.icon_film_details8)

            // Registering iv_sc routes taps on it to the adapter's child-click listener instead of
            // the row click.
            helper.addOnClickListener(R.id.iv_sc)
        }
    }

    /**
     * Turns a dialog into a full-width bottom sheet. Every step is null-safe, so a dialog without
     * a window is left unchanged.
     */
    fun popFromBottom(dialog: Dialog) {
        //设置对话框在底部
        val window = dialog.window
        window?.setGravity(Gravity.BOTTOM)
        //去除边距
        window?.decorView?.setPadding(0, 0, 0, 0)
        //设置窗体宽高
        val wlp = window?.attributes
        wlp?.let {
            it.width = WindowManager.LayoutParams.MATCH_PARENT
            it.height = WindowManager.LayoutParams.WRAP_CONTENT
        }
        // The modified attributes are assigned back to the window so that the width and height
        // changes take effect.
        window?.attributes = wlp
    }

    /**
     * 分享
     */
    fun shape() {
        // Shares the "link" value stored in shared preferences as plain text through the system
        // chooser. When the value is missing or empty, nothing happens.
        val extra = getSpValue(this, "link", "")
        if (!TextUtils.isEmpty(extra)) {
            val intent = Intent()
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION or Intent.FLAG_GRANT_WRITE_URI_PERMISSION)
            intent.action = Intent.ACTION_SEND
            intent.type = "text/plain"

            //添加文本
            intent.putExtra(Intent.EXTRA_TEXT, "请使用浏览器打开此链接：\n$extra")
            // Started with request code 1, although this activity does not handle the result.
            startActivityForResult(Intent.createChooser(intent, "分享到"), 1)
        }
    }

    override fun viewModelClass(): Class<FilmDetailViewModel> = FilmDetailViewModel::class.java

    companion object {
        val DEFAULT_VALUE = 0
    }
}
