package unnamed

import android.Manifest

/** What the text scanner asks for before it opens the camera. */
object ScanPermissionRequest {
    @JvmField
    val permissions: Array<String> = arrayOf(Manifest.permission.CAMERA)
}
