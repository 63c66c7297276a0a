package com.eltaria.aiface.database

import androidx.room.DatabaseConfiguration
import androidx.room.InvalidationTracker
import androidx.sqlite.db.SupportSQLiteDatabase
import androidx.sqlite.db.SupportSQLiteOpenHelper
import unnamed.UserFaceDao
import unnamed.UserFaceDaoImpl

/** What Room's compiler would write for UserFaceDatabase: the table and the DAO. */
class UserFaceDatabase_Impl : UserFaceDatabase() {
    private val dao by lazy { UserFaceDaoImpl(this) }

    override fun userFaceDao(): UserFaceDao = dao

    override fun createOpenHelper(config: DatabaseConfiguration): SupportSQLiteOpenHelper {
        val callback = object : SupportSQLiteOpenHelper.Callback(1) {
            override fun onCreate(db: SupportSQLiteDatabase) {
                db.execSQL(
                    "CREATE TABLE IF NOT EXISTS user_face_bean (id INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, " +
                        "sourceUrl TEXT NOT NULL, isSelect INTEGER NOT NULL)"
                )
            }

            override fun onUpgrade(db: SupportSQLiteDatabase, oldVersion: Int, newVersion: Int) {}
        }
        return config.sqliteOpenHelperFactory.create(
            SupportSQLiteOpenHelper.Configuration.builder(config.context).name(config.name).callback(callback).build()
        )
    }

    override fun createInvalidationTracker(): InvalidationTracker = InvalidationTracker(this, "user_face_bean")

    override fun clearAllTables() {
        openHelper.writableDatabase.execSQL("DELETE FROM user_face_bean")
    }
}
