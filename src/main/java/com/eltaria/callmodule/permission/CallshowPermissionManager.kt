/*
 * Picks a permission-request implementation by device ROM and passes its Boolean result on to the
 * caller's callback.
 */
package com.eltaria.callmodule.permission

import androidx.fragment.app.FragmentActivity
import com.blankj.utilcode.util.RomUtils
import unnamed.PermissionRequester

object CallshowPermissionManager {

    fun checkAndRequestPermission(activity: FragmentActivity, permissionName: String, callback: (Boolean) -> Unit) {
        // Huawei and OnePlus share one implementation, Xiaomi uses PermissionRequester, and any
        // other ROM falls back to OVPermissionImpl. Each is built from the same permission name.
        val permissionImpl = if (RomUtils.isHuawei() || RomUtils.isOneplus()) {
            HuaweiPermissionImpl(permissionName)
        } else {
            if (RomUtils.isXiaomi()) {
                PermissionRequester(permissionName)
            } else {
                OVPermissionImpl(permissionName)
            }
        }
        // The Boolean that checkInstallSource reports goes to callback unchanged.
        permissionImpl.checkInstallSource(activity) { granted: Boolean -> callback(granted) }
    }
}
