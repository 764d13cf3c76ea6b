package cn.melnoto.main.page.main.found.book

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.Index
import androidx.room.PrimaryKey

/**
 * book_id is indexed so one book's chapters can be looked up without a full scan. An id of 0 lets
 * Room assign the key on insert.
 */
@Entity(tableName = Chapter.TABLE_NAME,indices = [Index(value = ["book_id"])])
class Chapter {
    companion object {
        const val TABLE_NAME = "t_chapter_done"
    }


    /**
     * Define a chapter id.
     */
    @PrimaryKey(autoGenerate = true)
    var id: Long = 0

    /**
     * The chapter number.
     */
    var number = 0

    /**
     * The id of the book this chapter belongs to.
     */
    @ColumnInfo(name = "book_id")
    var bookId = ""

    /**
     * The chapter chapterTitle.
     */
    var title = ""

    /**
     * The chapter chapterUrl.
     */
    var url = ""

    /**
     * The chapter chapterText.
     */
    var content = ""
}
