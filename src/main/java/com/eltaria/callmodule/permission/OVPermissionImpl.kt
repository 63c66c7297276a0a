/*
 * Runs a chain of permission prompts whose outcome is reported through a result callback saying
 * whether the app ends up as the default dialer. checkInstallSource is the entry point. It checks
 * the runtime permission groups first, then the two PermissionChecker2 checks, and finally the
 * default-dialer step in requestSystemCallSetting. Each stage hands control to the next from a
 * dialog, requester or fragment callback. The specialFragment field is shared: requestSpecialAgain
 * stores it, the guide methods pass it to PermissionManager with request codes 1 or 31, and
 * removeSpecialFragment takes it out again. Many paths that give up report false.
 */
package com.eltaria.callmodule.permission

import android.app.Activity
import android.content.pm.PackageManager
import android.os.Build
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity
import callshow.common.function.player.XPlayer
import com.blankj.utilcode.util.RomUtils
import com.eltaria.callmodule.R
import com.eltaria.callmodule.dialog.PermissionDisagreeTipsDialog
import com.eltaria.callmodule.util.SystemUtil
import com.calvevan.major.base.utils.CommonApp
import unnamed.EventTracker4
import unnamed.InstallSourceChecker
import unnamed.PermissionChecker2
import unnamed.PermissionManager
import unnamed.PermissionRequester2
import unnamed.RomBrandChecker
import unnamed.StringDecoder
import unnamed.ToastUtils2
import unnamed.isAppOpsAllowed
import unnamed.isNameMissing

/**
 * source is passed on unchanged to event tracking, PermissionRequester2 and
 * OVSpecialPermissionDialog.
 */
