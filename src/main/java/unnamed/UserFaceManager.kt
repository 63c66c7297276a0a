/*
 * Stores user faces in a lazily built Room database and tracks which face is selected. Each public
 * async method queues a private worker through AppExecutors2.executeWork. The workers read and
 * write through the object returned by bannerHostRef() and report results by calling the given
 * callback from inside that queued work. Selection follows fixed steps: the first face added
 * starts out selected, selecting a face clears the first previously selected row, and deleting the
 * selected face selects the first remaining row.
 */
package unnamed

import android.content.Context
import androidx.room.Room
import com.eltaria.aiface.database.UserFaceDataBean
import com.eltaria.aiface.database.UserFaceDatabase

object UserFaceManager {
    private val DATABASE_NAME = StringDecoder.decrypt("")
    private var database: UserFaceDatabase? = null

    @Synchronized
    fun getDatabase(context: Context): UserFaceDatabase? {
        if (database == null) {
            database = Room.databaseBuilder(context, UserFaceDatabase::class.java, DATABASE_NAME).build()
        }
        return database
    }

    fun addFaceAsync(context: Context, model: UserFaceDataBean) {
        AppExecutors2.executeWork {
            addFace(context, model)
        }
    }

    fun saveFaceAsync(context: Context, item: UserFaceDataBean) {
        AppExecutors2.executeWork {
            saveSelection(context, item)
        }
    }

    fun getFirstSelectedAsync(context: Context, callback: (UserFaceDataBean?) -> Unit) {
        AppExecutors2.executeWork {
            getFirstSelected(context, callback)
        }
    }

    fun checkIsEmptyAsync(context: Context, callback: (Boolean) -> Unit) {
        AppExecutors2.executeWork {
            checkIsEmpty(context, callback)
        }
    }

    fun setSelectedFaceAsync(context: Context, selectedFace: UserFaceDataBean) {
        AppExecutors2.executeWork {
            setSelectedFace(selectedFace, context)
        }
    }

    private fun addFace(context: Context, model: UserFaceDataBean) {
        var allFaces = getDatabase(context)?.bannerHostRef()?.getAllUserFaces()
        // A null or empty table marks the new face as selected, so the first face ever added
        // becomes the selected one.
        if (allFaces == null || allFaces.isEmpty()) {
            model.isSelect = true
        }
        // 添加换脸
        getDatabase(context)?.bannerHostRef()?.insertUserFace(model)
    }

    /**
     * The new face is marked selected before the old selection is cleared. If selectedFace is
     * itself the stored selected row, that row is cleared here and then written back as selected
     * by the final update, because the passed object already has isSelect set to true.
     */
    private fun setSelectedFace(selectedFace: UserFaceDataBean, context: Context) {
        // 设置为选中换脸
        selectedFace.isSelect = true
        var select = getDatabase(context)?.bannerHostRef()?.getAllUserFaces()?.filter { it.isSelect }
        if (select != null && select.isNotEmpty()) {
            // Only the first selected row is cleared, so any later rows that are also marked
            // selected keep that state.
            select[0].isSelect = false
            getDatabase(context)?.bannerHostRef()?.updateUserFace(select[0])
        }
        getDatabase(context)?.bannerHostRef()?.updateUserFace(selectedFace)
    }

    /**
     * 检查数据库里是否为空
     * @param context 上下文对象
     * @param callback 回调函数，返回一个布尔值表示数据库是否为空
     */
    private fun checkIsEmpty(context: Context, callback: (Boolean) -> Unit) {
        val allUserFaces = getDatabase(context)?.bannerHostRef()?.getAllUserFaces()
        if (allUserFaces == null || allUserFaces.isEmpty()) {
            // 如果数据库为空，回调返回true
            callback(true)
        } else {
            // 如果数据库不为空，回调返回false
            callback(false)
        }
    }

    /**
     * 获取第一个已经被选择的 UserFaceDataBean 对象
     *
     * 从数据库中获取所有的 UserFaceDataBean 对象，并过滤出已经被选择的对象，取第一个对象作为结果，如果不存在，则返回 null。
     *
     * @param context 应用程序上下文
     * @param callback 回调函数，参数为获取到的已经被选择的第一个对象，如果不存在则为 null
     */
    private fun getFirstSelected(context: Context, callback: (UserFaceDataBean?) -> Unit) {
        val selectedFace = getDatabase(context)?.bannerHostRef()?.getAllUserFaces()?.filter { it.isSelect }
        // 至少有一个被选择
        if (selectedFace != null && selectedFace.isNotEmpty()) {
            callback(selectedFace[0])
        } else {
            callback(null)
        }
    }

    /**
     * This deletes the given face. The check below reads isSelect from the passed object, not from
     * the stored row.
     */
    private fun saveSelection(context: Context, selectedFace: UserFaceDataBean) {
        // 删除换脸
        getDatabase(context)?.bannerHostRef()?.deleteUserFace(selectedFace)
        // 当删除的是选中的时候，删除后所有都未选中，需要将第一个设置为选中
        if (selectedFace.isSelect) {
            var allUserFaces = getDatabase(context)?.bannerHostRef()?.getAllUserFaces()
            if (allUserFaces != null && allUserFaces.isNotEmpty()) {
                // For example, if the selected face A is deleted from [A, B, C], the query returns
                // [B, C] and B becomes selected. If no rows remain, nothing is selected.
                allUserFaces[0].isSelect = true
                getDatabase(context)?.bannerHostRef()?.updateUserFace(allUserFaces[0])
            }
        }
    }
}
