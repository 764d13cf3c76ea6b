/*
 * Room queries and writes for T_BOOK_DONE, looking books up by name, author and source, by the
 * novel flag, or returning all rows.
 */
package cn.melnoto.main.page.main.found.book.book_dp.dao

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.Query
import androidx.room.Update

import cn.melnoto.main.page.search.searchmanager.Book

@Dao
interface BookDao {

    /**
     * With Room's default abort strategy, inserting a book whose primary key already exists
     * throws.
     */
    @Insert
    fun insert(book: Book)

    @Delete
    fun delete(book: Book)

    @Delete
    fun deleteAll(book: List<Book>)

    @Update
    fun update(book: Book)

    @Query("SELECT * FROM T_BOOK_DONE WHERE task_name=:name AND task_author=:author AND task_source=:source")
    fun get(name:String,author:String,source:String):Book

    @Query("SELECT * FROM T_BOOK_DONE WHERE novel=:novel ")
    fun get(novel:Boolean):List<Book>

    @Query("SELECT * FROM T_BOOK_DONE")
    fun getAll():List<Book>

}
