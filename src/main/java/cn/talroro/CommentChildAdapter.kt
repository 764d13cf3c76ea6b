package cn.talroro

import android.graphics.Color
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.welvovel.base.bean.CommentBean

/**
 * Replies under a comment: "name:content" with the name in grey, the like count (tv_live) and a
 * reply button (tv_hf); both buttons are reported as child clicks.
 */
class CommentChildAdapter(data: List<CommentBean>) :
    BaseQuickAdapter<CommentBean, BaseViewHolder>(R.layout.item_comment_child, data) {

    override fun convert(holder: BaseViewHolder, item: CommentBean) {
        val text = SpannableString("${item.comment_name}:${item.comment_content}")
        text.setSpan(ForegroundColorSpan(Color.parseColor("#777777")), 0, item.comment_name.length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
        holder.setText(R.id.tv_comment, text)
            .setText(R.id.tv_live, item.comment_up.toString())
            .setTextColor(R.id.tv_live, Color.parseColor(if (item.is_up == 0) "#858494" else "#12D265"))
            .addOnClickListener(R.id.tv_live)
            .addOnClickListener(R.id.tv_hf)
    }
}
