package com.zx.network

import android.content.ComponentName
import android.content.Context
import android.os.Binder
import android.os.Looper
import android.os.Parcel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class DeviceIdServiceTest {
    /** A vendor id service that answers its one call with an id that names the call's version. */
    private class IdService : Binder() {
        override fun onTransact(code: Int, data: Parcel, reply: Parcel?, flags: Int): Boolean {
            reply!!.writeNoException()
            reply.writeString("vendor-oaid-v$code")
            return true
        }
    }

    @Test
    fun idIsReadFromTheVendorIdService() {
        val app = RuntimeEnvironment.getApplication()
        val component = ComponentName("com.vendor.ids", "com.vendor.ids.IdService")
        shadowOf(app).setComponentNameAndServiceForBindService(component, IdService())
        val source = object : DeviceIdHelper.ServiceIdBase(component.packageName, component.className, null, "vendor.IdService") {
            override fun getPackageName(context: Context) = context.packageName
            override fun getVersion() = 2
        }
        source.isSupported(app)
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(source.isSupported(app))
        assertEquals("vendor-oaid-v2", source.getOaid(app))
    }

    @Test
    fun drmFetcherAnswersEvenWithoutAnId() {
        var answer: String? = null
        DrmIdFetcher { answer = it }.run()
        assertEquals("", answer)
    }
}
