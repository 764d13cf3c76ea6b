/*
 * Room reads and writes for T_CHAPTER_DONE, one chapter or a batch at a time, fetching all rows or
 * those of one book_id.
 */
package cn.melnoto.main.page.main.found.book.book_dp.dao

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.Query
import androidx.room.Update

import cn.melnoto.main.page.main.found.book.Chapter

@Dao
interface ChapterDao {

    @Insert
    fun insert(chapter: Chapter)

    @Delete
    fun delete(chapter: Chapter)

    @Update
    fun update(chapter: Chapter)

    @Insert
    fun insertAll(chapter: List<Chapter>)


    @Query("SELECT * FROM T_CHAPTER_DONE")
    fun getAll():List<Chapter>

    /**
     * A null bookId compares as SQL NULL and so matches no rows.
     */
    @Query("SELECT * FROM T_CHAPTER_DONE WHERE book_id=:bookId ")
    fun getById(bookId:String?): List<Chapter>
}
