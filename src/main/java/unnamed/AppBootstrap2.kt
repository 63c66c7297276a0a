/*
 * Startup hooks: init hands the application to the disk cache, the permission manager and the
 * permission notice, in that order, and initExternalDir sets the shared storage directory.
 */
package unnamed

import android.app.Application

object AppBootstrap2 {
    @JvmStatic
    fun init(application: Application) {
        DiskCacheHelper.initialize(application)
        PermissionManager.setAppContext(application)
        PermissionMatcher.showPermissionNotice(application)
    }

    @JvmStatic
    fun initExternalDir(application: Application) {
        // getExternalFilesDir(null) returns null when shared storage is unavailable, so storageDir
        // can end up null.
        StorageUtil.storageDir = application.getExternalFilesDir(null);
    }

}
