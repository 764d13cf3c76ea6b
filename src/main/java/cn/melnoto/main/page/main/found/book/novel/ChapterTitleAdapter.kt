/*
 * Binds each chapter to a list row, showing its title in 【】 brackets colored from the shared
 * reading settings, with the row at curChapterPosition drawn in red.
 */
package cn.melnoto.main.page.main.found.book.novel

import android.widget.TextView
import cn.melnoto.main.R
import cn.melnoto.main.page.main.found.book.Chapter
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.welvovel.base.AppConfig

class ChapterTitleAdapter(layoutResId: Int, data: List<Chapter>) : BaseQuickAdapter<Chapter, BaseViewHolder>(layoutResId, data) {
    /**
     * Starts at 0, so the first row is highlighted until a caller sets it; rows only recolor when
     * they are rebound.
     */
    var curChapterPosition = 0
    public override fun convert(helper: BaseViewHolder, item: Chapter) {
        helper.setText(R.id.tv_chapter_title, "【" + item.title + "】")

        // Throws if bookSettingBean is null; a false dayStyle uses the configured readWordColor.
        if (!AppConfig.bookSettingBean!!.dayStyle) {
            helper.getView<TextView>(R.id.tv_chapter_title).setTextColor(mContext.resources.getColor(AppConfig.bookSettingBean!!.readWordColor))
        } else {
            helper.getView<TextView>(R.id.tv_chapter_title).setTextColor(mContext.resources.getColor(R.color.sys_night_word))
        }

        // The current chapter is always highlighted in red
        if (helper.adapterPosition == curChapterPosition) {
            helper.getView<TextView>(R.id.tv_chapter_title).setTextColor(mContext.resources.getColor(R.color.sys_dialog_setting_word_red))
        }
    }
}
