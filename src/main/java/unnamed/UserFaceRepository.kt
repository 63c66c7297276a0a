/*
 * Tracks user face records in a Room database and keeps track of which record is marked selected.
 * Every operation gets the database through getDatabase, which builds one instance on first use.
 * Each Async method passes its synchronous counterpart to AppExecutors2.execute, and callbacks run
 * inside that task. Insert, select and delete steps read the whole list and adjust isSelect flags.
 */
package unnamed

import android.content.Context
import androidx.room.Room
import com.eltaria.aiface.database.UserFaceDataBean
import com.eltaria.aiface.database.UserFaceDatabase

object UserFaceRepository {
    val databaseName = StringDecoder.decrypt("")


    var database: UserFaceDatabase? = null

    /**
     * The lock means concurrent first calls build only one database instance, which later calls
     * reuse.
     */
    @Synchronized
    fun getDatabase(context: Context): UserFaceDatabase? {
        if (database == null) {
            database = Room.databaseBuilder(
                context,
                UserFaceDatabase::class.java, databaseName
            ).build()
        }
        return database
    }

    fun checkEmptyAsync(context: Context,function: (Boolean) -> Unit){
        AppExecutors2.execute {
            checkEmpty(context,function)
        }
    }

    /**
     * This passes true both when the table has no rows and when the DAO or database yields null.
     */
    fun checkEmpty(context: Context,function: (Boolean) -> Unit){
        val list = getDatabase(context)?.userFaceDao()?.getAllUserFaces()

        if(list.isNullOrEmpty()){
            function.invoke(true)
        }else{
            function.invoke(false)
        }
    }


    fun getSelectedFaceAsync(context: Context,function: (UserFaceDataBean?) -> Unit){
        AppExecutors2.execute {
            getSelectedFace(context,function)
        }
    }

    /**
     * If several rows are flagged, the first one in the DAO's order wins; if none are flagged, the
     * callback gets null.
     */
    fun getSelectedFace(context: Context,function: (UserFaceDataBean?) -> Unit){
        val list = getDatabase(context)?.userFaceDao()?.getAllUserFaces()?.filter { it.isSelect }

        if(list.isNullOrEmpty()){
            function.invoke(null)
        }else{
            function.invoke(list[0])
        }
    }


    fun ensureSelectedAsync(context: Context, bean: UserFaceDataBean){
        AppExecutors2.execute {
            ensureSelected(context,bean)
        }
    }

    fun ensureSelected(context: Context, bean: UserFaceDataBean){
        // The list is read before the insert, so the bean itself is never counted when checking
        // for emptiness.
        val list = getDatabase(context)?.userFaceDao()?.getAllUserFaces()

        // 如果这里没有数据表示需要默认选择当前的对象
        if(list.isNullOrEmpty()){
            bean.isSelect = true
        }

        getDatabase(context)?.userFaceDao()?.insertUserFace(bean)
    }



    fun selectExclusivelyAsync(context: Context,bean: UserFaceDataBean){
        AppExecutors2.execute {
            selectExclusively(bean,context)
        }
    }

    fun selectExclusively(bean: UserFaceDataBean, context: Context) {
        bean.isSelect = true
        val list = getDatabase(context)?.userFaceDao()?.getAllUserFaces()?.filter { it.isSelect }
        // If bean is already the selected row, the row is cleared here, and the final update sets
        // it back to selected.
        if(!list.isNullOrEmpty()){
            list[0].isSelect = false
            getDatabase(context)?.userFaceDao()?.updateUserFace(list[0])
        }
        getDatabase(context)?.userFaceDao()?.updateUserFace(bean)
    }


    fun updateBeanAsync(context: Context, bean: UserFaceDataBean){
        AppExecutors2.execute {
            updateBean(context, bean)
        }
    }



    fun updateBean(context: Context, bean: UserFaceDataBean) {

        // The row is deleted first, so the following read cannot pick the deleted bean as the new
        // selection.
        getDatabase(context)?.userFaceDao()?.deleteUserFace(bean)
        // 如果当前的对象传递过来时被标记选择，那么我们需要判断数据表是否需要重新标记一个对象
        if (bean.isSelect) {
            val list = getDatabase(context)?.userFaceDao()?.getAllUserFaces()
            if (!list.isNullOrEmpty()) {
                // For example, with rows A (selected) and B, deleting A leaves only B, which
                // becomes selected.
                list[0].isSelect = true
                getDatabase(context)?.userFaceDao()?.updateUserFace(list[0])
            }
        }
    }
}
