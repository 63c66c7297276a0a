package com.eltaria.callmodule

import android.app.AppOpsManager
import android.os.Looper
import androidx.fragment.app.FragmentActivity
import com.blankj.utilcode.util.PathUtils
import com.blankj.utilcode.util.RomUtils
import com.eltaria.callmodule.data.model.ThemeData
import com.eltaria.callmodule.permission.CallshowPermissionManager
import com.eltaria.callmodule.permission.OVSpecialPermissionDialog
import com.eltaria.callmodule.vm.ThemeShowViewModel
import com.sun.net.httpserver.HttpServer
import com.test.rommatch.activity.PermissionListActivity
import java.io.File
import java.net.InetSocketAddress
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowBuild
import org.robolectric.util.ReflectionHelpers
import unnamed.RomDetector

@RunWith(RobolectricTestRunner::class)
class CallShowSettingTest {

    /** A phone of [brand] whose hidden ("") runtime permissions are granted and the system setting permission is not. */
    private fun phoneOf(brand: String): FragmentActivity {
        ShadowBuild.setManufacturer(brand)
        ShadowBuild.setBrand(brand)
        ReflectionHelpers.setStaticField(RomUtils::class.java, "bean", null)
        RomDetector.cachedRom = brand
        RomDetector.cachedProp = ""
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions("")
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        shadowOf(activity.getSystemService(AppOpsManager::class.java)).setMode(AppOpsManager.OPSTR_WRITE_SETTINGS,
            android.os.Process.myUid(), activity.packageName, AppOpsManager.MODE_ERRORED)
        return activity
    }

    @Test
    fun aHuaweiPhoneIsSentToTheHuaweiPermissionGuide() {
        val activity = phoneOf("HUAWEI")
        CallshowPermissionManager.checkAndRequestPermission(activity, "detail") {}
        assertEquals(PermissionListActivity::class.java.name,
            shadowOf(activity).nextStartedActivityForResult.intent.component?.className)
    }

    @Test
    fun aVivoPhoneWithoutTheSystemSettingPermissionGetsTheOvDialog() {
        val activity = phoneOf("vivo")
        CallshowPermissionManager.checkAndRequestPermission(activity, "detail") {}
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(activity.supportFragmentManager.fragments.any { it is OVSpecialPermissionDialog })
    }

    @Test
    fun theThemeVideoIsDownloadedIntoTheAlbum() {
        val video = byteArrayOf(0, 0, 0, 24, 102, 116, 121, 112)
        val files = HttpServer.create(InetSocketAddress("localhost", 0), 0)
        files.createContext("/v/t7.mp4") { it.sendResponseHeaders(200, video.size.toLong()); it.responseBody.use { out -> out.write(video) } }
        files.start()
        try {
            val activity = phoneOf("vivo")
            val model = ThemeShowViewModel()
            model.currentTheme = ThemeData(id = "t7", videoUrl = "http://localhost:${files.address.port}/v/t7.mp4")
            model.downloadVideoInAlbum(activity)
            val end = System.currentTimeMillis() + 10_000
            while (model.downloadLiveData.value == null && System.currentTimeMillis() < end) {
                shadowOf(Looper.getMainLooper()).idle()
                Thread.sleep(10)
            }
            assertEquals(true, model.downloadLiveData.value)
            // the album file's prefix and suffix are hidden strings (""): it is named by the theme id
            assertArrayEquals(video, File(PathUtils.getExternalDcimPath(), "t7").readBytes())
        } finally {
            files.stop(0)
        }
    }
}
