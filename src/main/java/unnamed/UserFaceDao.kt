/*
 * Room access to user_face_bean rows: insert, update and delete by entity, and read every row
 * ordered by id, either once or as LiveData that emits again when the table changes.
 */
package unnamed

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.Query
import androidx.room.Update
import com.eltaria.aiface.database.UserFaceDataBean

@Dao
interface UserFaceDao {
    @Insert
    fun insertUserFace(userFaceDataBean: UserFaceDataBean)

    @Update
    fun updateUserFace(userFaceDataBean: UserFaceDataBean)

    @Delete
    fun deleteUserFace(userFaceDataBean: UserFaceDataBean)

    /**
     * A blocking read; Room rejects it on the main thread by default.
     */
    @Query("SELECT * FROM user_face_bean ORDER BY id")
    fun getAllUserFaces(): List<UserFaceDataBean>

    @Query("SELECT * FROM user_face_bean ORDER BY id")
    fun observeAllUserFaces(): LiveData<List<UserFaceDataBean>>
}
