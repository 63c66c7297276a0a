package unnamed

import android.os.Looper
import com.xiang.yun.major.adcore.ad.data.PositionConfigBean
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import standin.backend.BackendServer

/** An ad position's config, asked of the server stand-in by the layer's loader (AdConfigLoader). */
@RunWith(RobolectricTestRunner::class)
class AdPositionConfigTest {
    private lateinit var server: BackendServer

    @Before
    fun startServer() {
        server = BackendServer.start()
        System.setProperty("app.host", server.url())
    }

    @After
    fun stopServer() {
        System.clearProperty("app.host")
        server.stop()
    }

    private fun idleFor(millis: Long, done: () -> Boolean) {
        val end = System.currentTimeMillis() + millis
        while (!done() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
    }

    @Test
    fun aPositionsConfigComesFromTheServerWithItsSourcesInOrder() {
        var config: PositionConfigBean? = null
        var error: Any? = null
        val settings = Settings2.newBuilder().setLabel("reward-1").setTitle("session-1").build()
        AdConfigLoader(RuntimeEnvironment.getApplication())
            .requestPositionConfig(settings, { config = it }, { error = it })
        idleFor(10_000) { config != null || error != null }

        assertNull(error)
        val answer = config!!
        assertEquals("reward-1", answer.positionId)
        assertEquals("stg-reward-1", answer.stgId)
        assertEquals(5, answer.adPositionType)
        assertEquals(listOf("GDT" to "gdt-reward-1", "CSJ" to "csj-reward-1"), answer.adConfig.map { it.adPlatform to it.adId })
        assertEquals(45.5, answer.adConfig[0].thirdEcpm!!, 0.0)
    }
}
