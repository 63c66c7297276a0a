/*
 * Runs a runtime permission flow in steps around one PermissionTipsDialog. requestPermissions
 * stops early through callback.onCancel in three cases: shouldShowTip or hasRecordedDenial matches
 * any group, or the dialog was shown within the last 24 hours. Otherwise it adds the dialog and
 * passes the group at currentIndex to handleGroup. handleGroup requests that group through
 * PermissionChecks and sends the outcome to the inner DialogCallback. DialogCallback stores denial
 * flags in PreferenceStore3, then either moves to the next group in the same dialog or dismisses
 * it and reports to the outer callback. permissionGroups and pendingPermissions share
 * currentIndex, so tip i belongs to group i.
 */
package unnamed

import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity
import com.eltaria.callmodule.permission.PermissionTipsDialog

/**
 * 权限请求辅助工具类，封装了权限的检查、申请、分组请求以及提示弹窗的显示
 * 支持分组权限的顺序请求，根据用户选择显示权限说明弹窗
 */
class PermissionRequester2 {

    // 是否已有权限组被拒绝
    var requesting = false
    // 权限提示弹窗实例
    var dialog: PermissionTipsDialog? = null
    // 当前请求的权限组索引
    var currentIndex = 0
    // 回调接口，用于分发权限请求结果
    var callback: PermissionCallback2? = null
    // 当前Activity
    var activity: FragmentActivity? = null

    /**
     * 权限分组列表，用于分批次请求权限
     */
    var permissionGroups: ArrayList<List<String>>? = null

    // 弹窗对应的权限提示文本列表
    var pendingPermissions: List<String>? = null

    /**
     * 权限请求流程的回调
     */
    interface PermissionCallback2 {
        /**
         * The outer callback receives here the denied list of the last group, or null when the
         * last group was granted after an earlier group had been denied.
         */
        fun onResult(permissions: List<String>?)
        /**
         * Reached when the flow stops before the dialog opens, or when the inner callback's
         * onCancel runs.
         */
        fun onCancel()
        /**
         * Reached when the last group was granted and no group was denied along the way.
         */
        fun onNext()
    }

    // 内部回调，处理每组权限的请求结果
    var dialogCallback: PermissionCallback2 = DialogCallback()
    /**
     * Passed as the last argument to every EventTracker4 event sent by the report methods.
     */
    var tag = ""

    /**
     * 开始请求权限
     *
     * @param activity 当前Activity
     * @param permissionGroups 权限分组列表
     * @param pendingPermissions 对应权限的提示文本列表
     * @param tag 事件统计标签
     */
    fun requestPermissions(activity: FragmentActivity,
                           permissionGroups: ArrayList<List<String>>,
                           pendingPermissions: List<String>, tag: String) {
        // These fields must be stored before handleGroup runs, because DialogCallback later reads
        // activity, permissionGroups and pendingPermissions from the request result.
        this.tag = tag
        this.activity = activity
        this.permissionGroups = permissionGroups
        this.pendingPermissions = pendingPermissions

        // 检查是否已经看过权限说明弹窗
        for (permissions in permissionGroups) {
            // The first group that matches stops the whole flow, so no group is requested once any
            // of them is flagged; an empty permissionGroups goes straight to the time check.
            if (shouldShowTip(activity, permissions)) {
                callback?.onCancel()
                return
            } else if (PermissionHelper.hasRecordedDenial(permissions)) {
                // 该权限组曾被记录为拒绝
                callback?.onCancel()
                return
            }
        }

        // 如果24小时内已经显示过权限弹窗，则不再显示
        if (PermissionHelper.isRecentlyShown()) {
            callback?.onCancel()
            return
        }

        // 显示权限说明弹窗
        try {
            // currentIndex is not reset here, so the first tip and group used are those at its
            // current value, 0 on a new instance.
            val dialog = PermissionTipsDialog()
            FragmentArgs.withArgs(dialog,
                    PERMISSION_KEY to pendingPermissions[currentIndex])
            val fm = activity.supportFragmentManager
            val transaction = fm.beginTransaction()
            transaction.add(dialog, dialog.javaClass.simpleName)
            // commitNowAllowingStateLoss attaches the dialog synchronously, before handleGroup
            // uses it as the fragment for the request; any exception in this block is only printed
            // and no callback fires.
            transaction.commitNowAllowingStateLoss()
            this.dialog = dialog
            handleGroup(permissionGroups[currentIndex])
        } catch (e: Exception) {
            e.printStackTrace()
        }

    }

