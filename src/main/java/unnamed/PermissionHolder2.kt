package unnamed

import androidx.fragment.app.FragmentActivity
import com.blankj.utilcode.util.PermissionUtils
import com.eltaria.callmodule.permission.PermissionAsKDialog

object PermissionHolder2 {

    var callback: PermissionCallback2? = null

    var permissions: MutableList<String> = ArrayList()

    object Builder {

        fun setPermissions(permissions: List<String>): Builder {
            PermissionHolder2.permissions.clear()
            PermissionHolder2.permissions.addAll(permissions)
            return this
        }

        fun setCallback(callback: PermissionCallback2?): Builder {
            PermissionHolder2.callback = callback
            return this
        }

        fun requestPermissions(activity: FragmentActivity) {
            val permissions = PermissionHolder2.permissions
            val newPermissions = permissions
                .filter { !PermissionUtils.isGranted(it) }
            // 过滤后权限为空
            if (newPermissions.isEmpty()) {
                callback?.onComplete()
                return
            }
            PermissionHolder2.permissions = newPermissions.toMutableList()
            PermissionAsKDialog().showDialog(activity)
        }
    }


    interface PermissionCallback2 {

        /**
         * 权限请求全部通过
         */
        fun onGranted()

        /**
         * 权限请求有一个拒绝
         */
        fun onDenied() {}

        /**
         * 请求权限完成
         */
        fun onComplete() {
            onGranted()
        }
    }
}
