/*
 * A dialog that guides the user to grant two permissions, checked as auto-start and overlay, and
 * reports the outcome through PermissionCallback2. initData either opens the guide flow at once or
 * schedules a delayed autoJump, then wires the three buttons. The guide flow returns with request
 * code 1 and the system-settings flow with code 31. onActivityResult refreshes the step views for
 * either code and calls onGranted and closes the dialog once both checks pass. autoJumpPending and
 * jumped are shared between autoJump and the button handlers, so a user tap overrides the pending
 * automatic jump.
 */
package com.eltaria.callmodule.permission

import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.fragment.app.FragmentManager
import androidx.lifecycle.lifecycleScope

import callshow.common.function.player.XPlayer

import com.eltaria.callmodule.R
import com.eltaria.callmodule.databinding.DialogOvSpecialPermissionBinding
import com.eltaria.callmodule.dialog.BaseFragmentDialog
import com.calvevan.major.base.utils.CommonApp

import unnamed.DispatcherHolder2
import unnamed.EventTracker4
import unnamed.GuideToastUtils
import unnamed.PermissionChecker2
import unnamed.PermissionManager
import unnamed.RomBrandChecker
import unnamed.StringDecoder
import unnamed.ViewUtils4
import kotlinx.coroutines.delay
import unnamed.isNameMissing
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * source is passed as the last argument of every trackOptionalEvent call in this class.
 */
class OVSpecialPermissionDialog(private val source: String="") : BaseFragmentDialog<DialogOvSpecialPermissionBinding>() {

    /**
     * One-shot guard: after the first autoJump call that passes the isNameMissing() check, every
     * later call returns early, so at most one delayed jump is scheduled per instance.
     */
    private var autoJumpPending = true

    /**
     * Set by the guide and settings buttons; the delayed autoJump reads it on the main dispatcher
     * and does nothing if the user already tapped one of them.
     */
    @Volatile
    private var jumped = false

    companion object {
        /**
         * The callback is assigned before the add transaction is committed;
         * commitAllowingStateLoss lets the add go through even after the host state was saved.
         */
        fun show(fm: FragmentManager, source: String, callback: PermissionCallback2): OVSpecialPermissionDialog {
            val dialog = OVSpecialPermissionDialog(source)
            dialog.callback = callback
            fm.beginTransaction()
                .add(dialog, StringDecoder.decrypt(""))
                .commitAllowingStateLoss()
            return dialog
        }
    }

