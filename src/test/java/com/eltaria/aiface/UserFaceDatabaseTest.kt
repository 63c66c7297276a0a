package com.eltaria.aiface

import androidx.room.Room
import org.robolectric.RuntimeEnvironment
import com.eltaria.aiface.database.UserFaceDatabase
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import unnamed.UserFaceDaoImpl
import unnamed.UserFaceManager

/** The user's face store: Room opens UserFaceDatabase with the first commit's DAO; the managers' file name is hidden. */
@RunWith(RobolectricTestRunner::class)
class UserFaceDatabaseTest {

    @Test
    fun roomOpensTheFaceTableWithTheAppsDao() {
        val db = Room.inMemoryDatabaseBuilder(RuntimeEnvironment.getApplication(), UserFaceDatabase::class.java)
            .allowMainThreadQueries().build()
        assertTrue(db.bannerHostRef() is UserFaceDaoImpl)
        db.openHelper.writableDatabase.query("SELECT name FROM sqlite_master WHERE name = ?", arrayOf("user_face_bean")).use {
            assertEquals(1, it.count)
        }
        db.close()
    }

    @Test(expected = IllegalArgumentException::class)
    fun managerCannotOpenADatabaseUnderAHiddenName() {
        UserFaceManager.getDatabase(RuntimeEnvironment.getApplication())
    }
}