    private fun handleGroup(currentPermissions: List<String>) {
        // Without a dialog nothing is requested and no callback runs.
        dialog?.let {
            // This event is sent for the group being requested, before its outcome is known.
            reportDenied(currentPermissions)
            // The group is passed as varargs; the result lambda sends a fully granted group to
            // dialogCallback.onNext and any other outcome, with its denied list, to
            // dialogCallback.onResult.
            PermissionChecks.forFragment(it)
                    .any(*currentPermissions.toTypedArray())
                    .result { allGranted, grantedList, deniedList ->
                        if (allGranted) {
                            reportGranted(grantedList)
                            dialogCallback.onNext()
                        } else {
                            reportRationale(deniedList)
                            dialogCallback.onResult(deniedList)
                        }
                    }
        }
    }

    // 报告权限的请求结果
    private fun reportGranted(grantedList: List<String>) {
        // Only the first matching branch of the when sends an event, so each call sends at most
        // one event even if the list holds several tracked permissions.
        when {
            grantedList.contains(StringDecoder.decrypt("")) -> EventTracker4.trackOptionalEvent(
                    StringDecoder.decrypt(""), StringDecoder.decrypt(""), StringDecoder.decrypt(""), tag
            )

            grantedList.contains(StringDecoder.decrypt("")) -> EventTracker4.trackOptionalEvent(
                    StringDecoder.decrypt(""), StringDecoder.decrypt(""), StringDecoder.decrypt(""), tag
            )

            grantedList.contains(StringDecoder.decrypt("")) -> EventTracker4.trackOptionalEvent(
                    StringDecoder.decrypt(""), StringDecoder.decrypt(""), StringDecoder.decrypt(""), tag
            )

        }
    }

    private fun reportDenied(currentPermissions: List<String>) {
        // Same single-event when as reportGranted, applied to the group being requested.
        when {
            currentPermissions.contains(StringDecoder.decrypt("")) -> EventTracker4.trackOptionalEvent(
                    StringDecoder.decrypt(""), StringDecoder.decrypt(""), StringDecoder.decrypt(""), tag
            )

            currentPermissions.contains(StringDecoder.decrypt("")) -> EventTracker4.trackOptionalEvent(
                    StringDecoder.decrypt(""), StringDecoder.decrypt(""), StringDecoder.decrypt(""), tag
            )

            currentPermissions.contains(StringDecoder.decrypt("")) -> EventTracker4.trackOptionalEvent(
                    StringDecoder.decrypt(""), StringDecoder.decrypt(""), StringDecoder.decrypt(""), tag
            )

        }
    }

    private fun reportRationale(deniedList: List<String>) {
        // Same single-event pattern, applied to the permissions denied in this round.
        when {
            deniedList.contains(StringDecoder.decrypt("")) -> EventTracker4.trackOptionalEvent(
                    StringDecoder.decrypt(""), StringDecoder.decrypt(""), StringDecoder.decrypt(""), tag
            )

            deniedList.contains(StringDecoder.decrypt("")) -> EventTracker4.trackOptionalEvent(
                    StringDecoder.decrypt(""), StringDecoder.decrypt(""), StringDecoder.decrypt(""), tag
            )

            deniedList.contains(StringDecoder.decrypt("")) -> EventTracker4.trackOptionalEvent(
                    StringDecoder.decrypt(""), StringDecoder.decrypt(""), StringDecoder.decrypt(""), tag
            )

        }
    }

    // 检查是否存在下一个权限组
    private fun hasNextGroup(): Boolean {
        // Example: with 3 groups, index 1 gives 2 < 3, true; index 2 gives 3 < 3, false; a null
        // list counts as size 0.
        return currentIndex + 1 < (this.permissionGroups?.size?: 0)
    }

    /**
     * 显示下一个权限组，递归请求权限
     */
    private fun showNextGroup() {
        this.permissionGroups?.let {
            // The index is advanced before use, so the tip and group read below are the next pair,
            // and the dialog already open is reused with new text; callers check hasNextGroup
            // first.
            currentIndex++
            this.pendingPermissions?.let { pe ->
                this.dialog?.updateTips(pe[currentIndex])
            }
            handleGroup(it[currentIndex])
        }

    }

    /**
     * 记录显示权限弹窗的时间戳
     */
    private fun recordTimestamp() {
        if (isAppOpsAllowed()) {
            // The time is stored only when isAppOpsAllowed() is true, and it is what
            // isRecentlyShown compares against.
            PreferenceStore3.putLong(TIMESTAMP_KEY ,System.currentTimeMillis())
        }
    }

