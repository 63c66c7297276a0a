/*
 * Runs the permission-granting flow and reports the outcome once, as a Boolean, to the caller's
 * callback. It checks ordinary runtime permission groups, requests any that are missing through
 * PermissionRequester2, then guides the user through special permission screens using a headless
 * SpecialPermissionFragment while playing guide audio and tracking events. Results from those
 * screens come back through the fragment's callback as request codes 100, 1 or 31, and
 * requestPermissionWithTips re-checks everything to decide the final answer. specialFragment must
 * be set before any of the three screen-launching helpers runs, because each passes it to
 * PermissionManager as the host.
 */
package com.eltaria.callmodule.permission

import android.app.Activity
import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity
import callshow.common.function.player.XPlayer
import com.blankj.utilcode.util.RomUtils
import com.eltaria.callmodule.R
import com.eltaria.callmodule.dialog.PermissionDisagreeTipsDialog
import com.eltaria.callmodule.util.videoringtone.VideoRingtoneHelper
import com.calvevan.major.base.utils.CommonApp
import unnamed.EventTracker4
import unnamed.InstallSourceChecker
import unnamed.PermissionChecker2
import unnamed.PermissionManager
import unnamed.PermissionRequester2
import unnamed.StringDecoder
import unnamed.GuideToastUtils
import unnamed.ToastUtils2
import unnamed.isAppOpsAllowed
import unnamed.isNameMissing

/**
 * The source string is passed to every tracked event and to every
 * PermissionRequester2.requestPermissions call.
 */
class HuaweiPermissionImpl(val source:String) : InstallSourceChecker {

    /**
     * Holds the fragment most recently added by requestSpecialPermission; it is overwritten each
     * time a new one is added, and removeFragment removes only this one.
     */
    private var specialFragment: SpecialPermissionFragment? = null
    /**
     * Cleared the first time PermissionRequestAgainDialog is shown, so that retry dialog appears
     * at most once per instance.
     */
    private var canRequest = true
    /**
     * Builds the flat list that PermissionRequester2 receives as special permissions, with one to
     * four entries: one always, one more when isNameMissing is false, and two more under the
     * condition below.
     */
    private fun getSpecialPermissions(context: Context): ArrayList<String> {
        val permissions = ArrayList<String>()
        permissions.add(StringDecoder.decrypt(""))
        if (!isNameMissing()) {
            permissions.add(StringDecoder.decrypt(""))
        }

        // This condition is the exact negation of the early return in buildPermissionGroups, so
        // these two entries are present exactly when that method adds its last two groups.
        if (!VideoRingtoneHelper.isSupported(context) || isAppOpsAllowed()) {
            permissions.add(StringDecoder.decrypt(""))
            permissions.add(StringDecoder.decrypt(""))
        }
        return permissions
    }

    /**
     * The first group of two entries is always present. For example, with isNameMissing true, the
     * ringtone helper supported and isAppOpsAllowed false, only that first group is returned.
     */
    private fun buildPermissionGroups(context: Context): ArrayList<List<String>> {
        val permissionGroups = ArrayList<List<String>>()
        permissionGroups.add(
            listOf(
                StringDecoder.decrypt(""),
                StringDecoder.decrypt("")
            )
        )
        if (!isNameMissing()) {
            permissionGroups.add(
                listOf(
                    StringDecoder.decrypt("")
                )
            )
        }
        // Returning here skips the last two groups. checkAllGranted and the requester then cover
        // only the groups built so far.
        if (VideoRingtoneHelper.isSupported(context) && !isAppOpsAllowed()) return permissionGroups


        val permissions = mutableListOf(StringDecoder.decrypt(""))
        // The second entry is added only on API 26 and above, so on older devices this group has a
        // single entry.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            permissions.add(StringDecoder.decrypt(""))
        }


        permissionGroups.add(permissions)

