/*
 * Binds two kinds of search results into one row layout. Video results are SearchResultBean items
 * and books are Book items. Each branch loads the cover, fills the title and author, switches on
 * the fields its type uses and hides the others, and sets the play button label.
 */
package cn.melnoto.main.page.search.adapter

import android.text.Html
import cn.melnoto.main.R
import cn.melnoto.main.page.search.searchmanager.Book
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.welvovel.base.bean.SearchResultBean
import com.welvovel.base.util.GlideUtil

class SearchResultAdapter :
    BaseQuickAdapter<Any, BaseViewHolder>(R.layout.item_search_result) {

    override fun convert(helper: BaseViewHolder, item: Any) {
        // Any other item type binds nothing, so a recycled row keeps its earlier content.
        if (item is SearchResultBean) {
            GlideUtil.loadImage(
                mContext,
                item.vod_pic,
                helper.getView(R.id.iv_cover),
                GlideUtil.videoCoverCornerOption
            )
            var vod_name = item.vod_name
            // Only the first em pair is rewritten. For example, "<em>Foo</em> Bar" becomes a span
            // with the orange color style around Foo, and a second highlighted term keeps its em
            // tags.
            vod_name = vod_name.replaceFirst(
                "</em>",
                "</span>",
                false
            )
            vod_name = vod_name.replaceFirst(
                "<em>",
                "<span style=\"color:#FF7833;\">",
                false
            )
            // Html.fromHtml turns the rewritten markup into styled text. The video branch shows
            // remarks, the "year | type | area" line and the score, and hides the summary.
            helper.setText(R.id.tv_title, Html.fromHtml(vod_name))
                .setText(R.id.tv_athor, item.vod_actor)
                .setGone(R.id.tv_summary, false)
                .setGone(R.id.tv_all, true)
                .setGone(R.id.tv_address, true)
                .setGone(R.id.tv_score, true)
                .setText(R.id.tv_all, item.vod_remarks)
                .setText(R.id.tv_address,
                    "${item.vod_year} | ${item.type_name} | ${item.vod_area}")
                .setText(R.id.tv_score, item.vod_score)
                .setText(R.id.tv_play, "开始播放")
        } else if (item is Book) {
            GlideUtil.loadImage(
                mContext,
                item.imgUrl,
                helper.getView(R.id.iv_cover),
                GlideUtil.videoCoverCornerOption
            )
            // The book branch shows the description and hides the score, address and remarks views
            // that the video branch uses.
            helper.setText(R.id.tv_title, item.name)
                .setText(R.id.tv_athor, item.author)
                .setText(R.id.tv_summary, item.desc)
                .setGone(R.id.tv_summary, true)
                .setGone(R.id.tv_score, false)
                .setGone(R.id.tv_address, false)
                .setGone(R.id.tv_all, false)
                .setText(R.id.tv_play, "开始阅读")
        }
    }
}