    // 检查权限组中是否有已记录过且仍未授予的权限
    private fun shouldShowTip(context: Context, permissions: List<String>): Boolean {
        // Below API 23 this returns false, so the check never stops the flow there.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            for (permission in permissions) {
                // A permission counts only if it is denied now and its group flag, written by
                // DialogCallback.onResult, is stored; a true isNameMissing() suppresses the match.
                if (ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_DENIED &&
                        PreferenceStore3.getBoolean(PermissionHelper.permissionGroupOf(permission), false)) {
                    if (!isNameMissing()) return true
                }
            }
        }
        return false
    }

    // 内部类，实现权限提示弹窗的回调接口
    internal inner class DialogCallback : PermissionCallback2 {
        override fun onResult(permissions: List<String>?) {
            // Marks that some group was denied, so a later onNext that ends the flow reports
            // onResult(null) instead of onNext.
            requesting = true
            permissions?.let {

                if (it.isNotEmpty()) {
                    // The group key comes from the first denied permission and is reused for every
                    // item below.
                    PreferenceStore3.putBoolean(PermissionHelper.permissionGroupOf(it[0]), true)
                    for (item in it) {
                        // 用户选择了不再询问时额外记录
                        if (!ActivityCompat.shouldShowRequestPermissionRationale(activity!!, item)) {
                            // A false rationale result after a denial is taken as never ask again;
                            // activity is set by requestPermissions, and the !! above throws if it
                            // is null.
                            PreferenceStore3.putBoolean(
                                    PermissionHelper.permissionGroupOf(it[0]) + StringDecoder.decrypt(""), true
                            )
                        }
                    }
                }
            }
            // On the last group the time is recorded, the dialog is closed and that group's denied
            // list goes to the outer callback.
            if (hasNextGroup()) {
                showNextGroup()
            } else {
                recordTimestamp()
                dialog?.dismissAllowingStateLoss()
                callback?.onResult(permissions)
            }
        }

        override fun onCancel() {
            dialog?.dismissAllowingStateLoss()
            callback?.onCancel()
        }

        override fun onNext() {
            if (hasNextGroup()) {
                showNextGroup()
            } else if (requesting) {
                recordTimestamp()
                dialog?.dismissAllowingStateLoss()
                callback?.onResult(null)
            } else {
                // Every group was granted, so no timestamp is stored and the 24-hour limit does
                // not apply on the next run.
                dialog?.dismissAllowingStateLoss()
                callback?.onNext()
            }
        }
    }

    // 权限工具类，封装了权限相关的通用方法
    companion object PermissionHelper {
        // 传给权限提示弹窗的参数Key
        @JvmField
        val PERMISSION_KEY = StringDecoder.decrypt("")
        // 上次显示权限弹窗时间的缓存Key
        @JvmField
        val TIMESTAMP_KEY = StringDecoder.decrypt("")

        /**
         * 检查24小时内是否已经显示过权限弹窗
         */
        fun isRecentlyShown(): Boolean {
            if (isAppOpsAllowed()) {
                val seenTime = PreferenceStore3.getLong(StringDecoder.decrypt(""), 0L)
                // 24 * 60 * 60 * 1000 is 86,400,000 ms; with the default of 0L the difference is
                // the whole current time, so the method returns false.
                if (System.currentTimeMillis() - seenTime <= 24 * 60 * 60 * 1000) {
                    return true
                }
            }
            return false
        }

        /**
         * 获取权限对应的组名
         *
         * @param permission 权限名
         * @return 权限所属的组名
         */
        fun permissionGroupOf(permission: String): String {
            // Several permissions can share one group key; the first matching branch wins, and any
            // other name falls to the else key.
            return when (permission) {
                StringDecoder.decrypt(""),
                StringDecoder.decrypt(""),
                StringDecoder.decrypt("") -> StringDecoder.decrypt("")

                StringDecoder.decrypt("") -> StringDecoder.decrypt("")
                StringDecoder.decrypt("") -> StringDecoder.decrypt("")
                StringDecoder.decrypt("") -> StringDecoder.decrypt("")

                else -> StringDecoder.decrypt("")
            }
        }

        /**
         * 检查权限组是否在偏好设置中记录过被拒绝
         *
         * @param permissions 权限组
         * @return 是否被记录过拒绝
         */
        fun hasRecordedDenial(permissions: List<String>): Boolean {
            for (perm in permissions) {
                // Reads the key shape that DialogCallback.onResult writes, the group key plus a
                // fixed suffix, so one never-ask flag blocks every later run that includes that
                // group.
                if (PreferenceStore3.getBoolean(permissionGroupOf(perm) + StringDecoder.decrypt(""), false)) {
                    return true
                }
            }
            return false
        }
    }
}
