package unnamed

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.provider.Settings
import androidx.fragment.app.Fragment

/** Opens the system settings page of this app's permissions. */
object PermissionSettingsJumper {

    @JvmStatic
    fun jumpPermissionSettingsForResult(fragment: Fragment, requestCode: Int) {
        val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
            Uri.fromParts("package", fragment.requireContext().packageName, null))
        fragment.startActivityForResult(intent, requestCode)
    }

    @JvmStatic
    fun jumpToPermissionSettings(context: Context) = openCustomSettings(context, context.packageName)

    /** Opens the settings page of the given app; false when no page opens. */
    @JvmStatic
    fun openCustomSettings(context: Context, packageName: String): Boolean {
        val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.fromParts("package", packageName, null))
            .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        return try {
            context.startActivity(intent)
            true
        } catch (e: Exception) {
            false
        }
    }
}