        permissionGroups.add(listOf(StringDecoder.decrypt("")))
        return permissionGroups
    }

    /**
     * There are three outcomes. When everything is granted, result is true at once. When only the
     * special checks fail, the special flow starts directly. Otherwise the runtime groups are
     * requested first.
     */
    override fun checkInstallSource(activity: FragmentActivity, result: (Boolean) -> Unit) {
        val permissionGroups = buildPermissionGroups(activity)
        val specialPermissions = getSpecialPermissions(activity)
        if (checkAllGranted(activity, permissionGroups) && isSpecialPermissionGranted(activity)) {
            result.invoke(true)
        } else {
            if (checkAllGranted(activity, permissionGroups)) {
                requestSpecialPermission(activity,result)
            } else {
                val permissionRequester2 = PermissionRequester2()
                val permissionCallback2 = object : PermissionRequester2.PermissionCallback2 {
                    // Both a result and a cancel go to ensurePermission, which does not re-check
                    // grants itself. onNext instead checks the special permissions.
                    override fun onResult(grantedList: List<String>?) {
                        ensurePermission(activity, result)
                    }

                    override fun onCancel() {
                        ensurePermission(activity, result)
                    }

                    override fun onNext() {
                        if (isSpecialPermissionGranted(activity)) {
                            result.invoke(true)
                        } else {
                            requestSpecialPermission(activity, result)
                        }
                    }

                }
                permissionRequester2.callback = permissionCallback2
                permissionRequester2.requestPermissions(
                    activity, permissionGroups, specialPermissions, source
                )
            }
        }
    }

    /**
     * When isNameMissing is false, this reports false immediately with a tip. Otherwise it
     * continues to the special flow, whose end, requestPermissionWithTips, re-checks the groups.
     */
    private fun ensurePermission(activity: FragmentActivity, result: (Boolean) -> Unit) {
        if (!isNameMissing()) {
            result.invoke(false)
            ToastUtils2.showShortToast(getTipsText(activity))
        } else {
            requestSpecialPermission(activity, result)
        }
    }


    /**
     * 申请特殊权限
     */
    private fun requestSpecialPermission(activity: FragmentActivity, result: (Boolean) -> Unit) {
        // When the special checks already pass, no fragment is added and the flow goes straight to
        // the final group check.
        if (isSpecialPermissionGranted(activity)) {
            requestPermissionWithTips(activity, result)
        } else {
            val fragment = SpecialPermissionFragment()
            fragment.resultCallback = { requestCode, resultCode, data ->
                if (resultCode == Activity.RESULT_OK) {
                    when (requestCode) {
                        // requestOverlayPermission 的请求码
                        100 -> {
                            removeFragment(activity)
                            requestPermissionWithTips(activity, result)
                        }
                        // playGuideVideo 的请求码
                        1 -> {
                            // Each guide branch destroys the guide toast before tracking which
                            // outcome the user reached.
                            GuideToastUtils.destroy()
                            if (PermissionChecker2.hasSystemPermission(activity)) {
                                EventTracker4.trackOptionalEvent(
                                    StringDecoder.decrypt(""),
                                    StringDecoder.decrypt(""),
                                    StringDecoder.decrypt(""),
                                    source
                                )
                            } else {
                                EventTracker4.trackOptionalEvent(
                                    StringDecoder.decrypt(""),
                                    StringDecoder.decrypt(""),
                                    StringDecoder.decrypt(""),
                                    source
                                )
                            }
                            removeFragment(activity)
                            requestPermissionWithTips(activity, result)
                        }
                        // showSystemSettingGuide 的请求码
                        31 -> {
                            GuideToastUtils.destroy()
                            if (PermissionChecker2.isGranted(activity)) {
                                EventTracker4.trackOptionalEvent(
                                    StringDecoder.decrypt(""),
                                    StringDecoder.decrypt(""),
                                    StringDecoder.decrypt(""),
                                    source
                                )
                            } else {
                                EventTracker4.trackOptionalEvent(
                                    StringDecoder.decrypt(""),
                                    StringDecoder.decrypt(""),
                                    StringDecoder.decrypt(""),
                                    source
                                )
                            }
                            // After the settings guide, a still-needed system permission chains
                            // into the guide video with the same fragment still attached. A single
                            // flow can therefore go through code 31 and then code 1 before the
                            // fragment is removed.
                            if (isSpecialPermissionNeeded(activity)) {
                                playGuideVideo()
                            } else {
                                removeFragment(activity)
                                requestPermissionWithTips(activity, result)
                            }
                        }
                    }
                }
            }
            // commitNowAllowingStateLoss attaches the fragment synchronously, so the request
            // helpers called below already have an attached host. Allowing state loss lets the
            // commit proceed even after the activity has saved its state.
            activity.supportFragmentManager.beginTransaction().apply {
                add(fragment, SpecialPermissionFragment::class.java.simpleName)
                commitNowAllowingStateLoss()
            }
            specialFragment = fragment
            // One request always starts here. Reaching this branch means
            // isSpecialPermissionGranted was false, so either isGranted is false or
            // isSpecialPermissionNeeded is true. With isGranted true, the guide video must
            // therefore be needed.
            if (isNameMissing()) {
                if (!PermissionChecker2.isGranted(activity)) {
                    showSystemSettingGuide()
                } else {
                    if (isSpecialPermissionNeeded(activity)) {
                        playGuideVideo()
                    }
                }
            } else {
                requestOverlayPermission()
            }
        }
    }

    /**
     * The commit happens only inside let, so nothing is committed when no fragment is held.
     */
    private fun removeFragment(activity: FragmentActivity) {
        activity.supportFragmentManager.beginTransaction().apply {
            specialFragment?.let {
                remove(it)
                commitNowAllowingStateLoss()
            }
        }
    }

    /**
     * 判断特殊权限是否都允许
     *
     * @param activity Activity
     * @return 是否全部允许
     */
    private fun isSpecialPermissionGranted(activity: FragmentActivity): Boolean {
        // Returns true only when both special checks pass. The first test is the same condition as
        // isSpecialPermissionNeeded, and the second requires PermissionChecker2.isGranted.
        if (!VideoRingtoneHelper.isSupported(activity)
            && Build.VERSION.SDK_INT < Build.VERSION_CODES.O
            && !PermissionChecker2.hasSystemPermission(activity)) {
            return false
        }
        if (!PermissionChecker2.isGranted(activity))
            return false
        return true
    }

    private fun isSpecialPermissionNeeded(activity: Activity): Boolean {
        return !VideoRingtoneHelper.isSupported(activity)
                && Build.VERSION.SDK_INT < Build.VERSION_CODES.O
                && !PermissionChecker2.hasSystemPermission(activity)
    }

    /**
     * Plays the settings guide audio and launches the screen with request code 31, which returns
     * to the matching branch of the fragment callback.
     */
    private fun showSystemSettingGuide() {
        EventTracker4.trackOptionalEvent(
            StringDecoder.decrypt(""),
            StringDecoder.decrypt(""),
            StringDecoder.decrypt(""),
            source
        )
        XPlayer.playRaw(CommonApp.contextHolder.bannerHostRef, R.raw.guide_permission_system_setting)
        PermissionManager.getInstance().requestFragment(specialFragment, 31, 31)
    }

    /**
     * 申请权限组
     */
    private fun requestPermissionWithTips(activity: FragmentActivity, result: (Boolean) -> Unit) {
        // This is the final decision point that every special-flow path reaches. Groups are
        // rebuilt here, so the current device state decides which permissions are checked.
        if (isSpecialPermissionGranted(activity)) {
            val buildPermissionGroups = buildPermissionGroups(activity)
            if (checkAllGranted(activity, buildPermissionGroups))
                result.invoke(true)
            else {
                // True when any group has a denial recorded by PermissionRequester2.
                val isAnyRefused = buildPermissionGroups.any { permissions ->
                    PermissionRequester2.hasRecordedDenial(permissions)
                }
                if (isAnyRefused) { // 有权限组被拒绝过，就不再提示手动启动了
                    result.invoke(false)
                    ToastUtils2.showShortToast(getTipsText(activity))
                } else if (isNameMissing() && !isAppOpsAllowed()) {
                    PermissionDisagreeTipsDialog(activity).apply {
                        viewBinding.context.setOnClickListener {
                            this.dismiss()
                            val permissionRequester2 = PermissionRequester2()
                            val permissionCallback2 = object : PermissionRequester2.PermissionCallback2 {
                                override fun onResult(grantedList: List<String>?) {
                                    result.invoke(false)
                                }

                                override fun onCancel() {
                                    result.invoke(false)
                                }

                                override fun onNext() {
                                    result.invoke(true)
                                }

                            }
                            permissionRequester2.callback = permissionCallback2
                            permissionRequester2.requestPermissions(
                                activity,
                                buildPermissionGroups(activity),
                                getSpecialPermissions(activity),
                                source
                            )
                        }
                        show()
                    }
                } else {
                    // The tip is shown only when isAppOpsAllowed is true, but false is reported
                    // either way.
                    if (isAppOpsAllowed()) {
                        ToastUtils2.showShortToast(getTipsText(activity))
                    }
                    result.invoke(false)
                }
            }
        } else {
            // 特殊权限未全部允许
            if (isNameMissing() && canRequest) {
                // canRequest is cleared before the dialog is shown, so a later pass through here
                // reports false at once. Confirming restarts requestSpecialPermission, which adds
                // a new fragment.
                canRequest = false
                PermissionRequestAgainDialog.show(activity, false) { isOk ->
                    if (isOk) {
                        requestSpecialPermission(activity,result)
                    } else result.invoke(false)
                }
            } else result.invoke(false)
        }
    }

    /**
     * Picks one of three texts. When the ringtone helper is supported and isAppOpsAllowed is
     * false, isNameMissing chooses between two of them; every other case gets the third.
     */
    private fun getTipsText(context: Context): String {
        return if (VideoRingtoneHelper.isSupported(context) && !isAppOpsAllowed()) {
            if (isNameMissing()) StringDecoder.decrypt("") else StringDecoder.decrypt("")
        } else {
            StringDecoder.decrypt("")
        }
    }

    /**
     * Request code 100 routes the result to the matching branch of the fragment callback.
     */
    private fun requestOverlayPermission() {
        PermissionManager.getInstance().requestFragmentWithPermission(
            specialFragment,
            100,
            false
        )
    }

    private fun playGuideVideo() {
        EventTracker4.trackOptionalEvent(
            StringDecoder.decrypt(""),
            StringDecoder.decrypt(""),
            StringDecoder.decrypt(""),
            source
        )
        // Oppo devices get their own guide resource, and every other ROM gets the generic one.
        when {
            RomUtils.isOppo() -> {
                XPlayer.playRaw(CommonApp.contextHolder.bannerHostRef, R.raw.guide_permission_flow_oppo)
            }
            else -> {
                XPlayer.playRaw(CommonApp.contextHolder.bannerHostRef, R.raw.guide_permission_flow)
            }
        }
        // Code 1 is passed for both arguments, and the result returns to the branch of the
        // fragment callback that handles code 1.
        PermissionManager.getInstance().requestFragment(specialFragment, 1, 1)
    }

    /**
     * Returns false at the first PERMISSION_DENIED it finds. An empty list of groups, or groups
     * with no entries, yields true.
     */
    private fun checkAllGranted(activity: Activity, permissionGroups: ArrayList<List<String>>): Boolean {
        permissionGroups.forEach { permissions ->
            permissions.forEach { permission ->
                val checkSelfPermission = ContextCompat.checkSelfPermission(activity, permission)
                if (checkSelfPermission == PackageManager.PERMISSION_DENIED)
                    return false
            }
        }
        return true
    }

}
