/*
 * Describes a book record that Room stores in table t_book_done and that is also Serializable.
 * Every field except isSelected becomes a column, and the listed task_* names set those columns'
 * names. The composite index covers name, author and source.
 */
package cn.melnoto.main.page.search.searchmanager

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.Ignore
import androidx.room.Index
import androidx.room.PrimaryKey
import java.io.Serializable

/**
 * The index follows the column order name, author, source, so lookups that filter on the name
 * column, or on name first, can use it.
 */
@Entity(
    tableName = Book.TABLE_NAME,
    indices = [Index(value = ["task_name", "task_author", "task_source"])]
)
class Book : Serializable {
    companion object {
        private const val serialVersionUID = 1L
        const val TABLE_NAME = "t_book_done"
    }

    @Ignore
    var isSelected = false

    /**
     * With autoGenerate, an id of 0 counts as unset and Room assigns a new id on insert.
     */
    @PrimaryKey(autoGenerate = true)
    var id: Long = 0

    @ColumnInfo(name = "task_id")
    var taskId = ""

    @ColumnInfo(name = "task_name")
    var name = ""

    @ColumnInfo(name = "task_chapterUrl")
    var chapterUrl = ""

    @ColumnInfo(name = "task_img")
    var imgUrl = ""

    @ColumnInfo(name = "task_desc")
    var desc = ""

    @ColumnInfo(name = "task_author")
    var author = ""

    @ColumnInfo(name = "task_type")
    var type = ""

    @ColumnInfo(name = "task_update_date")
    var updateDate = ""

    @ColumnInfo(name = "task_newest_chapter_id")
    var newestChapterId = ""

    @ColumnInfo(name = "task_newest_chapter_title")
    var newestChapterTitle = ""

    @ColumnInfo(name = "task_newest_chapter_url")
    var newestChapterUrl = ""

    @ColumnInfo(name = "task_source")
    var source = ""

    @ColumnInfo(name = "task_history_chapter_id")
    var historyChapterId = ""

    @ColumnInfo(name = "task_last_read_position")
    var lastReadPosition = 0

    @ColumnInfo(name = "task_sort_code")
    var sortCode = 0

    @ColumnInfo(name = "task_no_readNum")
    var noReadNum = 0

    @ColumnInfo(name = "task_chapter_total_num")
    var chapterTotalNum = 0

    @ColumnInfo(name = "task_history_chapter_num")
    var historyChapterNum = 0

    /**
     * This field has no ColumnInfo, so Room stores it under the column named novel.
     */
    var novel = true
}
