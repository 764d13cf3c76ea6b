/*
 * Binds novel chapters into reader rows, showing each title in corner brackets above its content
 * and restyling both text views from the shared book settings on every bind.
 */
package cn.melnoto.main.page.main.found.book.novel

import android.widget.TextView
import cn.melnoto.main.R
import cn.melnoto.main.page.main.found.book.Chapter
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.welvovel.base.AppConfig

class ReadNovelContentAdapter(layoutResId:Int, data:List<Chapter>): BaseQuickAdapter<Chapter, BaseViewHolder>(layoutResId, data){

    override fun convert(helper: BaseViewHolder, chapter: Chapter) {
        helper.setText(R.id.tv_title, StringBuilder().append('【').append(chapter.title).append('】').toString())
        helper.setText(R.id.tv_content,chapter.content)
        var tvTitle = helper.getView<TextView>(R.id.tv_title)
        var tvContent = helper.getView<TextView>(R.id.tv_content)

        initSetting(tvTitle,tvContent);
    }

    /**
     * Runs on each bind, so recycled rows pick up the current settings; colour comes from
     * readWordColor when dayStyle is false, otherwise from sys_night_word.
     */
    fun initSetting(tvTitle: TextView, tvContent: TextView) {

        if(!AppConfig.bookSettingBean!!.dayStyle){
            tvTitle.setTextColor(mContext.resources.getColor(AppConfig.bookSettingBean!!.readWordColor))
            tvContent.setTextColor(mContext.resources.getColor( AppConfig.bookSettingBean!!.readWordColor))
        }
        else{
            tvTitle.setTextColor(mContext.resources.getColor(R.color.sys_night_word))
            tvContent.setTextColor(mContext.resources.getColor( R.color.sys_night_word))
        }

        // The title is two units larger than the body: a readWordSize of 16 gives a 16 body and an
        // 18 title.
        tvTitle.textSize =  AppConfig.bookSettingBean!!.readWordSize.toFloat() + 2;
        tvContent.textSize =  AppConfig.bookSettingBean!!.readWordSize.toFloat();
    }
}
