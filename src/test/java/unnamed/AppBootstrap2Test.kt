package unnamed

import android.net.Uri
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class AppBootstrap2Test {
    private val app get() = RuntimeEnvironment.getApplication()
    private val url = "http://video.invalid/theme/1.mp4"

    @Test
    fun startSetsTheExternalDirGivesPermissionsTheAppAndServesCachedVideosFromDisk() {
        assertEquals(app.getExternalFilesDir(null), StorageUtil.storageDir)
        assertSame(app, PermissionManager.appContext)

        assertEquals(url, DiskCacheHelper.resolve(url))
        val cached = DiskCacheHelper.cache.getCacheFile(url)
        cached.writeBytes(ByteArray(4096))
        assertEquals(Uri.fromFile(cached).toString(), DiskCacheHelper.resolve(url))
    }

    @Test
    fun preloadingDropsACachedVideoTooShortToPlay() {
        ServiceLocator.cachedService = DiskCacheHelper.cache // the service a previous test's app cached
        DiskCacheHelper.initialize(app)
        val cached = DiskCacheHelper.cache.getCacheFile(url)
        cached.writeBytes(ByteArray(100))

        DiskCacheHelper.remember(url)

        assertFalse(cached.exists())
        assertEquals(url, DiskCacheHelper.resolve(url))
    }
}
