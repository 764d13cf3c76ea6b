/*
 * Shows one user's film lists as a two-column grid of cards, each with up to four images, a title,
 * a hit count, the author's avatar and name, and a like control. newInstance stores user_id in the
 * arguments, and initLayoutManager copies it into UserFilmViewModel. Tapping a card opens
 * FilmDetailsActivity with the list id and first image. Tapping the count goes to
 * FilmLikeClickListener, and every resume after the first calls refresh().
 */
package cn.melnoto.main.page.main.user

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.GridLayoutManager

import app.user.listener.FilmLikeClickListener

import cn.melnoto.main.R
import cn.melnoto.main.page.main.user.film_list.FilmDetailsActivity

import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.welvovel.base.bean.FilmListBean
import com.welvovel.base.ui.BaseRefreshFragment
import com.welvovel.base.util.GlideUtil
import com.welvovel.base.util.ToastUtil
import com.welvovel.base.view.FlowLayout

class UserFilmFragment : BaseRefreshFragment<FilmListBean, UserFilmViewModel>() {

    companion object {
        fun newInstance(user_id: Int): UserFilmFragment {
            val args = Bundle()
            args.putInt("user_id", user_id)
            val fragment = UserFilmFragment()
            fragment.arguments = args
            return fragment
        }
    }
    /**
     * Marks the first onResume, which must not trigger a refresh.
     */
    var isOne=true
    override fun getLayoutId() = R.layout.fragment_user_film


    override fun initAdapter() {
        adapter = MyAdapter()
        adapter!!.setOnItemClickListener { adapter, _, position ->
            val mInfo = adapter.getItem(position) as FilmListBean
            // An empty vod_pic shows a toast instead, because the details screen is given
            // vod_pic[0] as bg_img.
            if (mInfo.vod_pic.size>0) {
                val intent = Intent(mContext, FilmDetailsActivity::class.java)
                intent.putExtra("detail_id", mInfo.lists_id.toString())
                intent.putExtra("bg_img", mInfo.vod_pic[0])
                startActivity(intent)
            }else{
                ToastUtil.show("数据异常")
            }

        }
        // Child clicks come from tv_dz, which convert registers for each row, and are handled by
        // FilmLikeClickListener built with this fragment.
        adapter!!.setOnItemChildClickListener(FilmLikeClickListener(this))
    }

    override fun initLayoutManager() {
        // getInt returns 0 when the key is absent. The double-bang throws only when arguments
        // itself is null.
        mViewModel.user_id = arguments?.getInt("user_id", 0)!!
        layoutManager=GridLayoutManager(mContext,2)
    }

    override fun observe() {
        super.observe()
    }

    override fun onActionClick() {

    }

    override fun viewModelClass() = UserFilmViewModel::class.java

    class MyAdapter : BaseQuickAdapter<FilmListBean, BaseViewHolder>(R.layout.item_user_film) {
        override fun convert(helper: BaseViewHolder, bean: FilmListBean) {
            // Four fixed slots take vod_pic[0] to vod_pic[3]. A missing picture clears its slot so
            // that a recycled row does not keep an earlier item's image; with two pictures, slots
            // 3 and 4 are cleared.
            if (bean.vod_pic.size>0) {
                GlideUtil.loadImage(helper.itemView, bean.vod_pic[0], helper.getView(R.id.iv_img1))
            } else {
                Glide.with(helper.itemView).clear(helper.getView<ImageView>(R.id.iv_img1))
            }
            if (bean.vod_pic.size>1) {
                GlideUtil.loadImage(helper.itemView, bean.vod_pic[1], helper.getView(R.id.iv_img2))
            } else {
                Glide.with(helper.itemView).clear(helper.getView<ImageView>(R.id.iv_img2))
            }
            if (bean.vod_pic.size>2) {
                GlideUtil.loadImage(helper.itemView, bean.vod_pic[2], helper.getView(R.id.iv_img3))
            } else {
                Glide.with(helper.itemView).clear(helper.getView<ImageView>(R.id.iv_img3))
            }
            if (bean.vod_pic.size>3) {
                GlideUtil.loadImage(helper.itemView, bean.vod_pic[3], helper.getView(R.id.iv_img4))
            } else {
                Glide.with(helper.itemView).clear(helper.getView<ImageView>(R.id.iv_img4))
            }
            helper.setText(R.id.tv_pd_title, bean.title)
            helper.setText(R.id.tv_dz, bean.hits.toString())
            GlideUtil.loadImage(
                helper.itemView,
                bean.user_portrait,
                helper.getView(R.id.iv_user),
                options = GlideUtil.roundAvatarOption
            )
            helper.setText(R.id.iv_user_name, bean.user_nick_name)
            helper.addOnClickListener(R.id.tv_dz)
            // is_up equal to 1 picks icon_film_details12, and any other value picks
            // icon_film_details1.
            val draw = if (bean.is_up == 1) {
                mContext.resources.getDrawable(R.mipmap.icon_film_details12)
            } else {
                mContext.resources.getDrawable(R.mipmap.icon_film_details1)
            }
            // setCompoundDrawables draws nothing unless bounds are set, so the drawable's minimum
            // size is used.
            draw.setBounds(0, 0, draw.minimumWidth, draw.minimumHeight)
            helper.getView<TextView>(R.id.tv_dz).setCompoundDrawables(draw, null, null, null)
        }

        /**
         * Each tag is inserted at index 0, so the order is reversed: "a,b,c" shows c, b, a. An
         * empty string splits into one empty tag.
         */
        fun initFlowLayout(flowLayout: FlowLayout, tags:String) {
            flowLayout.removeAllViews()
            val tagList = tags.split(",")
            for (i in tagList.indices) {
                val view =
                    View.inflate(mContext, R.layout.item_film_detail_flowlayout, null)
                val tv = view.findViewById<TextView>(R.id.tv)
                tv.text = tagList[i]
                flowLayout.addView(view, 0)
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // The first resume only clears isOne. Each later one, such as returning from
        // FilmDetailsActivity, reloads the list.
        if (isOne){
            isOne=false
        }else {
            mViewModel.refresh()
        }
    }

    override fun isActivityMode(): Boolean = true
}
