package unnamed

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
}