class OVPermissionImpl(
    val source: String,
) : InstallSourceChecker {

    /**
     * isBlockedModel compares these entries with Build.MODEL through ArrayList.contains, so only
     * an exact, case-sensitive equals match counts.
     */
    private val blockedModels = arrayListOf(
        StringDecoder.decrypt(""),
        StringDecoder.decrypt("")
    )

    val logTag: String
        get() = StringDecoder.decrypt("")

    /**
     * The getter builds a new list on every read, so checkInstallSource reads it once and works on
     * that snapshot.
     */
    val callPermissions: ArrayList<String>
        get() = arrayListOf(
            StringDecoder.decrypt(""),
            StringDecoder.decrypt(""),
            StringDecoder.decrypt("")
        )

    /**
     * isPermissionsGranted checks all three groups together, and one denied entry in any group
     * fails the whole check.
     */
    val permissionGroups: ArrayList<List<String>>
        get() = arrayListOf(
            listOf(
                StringDecoder.decrypt(""),
                StringDecoder.decrypt("")
            ),
            mutableListOf(
                StringDecoder.decrypt(""),
                StringDecoder.decrypt(""),
                StringDecoder.decrypt("")
            ).apply {
                // The second group has three entries below API 26 and four from API 26 onward.
                if (Build.VERSION.SDK_INT >= 26) {
                    add(StringDecoder.decrypt(""))
                }
            },
            listOf(StringDecoder.decrypt(""))
        )

    /**
     * Returns true only when both PermissionChecker2 checks pass. If hasSystemPermission fails,
     * isGranted is never consulted.
     */
    private fun hasAllPermissions(activity: FragmentActivity): Boolean {
        if (!PermissionChecker2.hasSystemPermission(activity)) {
            return false
        }
        if (!PermissionChecker2.isGranted(activity)) {
            return false
        }
        return true
    }

    /**
     * requestSpecialAgain stores the fragment here before starting a guide, so the guide's request
     * code comes back to that fragment's callback.
     */
    private var specialFragment: SpecialPermissionFragment? = null

    private fun showGuideFlow() {
        EventTracker4.trackOptionalEvent(
            StringDecoder.decrypt(""),
            StringDecoder.decrypt(""),
            StringDecoder.decrypt(""),
            source
        )
        // OPPO and OnePlus devices get their own guide audio resource, and all other devices get
        // the generic flow resource.
        if (RomBrandChecker.isOppoOrOnePlus()) {
            XPlayer.playRaw(CommonApp.instance.context, R.raw.guide_permission_flow_oppo)
        } else {
            XPlayer.playRaw(CommonApp.instance.context, R.raw.guide_permission_flow)
        }
        // Request code 1 is one of the codes the callback set in requestSpecialAgain handles, and
        // that callback then reruns requestPermissions.
        PermissionManager.instance.requestFragment(
            specialFragment, 1, 1
        )
    }

    private fun requestSpecial(activity: FragmentActivity, result: (isDefault: Boolean) -> Unit) {
        // When isNameMissing is false, the flow ends here with false and a toast. Otherwise it
        // continues to showSpecialDialog.
        if (!isNameMissing()) {
            result(false)
            ToastUtils2.showShortToast(logTag)
            return
        }
        showSpecialDialog(activity, result)
    }

    private fun requestPermissions(activity: FragmentActivity, result: (isDefault: Boolean) -> Unit) {
        // With both special checks passing, the flow moves on to the default-dialer step only if
        // every runtime group is granted. Without them, it offers PermissionRequestAgainDialog,
        // whose confirm leads to requestSpecialAgain.
        if (hasAllPermissions(activity)) {
            if (!isPermissionsGranted(activity, permissionGroups)) {
                for (permissions in permissionGroups) {
                    // A recorded denial in any group stops the flow with false, and the requester
                    // is not shown again.
                    if (PermissionRequester2.hasRecordedDenial(permissions)) {
                        result(false)
                        ToastUtils2.showShortToast(logTag)
                        return
                    }
                }
                // The tips dialog appears only when isNameMissing is true and isAppOpsAllowed is
                // false. Tapping its view dismisses it and starts a new requester: onNext
                // continues to the default-dialer step, while onResult and onCancel report false.
                if (isNameMissing() && !isAppOpsAllowed()) {
                    val dialog = PermissionDisagreeTipsDialog(activity)
                    dialog.binding.context.setOnClickListener {
                        dialog.dismiss()
                        val requester = PermissionRequester2()
                        requester.callback = (object : PermissionRequester2.PermissionCallback2 {
                            override fun onResult(permissions: List<String>?) {
                                result(false)
                            }

                            override fun onNext() {
                                requestSystemCallSetting(activity, result)
                            }

                            override fun onCancel() {
                                result(false)
                            }
                        })
                        requester.requestPermissions(activity, permissionGroups, callPermissions, source)
                    }
                    dialog.show()
                    // Returning here leaves result uncalled until the user taps the dialog's view
                    // and the requester answers.
                    return
                }
                if (isAppOpsAllowed()) {
                    ToastUtils2.showShortToast(logTag)
                }
                result(false)
                return
            }
            requestSystemCallSetting(activity, result)
            return
        }
        if (!isNameMissing()) {
            result(false)
            return
        }
        PermissionRequestAgainDialog.show(activity, false) { isConfirm ->
            if (isConfirm) {
                requestSpecialAgain(activity, result)
                return@show
            }
            result(false)
        }
    }

    // Outside Xiaomi, on Android 12+ or listed models the app must be the default dialer
    private fun requestSystemCallSetting(
        activity: FragmentActivity, result: (isDefault: Boolean) -> Unit
    ) {
        // Example: a Xiaomi phone on API 31 gets result(true) at once. A non-Xiaomi phone on API
        // 30 whose model is not listed also gets true.
        if (!RomUtils.isXiaomi() && (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S || isBlockedModel())) {
            if (SystemUtil.isDefaultDialer(activity)) {
                result(true)
                return
            }
            // The fragment is kept in specialFragment so removeSpecialFragment can take it out
            // once a callback with request code 2345 arrives. Callbacks carrying any other code
            // are ignored.
            specialFragment = SpecialPermissionFragment.show(
                activity.supportFragmentManager, true
            ) { requestCode, resultCode, data ->
                if (requestCode != 2345) {
                    return@show
                }
                removeSpecialFragment(activity)
                // The dialer state is read again after the fragment returns, rather than taken
                // from resultCode.
                val isDefault = SystemUtil.isDefaultDialer(activity)
                if (!isDefault) {
                    ToastUtils2.showShortToast(StringDecoder.decrypt(""))
                }
                result(isDefault)
            }
            return
        }
        result(true)
    }

    private fun isBlockedModel(): Boolean {
        // Returns false whenever isNameMissing is true, so the model list is consulted only when
        // it is false.
        if (isNameMissing()) return false
        return blockedModels.contains(Build.MODEL)
    }

    private fun removeSpecialFragment(activity: FragmentActivity) {
        // Does nothing when specialFragment is null. commitNowAllowingStateLoss applies the
        // removal synchronously, even after the activity's state has been saved.
        val fragmentManager = activity.supportFragmentManager.beginTransaction()
        specialFragment?.apply {
            fragmentManager.remove(this)
            fragmentManager.commitNowAllowingStateLoss()
        }
    }

    private fun showSpecialDialog(activity: FragmentActivity, result: (isDefault: Boolean) -> Unit) {
        // If both special checks already pass, the dialog is skipped. Otherwise both dialog
        // outcomes lead to requestPermissions, which re-examines the permissions itself.
        if (hasAllPermissions(activity)) {
            requestPermissions(activity, result)
            return
        }
        OVSpecialPermissionDialog.show(activity.supportFragmentManager, source,
            object : OVSpecialPermissionDialog.PermissionCallback2 {
                override fun onDenied() {
                    requestPermissions(activity, result)
                }

                override fun onGranted() {
                    requestPermissions(activity, result)
                }
            })
    }

    private fun requestSpecialAgain(activity: FragmentActivity, result: (isDefault: Boolean) -> Unit) {
        // This branch is entered when at least one special check passes. A
        // SpecialPermissionFragment is added and committed immediately, so it exists before a
        // guide hands it to PermissionManager.
        if (PermissionChecker2.hasSystemPermission(activity) || PermissionChecker2.isGranted(activity)) {
            val specialFragment = SpecialPermissionFragment()
            // Codes 1 and 31 match showGuideFlow and showSystemSettingGuide, and both rerun
            // requestPermissions. Any other code is dropped.
            specialFragment.resultCallback = { requestCode, resultCode, data ->
                when (requestCode) {
                    1 -> {
                        requestPermissions(activity, result)
                    }

                    31 -> {
                        requestPermissions(activity, result)
                    }
                }
            }
            val fragmentManager = activity.supportFragmentManager.beginTransaction()
            fragmentManager.add(specialFragment, SpecialPermissionFragment::class.java.simpleName)
            fragmentManager.commitNowAllowingStateLoss()
            this.specialFragment = specialFragment
            // At most one guide starts. A missing system permission is handled first, then a
            // failing isGranted check. If both checks pass, neither guide runs.
            when {
                !PermissionChecker2.hasSystemPermission(activity) -> {
                    showGuideFlow()
                }

                !PermissionChecker2.isGranted(activity) -> {
                    showSystemSettingGuide()
                }
            }
            return
        }
        // With both checks failing, the flow falls back to the special-permission dialog.
        showSpecialDialog(activity, result)
    }

    private fun isPermissionsGranted(activity: Activity, permissionGroups: ArrayList<List<String>>): Boolean {
        for (permissions in permissionGroups) {
            for (permission in permissions) {
                // Only PERMISSION_DENIED stops the scan, and an empty list of groups counts as
                // granted.
                if (ContextCompat.checkSelfPermission(activity, permission) == PackageManager.PERMISSION_DENIED) {
                    return false
                }
            }
        }
        return true
    }

    private fun showSystemSettingGuide() {
        EventTracker4.trackOptionalEvent(
            StringDecoder.decrypt(""),
            StringDecoder.decrypt(""),
            StringDecoder.decrypt(""),
            source
        )
        XPlayer.playRaw(CommonApp.instance.context, R.raw.guide_permission_system_setting)
        // Request code 31 is routed by the callback set in requestSpecialAgain back to
        // requestPermissions.
        PermissionManager.instance.requestFragment(
            specialFragment,
            31,
            31
        )
    }

    override fun checkInstallSource(activity: FragmentActivity, result: (isDefault: Boolean) -> Unit) {
        val groups = permissionGroups
        val permissions = callPermissions
        // There are three starting points. If everything is granted, the flow goes straight to the
        // default-dialer step. If the runtime groups are granted but the special checks are not,
        // it goes to showSpecialDialog. Otherwise PermissionRequester2 asks for the groups first.
        if (isPermissionsGranted(activity, groups) && hasAllPermissions(activity)) {
            requestSystemCallSetting(activity, result)
            return
        }
        if (isPermissionsGranted(activity, groups)) {
            showSpecialDialog(activity, result)
            return
        }
        val requester = PermissionRequester2()
        requester.callback = (object : PermissionRequester2.PermissionCallback2 {
            override fun onResult(permissions: List<String>?) {
                requestSpecial(activity, result)
            }

            override fun onNext() {
                // The special checks are tested again here because the requester ran in between.
                // onResult and onCancel both continue to requestSpecial.
                if (hasAllPermissions(activity)) {
                    requestSystemCallSetting(activity, result)
                    return
                }
                showSpecialDialog(activity, result)
            }

            override fun onCancel() {
                requestSpecial(activity, result)
            }
        })
        requester.requestPermissions(activity, groups, permissions, source)
    }
}
