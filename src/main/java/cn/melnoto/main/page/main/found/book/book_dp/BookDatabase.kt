/*
 * Room database holding the Book and Chapter tables at schema version 1, exposing each DAO through
 * a cached property.
 */
package cn.melnoto.main.page.main.found.book.book_dp

import androidx.room.Database
import androidx.room.RoomDatabase

import cn.melnoto.main.page.main.found.book.Chapter
import cn.melnoto.main.page.main.found.book.book_dp.dao.BookDao
import cn.melnoto.main.page.main.found.book.book_dp.dao.ChapterDao
import cn.melnoto.main.page.search.searchmanager.Book

@Database(entities = [Book::class,Chapter::class], version = 1,exportSchema = false)
abstract class BookDatabase :RoomDatabase(){


    /**
     * Obtained from bookDao() on first read and reused afterwards, as is cDao below.
     */
    val bDao:BookDao by lazy {
        bookDao()
    }

    val cDao:ChapterDao by lazy {
        chapterDao()
    }

    abstract fun bookDao(): BookDao
    abstract fun chapterDao(): ChapterDao
}
