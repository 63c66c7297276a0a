package unnamed

import android.os.Build
import android.os.Looper
import android.content.Intent
import android.net.Uri
import androidx.appcompat.app.AppCompatActivity
import com.sensorsdata.analytics.android.sdk.SensorsDataAPI
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.RandomAccessFile
import java.nio.ByteBuffer
import java.nio.ByteOrder
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowBuild
import standin.backend.BackendServer
import standin.backend.DeviceRoutes

@RunWith(RobolectricTestRunner::class)
class DeviceIdStatsTest {
    private lateinit var server: BackendServer

    @Before
    fun startServer() {
        server = BackendServer.start()
        System.setProperty("app.host", server.url())
    }

    @After
    fun stopServer() {
        System.clearProperty("app.host")
        System.clearProperty("app.userId")
        server.stop()
    }

    @Test
    fun adStatsAreSentToTheServerButTheHiddenSqlStoresNone() {
        val scheduler = ReportScheduler(BidConfig())
        assertTrue(scheduler.scheduled)
        scheduler.trackEvent("show", JSONObject().put("ad", 1))
        // the DAO's statements are hidden (""): nothing is stored or counted
        assertThrows(IllegalArgumentException::class.java) {
            StatsDatabase.statDao().insert(StatJsonUtils.createStat("show", null))
        }
        assertThrows(android.database.sqlite.SQLiteException::class.java) { StatsDatabase.statDao().count() }

        val before = DeviceRoutes.stats().size
        StatsLogger(BidConfig()).log(listOf(StatJsonUtils.createStat("show", JSONObject().put("ad", 1))))
        val end = System.currentTimeMillis() + 5000
        while (DeviceRoutes.stats().size == before && System.currentTimeMillis() < end) Thread.sleep(20)
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(before + 1, DeviceRoutes.stats().size)
    }

    @Test
    fun alarmsNeedTheAlarmServiceWhoseNameIsHidden() {
        val alarms = ComponentRegistry.getInstance(AppBootstrap.getAppContext()).getOrCreate("upload")
        assertNull(ComponentRegistry.getInstance(AppBootstrap.getAppContext()).getOrCreate(""))
        assertThrows(IllegalArgumentException::class.java) { alarms.scheduleAlarm(4, 1000, 5000, true, null) }
        alarms.scheduleAlarm(4, 1000, 5000, true) { }
        assertNull(alarms.alarmManager)
        assertEquals(0, alarms.alarms.size())
    }

    @Test
    fun deviceFactsAndChannelCode() {
        ShadowBuild.setManufacturer(" Xiaomi ")
        assertEquals("Xiaomi", DeviceReportHelper.matchKnownManufacturer())
        assertEquals(5, DeviceReportHelper.pickIfZeroOrTwo(2, 5, 7))
        assertEquals(7, DeviceReportHelper.pickUnlessZeroOrTwo(2, 5, 7))
        System.setProperty("app.userId", "14001")
        assertTrue(ChannelNameUtils.isChannelInRange())
        System.setProperty("app.userId", "14500")
        assertFalse(ChannelNameUtils.isChannelInRange())
    }

    @Test
    fun channelIsReadFromTheApksSigningBlock() {
        val apk = File.createTempFile("app", ".apk")
        apk.writeBytes(apkWithChannel("{\"channel\":\"huawei\",\"from\":\"store\"}"))
        val info = ChannelInfoParser.readChannelInfo(apk)!!
        assertEquals("huawei", info.channel)
        assertEquals(mapOf("from" to "store"), info.extraInfo)
        apk.writeBytes(ByteArray(100))
        assertNull(ChannelInfoParser.readChannelInfo(apk))
    }

    @Test
    fun preferenceStoreKeepsTheDouble() {
        PreferenceStore.putDouble(2.5)
        assertEquals("2.5", PreferenceStore.getString())
    }

    @Test
    fun referrerIsSentAndCounted() {
        val intent = Intent().putExtra(Intent.EXTRA_REFERRER, Uri.parse("android-app://com.example.store"))
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java, intent).create().get()
        val tracked = SensorsDataAPI.sharedInstance().trackedEvents.size
        ReferrerHelper.checkReferrer(activity)
        assertEquals(tracked + 1, SensorsDataAPI.sharedInstance().trackedEvents.size)
        assertEquals(1, PreferenceStore3.getInt("", 0))
    }

    @Test
    fun elfHeaderAndProgramHeaderAreRead() {
        val bytes = ByteBuffer.allocate(84).order(ByteOrder.LITTLE_ENDIAN)
        bytes.putShort(16, 3).putInt(28, 52).putShort(42, 32).putShort(44, 1)
        bytes.putInt(52, 2).putInt(56, 0x100).putInt(72, 0x40)
        val file = File.createTempFile("lib", ".so")
        file.writeBytes(bytes.array())
        RandomAccessFile(file, "r").use { raf ->
            val header = ByteOrderedReader(false, BufferSource(raf.channel))
            assertEquals(3, header.dataOffset)
            assertEquals(52L, header.indexOffset)
            assertEquals(1, header.tableOffset)
            val program = header.openData(0)
            assertEquals(2L, program.type)
            assertEquals(0x100L, program.offset)
            assertEquals(0x40L, program.memsz)
        }
    }

    /** A zip with no entries whose central directory follows an APK signing block holding the channel (id 0x71777777). */
    private fun apkWithChannel(json: String): ByteArray {
        val value = json.toByteArray()
        val pair = ByteBuffer.allocate(12 + value.size).order(ByteOrder.LITTLE_ENDIAN)
            .putLong(4L + value.size).putInt(0x71777777).put(value).array()
        val size = pair.size + 24L
        val out = ByteArrayOutputStream()
        out.write(ByteBuffer.allocate(8).order(ByteOrder.LITTLE_ENDIAN).putLong(size).array())
        out.write(pair)
        out.write(ByteBuffer.allocate(8).order(ByteOrder.LITTLE_ENDIAN).putLong(size).array())
        out.write("APK Sig Block 42".toByteArray())
        val centralDir = out.size()
        out.write(ByteBuffer.allocate(22).order(ByteOrder.LITTLE_ENDIAN).putInt(0x06054b50)
            .putShort(0).putShort(0).putShort(0).putShort(0).putInt(0).putInt(centralDir).putShort(0).array())
        return out.toByteArray()
    }
}
