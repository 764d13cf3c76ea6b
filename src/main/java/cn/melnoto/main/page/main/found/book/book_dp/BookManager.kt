/*
 * Process-wide holder that builds the Room database the first time db is read. saveApplication
 * must run before that first read, or reading the lateinit application throws. On a newly created
 * database file, the create callback runs every listed migration directly.
 */
package cn.melnoto.main.page.main.found.book.book_dp

import android.app.Application

import androidx.room.Room
import androidx.room.RoomDatabase
import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

object BookManager {


    private const val DB_NAME = "bookData.db"
    private lateinit var application: Application
    val db by lazy {
        Room.databaseBuilder(application.applicationContext, BookDatabase::class.java, DB_NAME)
            .addCallback(CreatedCallBack)
            .addMigrations(*MIGRATIONS)
            .build()
    }


    fun saveApplication(application: Application) {
        this.application = application
    }


    private val MIGRATIONS = arrayOf(Migration1)



    object Migration1 : Migration(1, 2) {
        override fun migrate(database: SupportSQLiteDatabase) {
            // No schema changes between version 1 and 2.
        }

    }

    object CreatedCallBack : RoomDatabase.Callback() {
        override fun onCreate(db: SupportSQLiteDatabase) {
            // Migration1's migrate body is empty, so this step currently changes nothing in the
            // new database.
            MIGRATIONS.map { it.migrate(db) }
        }
    }
}
