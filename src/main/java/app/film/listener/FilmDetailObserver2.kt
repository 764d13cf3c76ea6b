/*
 * Redraws the film-list detail screen from one FilmDetailBean. Each onChanged call looks up the
 * header views by id and sets their text and icons from the bean's flags. It then builds a fresh
 * adapter for the recycler. A favourite tap on a row tells the view model and flips that row's
 * bean locally, so the row changes without waiting for a reload.
 */
package app.film.listener

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import cn.melnoto.main.R
import cn.melnoto.main.page.main.user.film_list.FilmDetailViewModel
import cn.melnoto.main.page.main.user.film_list.FilmDetailsActivity
import com.welvovel.base.bean.AddFIlmBean
import com.welvovel.base.bean.FilmDetailBean
import com.welvovel.base.util.GlideUtil

class FilmDetailObserver2(
    private val activity: FilmDetailsActivity,
    private val viewModel: FilmDetailViewModel
) : Observer<FilmDetailBean> {
    /**
     * Fills the header, tags, like and favourite state and the film rows of the list.
     */
    override fun onChanged(bean: FilmDetailBean) {
        activity.findViewById<TextView>(R.id.tv_pd_title).text = bean.title
        activity.findViewById<TextView>(R.id.tv_pd_title2).text = bean.title
        activity.findViewById<TextView>(R.id.tv_pd_intro).text = bean.intro
        activity.findViewById<TextView>(R.id.tv_user_name).text = bean.user_nick_name
        GlideUtil.loadImage(activity, bean.user_portrait, activity.findViewById(R.id.iv_user), GlideUtil.roundAvatarOption)
        // The count is the size of vod_list, so an empty list shows 共0部.
        activity.findViewById<TextView>(R.id.tv_video_num).text = "共${bean.vod_list.size}部"
        activity.initFlowLayout(bean.tags)
        // An is_up of 1 picks the filled like icon; 0 or any other value picks the plain one. Both
        // like counters get the same icon and hit count.
        val likeIcon = if (bean.is_up == 1) R.mipmap.icon_film_details12 else R.mipmap.icon_film_details1
        for (id in intArrayOf(R.id.tv_dz1, R.id.tv_dz2)) {
            val tvDz = activity.findViewById<TextView>(id)
            tvDz.text = bean.hits.toString()
            tvDz.setCompoundDrawablesWithIntrinsicBounds(likeIcon, 0, 0, 0)
        }
        val favIcon = if (bean.is_fav == 1) R.mipmap.icon_film_details9 else R.mipmap.icon_film_details8
        activity.findViewById<ImageView>(R.id.iv_sc1).setImageResource(favIcon)
        activity.findViewById<ImageView>(R.id.iv_sc2).setImageResource(favIcon)
        // The edit icon is shown only when is_self is 1.
        activity.findViewById<View>(R.id.iv_bj).visibility = if (bean.is_self == 1) View.VISIBLE else View.GONE

        // A new adapter and layout manager are set on every emission, so the list's scroll
        // position and earlier item listeners are dropped.
        val adapter = FilmDetailsActivity.MyAdapter()
        val recycler = activity.findViewById<RecyclerView>(R.id.recycler)
        recycler.layoutManager = LinearLayoutManager(activity)
        recycler.adapter = adapter
        // The cast hands vod_list over as a list of Any; the rows are read back as AddFIlmBean in
        // the child-click handler below.
        adapter.setNewData(bean.vod_list as MutableList<Any>)
        adapter.setOnItemClickListener(PlayItemClickListener(adapter))
        // iv_sc flips the film's favourite state; the row shows the new icon at once.
        adapter.setOnItemChildClickListener { _, _, position ->
            val film = adapter.data[position] as AddFIlmBean
            // The current is_fav is sent before the local flip. For example, a film with is_fav 1
            // sends 1 and then becomes 0.
            viewModel.changeFavStatus(film.vod_id, film.is_fav)
            film.is_fav = if (film.is_fav == 1) 0 else 1
            // Only the tapped row rebinds, which shows its new icon.
            adapter.notifyItemChanged(position)
        }
    }
}
