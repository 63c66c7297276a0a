package unnamed

import android.os.Looper
import org.robolectric.RuntimeEnvironment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class DeviceIdFetcherTest {
    private class Answer : DeviceIdFetcher.ResultCallback {
        @Volatile var id: String? = null
        @Volatile var code: Int? = null
        override fun onResult(id: String) { this.id = id }
        override fun setTimeout(code: Int) { this.code = code }
    }

    private fun fetch(): Answer {
        val answer = Answer()
        DeviceIdFetcher(answer).fetchId(RuntimeEnvironment.getApplication(), "key")
        val end = System.currentTimeMillis() + 5_000
        while (answer.id == null && answer.code == null && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
        return answer
    }

    @Test
    fun deviceIdIsMadeAndKept() {
        val first = fetch()
        assertNull(first.code)
        assertFalse(first.id.isNullOrEmpty())
        assertEquals(first.id, fetch().id)
    }

    @Test
    fun hmsIdIsAwaitedAndPreferred() {
        val answer = Answer()
        val fetcher = DeviceIdFetcher(answer)
        DeviceIdFetcher.setHmsMode(fetcher, true)
        DeviceIdFetcher.setLastId(fetcher, "open-id")
        DeviceIdFetcher.complete(fetcher)
        assertNull(answer.id)
        DeviceIdFetcher.setHmsId(fetcher, "hms-id")
        DeviceIdFetcher.complete(fetcher)
        assertEquals("hms-id", answer.id)
    }
}
