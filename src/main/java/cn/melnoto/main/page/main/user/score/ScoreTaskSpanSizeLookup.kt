/*
 * Makes the item at position 6 span two grid columns and every other item one column.
 */
package cn.melnoto.main.page.main.user.score

import androidx.recyclerview.widget.GridLayoutManager

class ScoreTaskSpanSizeLookup : GridLayoutManager.SpanSizeLookup() {
    override fun getSpanSize(position: Int): Int {
        return if (position == 6) {
            2
        } else {
            1
        }
    }
}
