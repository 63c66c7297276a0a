package unnamed

import android.content.Context
import kotlin.jvm.JvmStatic

object PermissionFacade {
    @JvmStatic
    fun showRationale(context: Context) {
        ReflectHelper.invokePrimaryWithContext(
            context,
            PermissionNames.getPrimaryName(),
            PermissionNames.getSecondaryName()
        )
    }

    @JvmStatic
    fun storeKey(key: String) {
        ReflectHelper.invokePrimary(key)
    }

    @JvmStatic
    fun requestPermissions(context: Context) {
        ReflectHelper.invokePrimaryWithContextAgain(
            context,
            PermissionNames.getPrimaryName(),
            PermissionNames.getSecondaryName()
        )
    }
}