    /**
     * Kept only in this field, so an instance created without show() has a null callback and every
     * callback?. call is skipped.
     */
    var callback: PermissionCallback2? = null
    override fun setupViews() {
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Debug message is assembled but not logged
        StringDecoder.decrypt("")
        StringDecoder.decrypt("") + requestCode + StringDecoder.decrypt("") + resultCode + StringDecoder.decrypt("") + data?.extras
        // Only resultCode -1 (Activity.RESULT_OK) is handled; any other result leaves the UI and
        // the callback untouched.
        if (resultCode == -1) {
            when (requestCode) {
                // Returning from the guide flow: the event is tracked by whether auto-start is now
                // granted, and autoJump(true) is called so that a still-missing auto-start leads
                // to the settings screen instead of replaying the guide.
                1 -> {
                    GuideToastUtils.destroy()
                    if (PermissionChecker2.isAutoStartGranted(activity)) {
                        EventTracker4.trackOptionalEvent(StringDecoder.decrypt(""), StringDecoder.decrypt(""), StringDecoder.decrypt(""),source)
                    } else {
                        EventTracker4.trackOptionalEvent(StringDecoder.decrypt(""), StringDecoder.decrypt(""), StringDecoder.decrypt(""),source)
                    }
                    refreshPermissionState()
                    autoJump(true)
                    dismissIfGranted()
                }

                // Returning from the settings screen: no autoJump is scheduled here, only the
                // refresh and the check of both permissions.
                31 -> {
                    GuideToastUtils.destroy()
                    if (PermissionChecker2.isOverlayGranted(activity)) {
                        EventTracker4.trackOptionalEvent(StringDecoder.decrypt(""), StringDecoder.decrypt(""), StringDecoder.decrypt(""),source)
                    } else {
                        EventTracker4.trackOptionalEvent(StringDecoder.decrypt(""), StringDecoder.decrypt(""), StringDecoder.decrypt(""),source)
                    }
                    refreshPermissionState()
                    dismissIfGranted()
                }
            }
        }
    }
    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): DialogOvSpecialPermissionBinding {
        return DialogOvSpecialPermissionBinding.inflate(inflater)
    }

    private fun autoJump(isSettingBack: Boolean = false) {
        if (!isNameMissing()) return
        if (!autoJumpPending) return
        autoJumpPending = false
        // Example: if this is called from request code 1 and auto-start is still denied, then
        // after 5000 ms, with no button tapped, requestPermission opens code 31. If both checks
        // pass, nothing happens.
        lifecycleScope.launch(DispatcherHolder2.background) {
            delay(5000L)
            withContext(DispatcherHolder2.main) {
                if (!jumped) {
                    EventTracker4.trackEvent(StringDecoder.decrypt(""), StringDecoder.decrypt(""))
                    if (!PermissionChecker2.isAutoStartGranted(requireContext())) {
                        if (isSettingBack) {
                            requestPermission()
                        } else {
                            showPermissionGuide()
                        }
                    } else if (!PermissionChecker2.isOverlayGranted(requireContext())) {
                        requestPermission()
                    }
                }
            }
        }
    }

    override fun initData(savedInstanceState: Bundle?) {
        EventTracker4.trackEventWithOptionalParams(StringDecoder.decrypt(""))
        // When neither permission is granted and isNameMissing() is true, the guide opens at once
        // and autoJumpPending stays true. This lets the later autoJump(true) from request code 1
        // still schedule a jump.
        if (PermissionChecker2.isAutoStartGranted(requireContext()) || PermissionChecker2.isOverlayGranted(requireContext()) || !isNameMissing()){
            autoJump()
        } else {
            showPermissionGuide()
        }

        refreshPermissionState()

        // Deny reports onDenied before dismissing. It is one of the two places that call onDenied;
        // the other is the back key.
        binding.denyButton.setOnClickListener {
            EventTracker4.trackEvent(StringDecoder.decrypt(""), StringDecoder.decrypt(""))
            callback?.onDenied()
            dismissAllowingStateLoss()
        }
        binding.guideButton.setOnClickListener {
            EventTracker4.trackEvent(StringDecoder.decrypt(""), StringDecoder.decrypt(""))
            jumped = true
            showPermissionGuide()
        }
        binding.settingButton.setOnClickListener {
            EventTracker4.trackEvent(StringDecoder.decrypt(""), StringDecoder.decrypt(""))
            jumped = true
            requestPermission()
        }
    }

    /**
     * 显示权限引导流程
     */
    private fun showPermissionGuide() {
        EventTracker4.trackOptionalEvent(StringDecoder.decrypt(""), StringDecoder.decrypt(""), StringDecoder.decrypt(""),source)
        if (RomBrandChecker.isOppoOrOnePlus()) {
            XPlayer.playRaw(CommonApp.application.context, R.raw.guide_permission_flow_oppo)
        } else {
            XPlayer.playRaw(CommonApp.application.context, R.raw.guide_permission_flow)
        }
        // The audio cue for the guide is chosen by ROM brand. The result comes back to
        // onActivityResult as request code 1.
        PermissionManager.instance.requestFragment(this, 1, 1)
    }

    /**
     * 打开系统设置页面
     */
    private fun requestPermission() {
        EventTracker4.trackOptionalEvent(StringDecoder.decrypt(""), StringDecoder.decrypt(""), StringDecoder.decrypt(""),source)
        XPlayer.playRaw(CommonApp.application.context, R.raw.guide_permission_system_setting)
        // The result comes back to onActivityResult as request code 31.
        PermissionManager.instance.requestFragment(this, 31, 31)
    }

    /**
     * 检查权限是否都已授予，如果都已授予则关闭弹窗
     */
    private fun dismissIfGranted() {
        // Both checks must pass. If either is missing, the dialog stays open and no callback
        // fires.
        if (PermissionChecker2.isAutoStartGranted(requireContext()) && PermissionChecker2.isOverlayGranted(requireContext())) {
            callback?.onGranted()
            dismissAllowingStateLoss()
        }
    }

    /**
     * For each step, a granted permission disables its button, fades its texts to 0.6 alpha, dims
     * its icon and restores its arrow. A missing permission reverses all of these.
     */
    private fun refreshPermissionState() {
        if (PermissionChecker2.isOverlayGranted(requireContext())) {
            binding.settingButton.isEnabled = false
            binding.overlayStep.alpha = 0.6f
            binding.overlayDesc.alpha = 0.6f
            ViewUtils4.dim(binding.overlayIcon)
            ViewUtils4.restore(binding.overlayArrow)
        } else {
            binding.settingButton.isEnabled = true
            binding.overlayStep.alpha = 1f
            binding.overlayDesc.alpha = 1f
            ViewUtils4.restore(binding.overlayIcon)
            ViewUtils4.dim(binding.overlayArrow)
        }

        if (PermissionChecker2.isAutoStartGranted(requireContext())) {
            binding.guideButton.isEnabled = false
            binding.guideDesc.alpha = 0.6f
            binding.guideHint.alpha = 0.6f
            ViewUtils4.dim(binding.guideIcon)
            ViewUtils4.restore(binding.guideArrow)
        } else {
            binding.guideButton.isEnabled = true
            binding.guideDesc.alpha = 1f
            binding.guideHint.alpha = 1f
            ViewUtils4.restore(binding.guideIcon)
            ViewUtils4.dim(binding.guideArrow)
        }
    }

    /**
     * While isNameMissing() is true, the back key is consumed and the dialog stays. Otherwise back
     * reports onDenied and dismisses, and false is returned so the event is not marked handled.
     */
    override fun setupDialogBehavior() {
        dialog?.setCancelable(shouldCancel())
        dialog?.setCanceledOnTouchOutside(shouldCancel())
        dialog?.setOnKeyListener(object : DialogInterface.OnKeyListener {
            override fun onKey(dialog: DialogInterface, keyCode: Int, event: KeyEvent): Boolean {
                if (keyCode == KeyEvent.KEYCODE_BACK) {
                    if (isNameMissing() ) {
                        return true // 拦截返回事件
                    }
                    callback?.onDenied()
                    dismissAllowingStateLoss()
                }
                return false // 其他返回键行为正常处理
            }
        })
    }

    /**
     * onGranted is called only from dismissIfGranted.
     */
    interface PermissionCallback2 {
        fun onGranted()
        fun onDenied()
    }
}
