/*
 * Checks whether the needed runtime permissions are granted and asks for the missing ones through
 * PermissionRequester2, reporting the outcome to a Boolean callback. The permission groups and
 * their display names are built from decoded strings. Extra entries are added only when
 * isAppOpsAllowed returns true, and one more is added on Android O or later. If every permission
 * is already held, the callback gets true at once. Otherwise a denial or cancel shows a toast and
 * yields false, and onNext yields true.
 */
package unnamed

import android.app.Activity
import android.content.pm.PackageManager
import android.os.Build
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity

class PermissionRequester(val source: String) : InstallSourceChecker {
    override fun checkInstallSource(
        activity: FragmentActivity,
        callback: (Boolean) -> Unit
    ) {
        val permissionGroups = buildPermissionGroups()
        val permissionNames = buildPermissionNames()

        // Short-circuits so no request is started when nothing is missing.
        if (hasAllPermissions(activity, permissionGroups)) {
            callback.invoke(true)
            return
        }

        val permissionUtils = PermissionRequester2().apply {
            this.callback = object : PermissionRequester2.PermissionCallback2 {
                override fun onResult(deniedList: List<String>?) {
                    ToastUtils2.showShortToast(modeOf)
                    callback.invoke(false)
                }

                override fun onCancel() {
                    ToastUtils2.showShortToast(modeOf)
                    callback.invoke(false)
                }

                override fun onNext() {
                    callback.invoke(true)
                }
            }
        }

        permissionUtils.requestPermissions(
            activity,
            permissionGroups,
            permissionNames,
            source
        )
    }    

    // Message shown when the permission request is refused
    private val modeOf: String
        get() = if (isAppOpsAllowed()) {
            // Evaluated on each read, so the toast text follows isAppOpsAllowed at the moment it
            // is shown.
            StringDecoder.decode("")
        } else {
            StringDecoder.decode("")
        }

    fun buildPermissionGroups(): ArrayList<List<String>> {
        val permissionGroups = arrayListOf<List<String>>(
            listOf(StringDecoder.decode(""), StringDecoder.decode("")),
        )

        // Groups and names both branch on isAppOpsAllowed, so the two lists stay the same length:
        // one entry each without it, three with it.
        if (isAppOpsAllowed()) {
            val extraGroup = mutableListOf(StringDecoder.decode(""))
            // This extra permission joins the group only on API 26 and above.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                extraGroup.add(StringDecoder.decode(""))
            }
            permissionGroups.add(extraGroup)

            permissionGroups.add(listOf(StringDecoder.decode("")))
        }
        return permissionGroups
    }

    fun buildPermissionNames(): ArrayList<String> {
        val permissionNames = arrayListOf(StringDecoder.decode(""))

        if (isAppOpsAllowed()) {
            permissionNames.add(StringDecoder.decode(""))
            permissionNames.add(StringDecoder.decode(""))
        }

        return permissionNames
    }

    /**
     * Returns false at the first permission reported as denied; an empty list of groups gives
     * true.
     */
    fun hasAllPermissions(activity: Activity, groups: ArrayList<List<String>>): Boolean {
        for (group in groups) {
            for (permission in group) {
                if (ContextCompat.checkSelfPermission(activity, permission) == PackageManager.PERMISSION_DENIED) {
                    return false
                }
            }
        }
        return true
    }
}
