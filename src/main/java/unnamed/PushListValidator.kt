package unnamed

import com.calvevan.major.module.notify.PushBean

/** Whether a fetched push list is worth keeping. */
object PushListValidator {
    @JvmStatic
    fun validate(list: List<PushBean>?): Boolean = !list.isNullOrEmpty()
}
