package com.eltaria.callmodule.permission

import android.app.Activity
import android.app.role.RoleManager
import android.content.Intent
import android.os.Build
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.fragment.app.FragmentManager
import com.blizzard.tool.base.fragment.AbstractFragment
import com.eltaria.callmodule.databinding.FragmentSpecialPermissionBinding
import unnamed.PermissionSettingsJumper
import unnamed.StringDecoder
import unnamed.params
import unnamed.withArgs

/**
 * @description 权限跳转视图
 */
class SpecialPermissionFragment : AbstractFragment<FragmentSpecialPermissionBinding>() {

    val paramFlag : Boolean by params(StringDecoder.decrypt(""))

    var resultCallback: ((requestCode: Int, resultCode: Int, intent: Intent?) -> Unit)? = null

    override fun onPermissionRequestDone() {
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        resultCallback?.invoke(requestCode, resultCode, data)
    }

    override fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?): FragmentSpecialPermissionBinding {
        return FragmentSpecialPermissionBinding.inflate(inflater)
    }

    override fun requestSpecialPermission() {
        if(paramFlag){
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                val roleManager: RoleManager = requireContext().getSystemService(RoleManager::class.java)
                // check to see if the role is available for us to use
                if (roleManager.isRoleAvailable(StringDecoder.decrypt(""))) {
                    if (roleManager.isRoleHeld(StringDecoder.decrypt(""))) {
                        // we already hold the role so we're good to go
                        resultCallback?.invoke(REQUEST_CODE, Activity.RESULT_OK, null)
                    } else {
                        // we need to request the role
                        val roleRequestIntent = roleManager.createRequestRoleIntent(StringDecoder.decrypt(""))
                        startActivityForResult(roleRequestIntent, REQUEST_CODE)
                    }
                } else {
                    //权限跳转
                    PermissionSettingsJumper.jumpPermissionSettingsForResult(this, REQUEST_CODE)
                }
            } else {
                //权限跳转
                PermissionSettingsJumper.jumpPermissionSettingsForResult(this, REQUEST_CODE)
            }
        }
    }

    companion object {
        private const val REQUEST_CODE = 2345

        fun show(
            fragmentManager: FragmentManager,
            paramFlag : Boolean,
            resultCallback: ((requestCode: Int, resultCode: Int, intent: Intent?) -> Unit)
        ): SpecialPermissionFragment {
            return SpecialPermissionFragment().apply {
                this.resultCallback = resultCallback
                withArgs(Pair(StringDecoder.decrypt(""), paramFlag))
                fragmentManager.beginTransaction()
                    .add(this, StringDecoder.decrypt(""))
                    .commitAllowingStateLoss()
            }
        }
    }
}
