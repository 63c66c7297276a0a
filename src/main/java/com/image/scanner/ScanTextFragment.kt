/*
 * Shows a text-scanning entry screen: two images are loaded with Glide, and tapping the scan image
 * either launches the camera activity with the text scan type or shows ScanPermissionDialog. That
 * dialog calls back into requestPermissions, which runs the permission request and keeps a try
 * counter in SPUtils storage. Once the counter reaches the limit (1 on HarmonyOS, 2 elsewhere),
 * the app's settings page opens instead of a new request. A granted result launches the same
 * camera activity, and both launch paths depend on scanItem having been set in initView.
 */
package com.image.scanner

import android.content.pm.PackageManager
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import com.alibaba.android.arouter.facade.annotation.Route
import com.blankj.utilcode.util.PermissionUtils
import com.blankj.utilcode.util.SPUtils
import com.blizzard.tool.base.fragment.AbstractFragment
import com.bumptech.glide.Glide
import com.image.scanner.activity.ScanCameraNewActivity
import com.image.scanner.databinding.FragmentScanTextBinding
import com.image.scanner.dialog.ScanPermissionDialog
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import unnamed.PermissionChecks
import unnamed.ScanItem
import unnamed.ScanPermissionRequest

@Route(path = "/scanner/ScanTextFragment")
class ScanTextFragment : AbstractFragment<FragmentScanTextBinding>(),
    ScanPermissionDialog.ScanPermissionCallback {

    override fun initView() {
        
        Glide.with(requireContext())
            .load("https://static.example/web_static_assets/androidApp/167013/rc-upload-1711616564269-5/home_scan_text.jpg")
            .into(binding.ivScanText)
        
        Glide.with(requireContext())
            .load("https://static.example/web_static_assets/androidApp/167013/rc-upload-1711616564269-7/home_png_status_bar.jpg")
            .into(binding.ivBg)
        
        // Read by both launch paths; while it is null, neither of them starts the camera.
        scanItem = ScanItem(
            scanType = "text",
            title = "文字识别",
            description = "拍照即可提取文字",
            icon = R.mipmap.ic_scan_text
        )
        
        binding.ivScanText.setOnClickListener { view ->
            openCamera()
            SensorsDataAutoTrackHelper.trackViewOnClick(view)
        }
    }

    private var scanItem: ScanItem? = null
    private val viewCache = mutableMapOf<Int, View>()

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): FragmentScanTextBinding {
        return FragmentScanTextBinding.inflate(inflater)
    }
    
    fun openCamera() {
        // The camera launches directly only when every permission is granted and none needs a
        // rationale; otherwise the dialog drives the request flow.
        if (hasAllPermissions() && !shouldShowRationale()) {
            scanItem?.let {
                ScanCameraNewActivity.ScanCameraLauncher.launch(requireContext(), it.scanType, true)
            }
        } else {
            ScanPermissionDialog(requireContext(), this).show()
        }
    }

    private fun hasAllPermissions(): Boolean {
        // Returns true for an empty permission list, since all over no elements holds.
        return ScanPermissionRequest.permissions.all { permission ->
            val isGranted = ContextCompat.checkSelfPermission(requireContext(), permission) == PackageManager.PERMISSION_GRANTED
            isGranted
        }
    }

    override fun requestPermissions() {
        // 检查访问记录
        val sp = SPUtils.getInstance()
        val accessCount = sp.getInt("scanPermissionTryCount", 0)
        
        // 比较访问次数上限
        if (accessCount >= maxTryCount) {
            PermissionUtils.launchAppDetailsSettings()
            return
        }
        
        PermissionChecks.forActivity(requireActivity())
            .any(*ScanPermissionRequest.permissions)
            .result { allGranted, grantedList, deniedList ->
                if (allGranted) {
                    scanItem?.let {
                        ScanCameraNewActivity.ScanCameraLauncher.launch(requireContext(), it.scanType, true)
                    }
                } else {
                    // 判断本次拒绝如何记录
                    if (shouldShowRationale()) {
                        // 记录达到饱和，下次进行前往设置
                        sp.put("scanPermissionTryCount", 3)
                    } else {
                        // Re-reads the stored value rather than reusing accessCount; each denial
                        // without a rationale adds one, going from 0 to 1 to 2.
                        val tryCount = sp.getInt("scanPermissionTryCount", 0) + 1
                        sp.put("scanPermissionTryCount", tryCount)
                    }
                }
            }
    }

    /**
     * A getter, so the reflection check in isHarmonyOs runs on every read.
     */
    private val maxTryCount : Int get() = if (isHarmonyOs()) 1 else 2

    // 通过系统类是否存在判断鸿蒙系统
    private fun isHarmonyOs(): Boolean {
        return try {
            Class.forName("ohos.utils.system.SystemCapability")
            true
        } catch (e: Exception) {
            false
        }
    }

    override fun onPermissionDialogCancel() {
    }

    private fun shouldShowRationale(): Boolean {
        ScanPermissionRequest.permissions.forEach { permission ->
            // 如果 shouldShowRequestPermissionRationale 返回 true，说明之前请求过但被拒绝了
            if (ActivityCompat.shouldShowRequestPermissionRationale(requireActivity(), permission)) {
                // Stops at the first permission that needs a rationale.
                return true
            }
        }
        return false
    }

    override fun onDestroyView() {
        super.onDestroyView()
        clearViewCache()
    }

    override fun clearViewCache() {
        viewCache.clear()
    }
}
