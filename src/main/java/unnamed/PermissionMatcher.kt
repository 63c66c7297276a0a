/*
 * Configures the permission helper: showPermissionNotice returns early if PermissionManager
 * reports the helper as already enabled. Otherwise it builds a request from exclusion, session and
 * key values plus a vendor-specific permission map, then calls initialize with it.
 * buildPermissionMap chooses its entries from the device vendor reported by RomUtils or
 * RomBrandChecker.
 */
package unnamed

import android.content.Context
import android.os.Build
import com.blankj.utilcode.util.RomUtils
import com.eltaria.callmodule.R
import com.eltaria.callmodule.util.videoringtone.VideoRingtoneHelper
import com.test.rommatch.entity.AutoPermission

/**
 * 权限自动申请/匹配助手
 */
object PermissionMatcher {

    /**
     * The string lists are filled through StringDecoder.decrypt when the object is first accessed.
     */
    private val DEFAULT: List<String> = mutableListOf<String>().apply {
        add(StringDecoder.decrypt(""))
        add(StringDecoder.decrypt(""))
    }
    val PRIMARY_LIST: List<String> = listOf(
        StringDecoder.decrypt(""),
        StringDecoder.decrypt("")
    )
    private val SECONDARY_LIST: List<String> = listOf(
        StringDecoder.decrypt(""),
        StringDecoder.decrypt(""),
        StringDecoder.decrypt(""),
    )
    val SINGLE_LIST: List<String> = mutableListOf<String>().apply {
        add(StringDecoder.decrypt(""))
    }
    private val EXTRA_LIST: List<String> = mutableListOf<String>().apply {
        add(StringDecoder.decrypt(""))
        add(StringDecoder.decrypt(""))
        add(StringDecoder.decrypt(""))
    }
    /**
     * ROM is a public var, so the whole list can be replaced from outside, unlike the vals above.
     */
    var ROM: List<String> = mutableListOf<String>().apply {
        add(StringDecoder.decrypt(""))
        add(StringDecoder.decrypt(""))
    }

    /**
     * 初始化权限管理
     */
    fun showPermissionNotice(context: Context) {
        // 已启用则不再初始化
        if (PermissionManager.getInstance().isHelperEnabled()) return
        // 初始化设置
        val builder = PermissionConfig2.PermissionRequestBuilder().setShowDialog(false)
            .setCancelable(true)
            .setExclusion(ExclusionConfig.getInstance().isRestricted)
            .setSession(UserSession.getSessionId())
            .setKey(RequestPayloadBuilder.getOaid2() ?: "")
            .setRetry(9)
            .setPermissionMap(buildPermissionMap(context))
        // The permission map is built before initialize, so the vendor checks run on every call
        // that gets past the enabled check; a null getOaid2 falls back to an empty key.
        PermissionManager.getInstance().initialize(context, builder.build())
    }

    /**
     * 根据ROM厂商 不同申请不同权限
     */
    private fun buildPermissionMap(context: Context): MutableMap<Int, AutoPermission> {
        // Keys match each AutoPermission's type (1 or 31), so a later vendor block overwrites an
        // earlier entry with the same key; a device passing both checks ends with the Vivo/Oppo
        // entries.
        val map: MutableMap<Int, AutoPermission> = HashMap()

        // 判断ROM
        if (RomUtils.isHuawei() || RomBrandChecker.isHuaweiDevice()) {
            val permission2 = AutoPermission()
            permission2.type = 31 // 选择铃声/类型
            permission2.icon = R.mipmap.ic_permission_set_ring
            permission2.name = StringDecoder.decrypt("")
            map[31] = permission2
            // Huawei gets type 1 only when VideoRingtoneHelper reports no support and the SDK is
            // below API 26; otherwise its map holds just type 31.
            if (!VideoRingtoneHelper.isSupported(context) && Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
                // 自定义视频铃声的 不用申请
                // Android 8.0 以前
                val permission = AutoPermission()
                permission.type = 1
                permission.icon = R.mipmap.ic_permission_floatwindow
                permission.name = StringDecoder.decrypt("")
                map[1] = permission
            }
        }
        // Vivo and Oppo get both types 1 and 31 with no SDK or ringtone-support condition.
        if (RomUtils.isVivo() || RomUtils.isOppo()) {
            val permission: AutoPermission = AutoPermission()
            permission.type = 1
            permission.icon = R.mipmap.ic_permission_floatwindow
            permission.name = StringDecoder.decrypt("")
            map[1] = permission

            val permission3: AutoPermission = AutoPermission()
            permission3.type = 31
            permission3.icon = R.mipmap.ic_permission_set_ring
            permission3.name = StringDecoder.decrypt("")
            map[31] = permission3
        }

        // A device matching neither check gets an empty map, which is still passed to the builder.
        return map
    }
}
