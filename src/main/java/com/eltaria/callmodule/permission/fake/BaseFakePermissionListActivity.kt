package com.eltaria.callmodule.permission.fake

import android.app.Activity
import android.content.Intent
import android.graphics.Rect
import android.os.Bundle
import android.view.Gravity
import android.view.ViewGroup
import android.view.WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL
import androidx.viewbinding.ViewBinding
import com.blizzard.tool.base.activity.AbstractActivity
import com.eltaria.callmodule.util.videoringtone.VideoRingtoneHelper
import unnamed.GuideToastUtils
import unnamed.PermissionChecker2

/**
 * @description 假权限引导弹窗
 */
abstract class BaseFakePermissionListActivity<VB : ViewBinding> : AbstractActivity<VB>() {

    //获取窗口宽度
    open fun getWindowWidth(): Int = ViewGroup.LayoutParams.MATCH_PARENT

    //获取窗口高度
    open fun getWindowHeight(): Int = ViewGroup.LayoutParams.WRAP_CONTENT

    //获取窗口偏移
    open fun getWindowPadding(): Rect = Rect(0, 0, 0, 0)

    //获取窗口重力
    open fun getWindowGravity(): Int = Gravity.CENTER

    abstract fun onPermissionGranted()

    override fun onBackPressed() {
        setResult(RESULT_OK)
        super.onBackPressed()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        //设置窗口显示属性
        setupWindow()
        super.onCreate(savedInstanceState)
    }

    fun setupWindow() {
        window.apply {
            val padding = getWindowPadding()
            decorView.setPadding(
                padding.left,
                padding.top,
                padding.right,
                padding.bottom
            )
            attributes = attributes.also {
                it.width = getWindowWidth()
                it.height = getWindowHeight()
                it.gravity = getWindowGravity()
            }
            setFlags(FLAG_NOT_TOUCH_MODAL, FLAG_NOT_TOUCH_MODAL)
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == Activity.RESULT_OK) {
            when (requestCode) {
                REQUEST_CODE -> {
                    GuideToastUtils.destroy()
                    checkAndFinish()
                }
                31 -> {
                    GuideToastUtils.destroy()
                    onPermissionGranted()
                    checkAndFinish()
                }
            }
        }
    }

    fun checkAndFinish() {
        if (PermissionChecker2.isPermissionGranted(this)) {
            if(VideoRingtoneHelper.isSupported(this)){
                setResult(RESULT_OK)
                finish()
            }else if (PermissionChecker2.canDrawOverlays(this)){
                setResult(RESULT_OK)
                finish()
            }
        }
    }

    companion object {
        private const val REQUEST_CODE = 1
    }
}
