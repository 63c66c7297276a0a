package unnamed

import android.content.Context
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import com.blankj.utilcode.util.PermissionUtils

/** A request for runtime permissions, made through blankj's PermissionUtils. */
class PermissionRequest private constructor(private val context: () -> Context) {

    constructor(activity: FragmentActivity) : this({ activity })

    constructor(fragment: Fragment) : this({ fragment.requireContext() })

    private var permissions: Array<out String> = emptyArray()

    fun any(vararg permissions: String): PermissionRequest = apply { this.permissions = permissions }

    /** Asks for the permissions, then calls [callback] with (all granted, granted ones, denied ones). */
    fun result(callback: (Boolean, List<String>, List<String>) -> Unit) {
        val answer = {
            val (granted, denied) = permissions.partition { PermissionChecks.isGranted(context(), it) }
            callback(denied.isEmpty(), granted, denied)
        }
        PermissionUtils.permission(*permissions).callback(object : PermissionUtils.SimpleCallback {
            override fun onGranted() = answer()
            override fun onDenied() = answer()
        }).request()
    }

    /** Told when a request has gone through every permission: 1 when all are granted, else 0. */
    interface CompletionCallback {
        fun onComplete(flag: Int)
    }
}
