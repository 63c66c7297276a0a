package unnamed

import android.content.Context
import android.content.pm.PackageManager
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity
import com.blankj.utilcode.util.PermissionUtils
import com.blankj.utilcode.util.ToastUtils
import com.calvevan.major.base.dialog.PermissionComplianceTipDialog
import kotlin.jvm.JvmStatic

object PermissionRequester3 {

    abstract class PermissionCallback2 : PermissionUtils.SimpleCallback {
        var dialog: PermissionComplianceTipDialog? = null
        var settingKey: String = ""
        var toastMessage: String = ""

        override fun onDenied() {
            dialog?.dismissAllowingStateLoss()
            if (settingKey.isNotEmpty()) {
                PreferenceStore3.putFlag(settingKey, false)
            }
            if (toastMessage.isNotEmpty()) {
                ToastUtils.showLong(toastMessage)
            }
        }

        override fun onGranted() {
            dialog?.dismissAllowingStateLoss()
        }
    }

    /** [PermissionCallback2] under the name the photo-combine home calls it. */
    abstract class AppPermissionCallback : PermissionCallback2()

    /** [PermissionCallback2] under the names the AI face pages call it. */
    abstract class PermissionCallback : PermissionCallback2()
    abstract class PermissionSimpleCallback : PermissionCallback2()

    fun requestWithTipDialog(
        activity: FragmentActivity,
        message: String,
        settingKey: String,
        callback: PermissionCallback2
    ) {
        requireKeyNotEmpty(settingKey)
        val required = primaryPermissions
        if (hasPermissions(activity, required)) {
            callback.onGranted()
            return
        }
        if (PreferenceStore3.getFlag(settingKey, true) || isNameMissing()) {
            callback.settingKey = settingKey
            callback.toastMessage = StringDecoder.decrypt("")
            callback.dialog = showComplianceDialog(activity, message)
            PermissionUtils.permission(*required).callback(callback).request()
        } else {
            ToastUtils.showLong(StringDecoder.decrypt(""))
        }
    }

    fun requestFromContext(context: Context, settingKey: String, callback: PermissionCallback2) {
        requireKeyNotEmpty(settingKey)
        val required = primaryPermissions
        if (hasPermissions(context, required)) {
            callback.onGranted()
            return
        }
        if (PreferenceStore3.getFlag(settingKey, true) || isNameMissing()) {
            callback.settingKey = settingKey
            callback.toastMessage = StringDecoder.decrypt("")
            PermissionUtils.permission(*required).callback(callback).request()
        } else {
            ToastUtils.showLong(StringDecoder.decrypt(""))
        }
    }

    val primaryPermissions: Array<String> = arrayOf(
        StringDecoder.decrypt(""), StringDecoder.decrypt("")
    )

    @JvmField
    val auxiliaryPermissions: Array<String> = arrayOf(StringDecoder.decrypt(""))
    @JvmField
    val deniedKey: Array<String> = arrayOf(StringDecoder.decrypt(""))
    @JvmField
    val settingsKey: Array<String> = arrayOf(StringDecoder.decrypt(""))
    @JvmField
    val extraPermissions: Array<String> = arrayOf(StringDecoder.decrypt(""), StringDecoder.decrypt(""))
    val stubPermissions: Array<String> = arrayOf(StringDecoder.decrypt(""))

    @JvmStatic
    fun requestWithRationale(activity: FragmentActivity, message: String, settingKey: String, callback: PermissionCallback2) {
        requireKeyNotEmpty(settingKey)
        val required = stubPermissions
        if (hasPermissions(activity, required)) {
            callback.onGranted()
            return
        }
        if (PreferenceStore3.getFlag(settingKey, true) || isNameMissing()) {
            callback.settingKey = settingKey
            callback.toastMessage = StringDecoder.decrypt("")
            callback.dialog = showComplianceDialog(activity, message)
            PermissionUtils.permission(*required).callback(callback).request()
        } else {
            callback.onDenied()
            ToastUtils.showLong(StringDecoder.decrypt(""))
        }
    }

    @JvmStatic
    fun hasPermissions(context: Context, permissions: Array<String>): Boolean {
        for (permission in permissions) {
            if (ContextCompat.checkSelfPermission(context, permission) !=
                PackageManager.PERMISSION_GRANTED) {
                return false
            }
        }
        return true
    }

    fun showComplianceDialog(activity: FragmentActivity, message: String): PermissionComplianceTipDialog {
        val factory = PermissionComplianceTipDialog.factory
        return factory.newInstance(activity.supportFragmentManager, message)
    }

    fun requireKeyNotEmpty(key: String) {
        if (key.isEmpty()) throw Exception(StringDecoder.decrypt(""))
    }
}
