package unnamed

import com.sensorsdata.analytics.android.sdk.SensorsDataAPI
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class AnalyticsEventsTest {
    private fun lastEvent(): JSONObject = SensorsDataAPI.sharedInstance().getTrackedEvents().last()

    @Test
    fun eventReachesTheAnalyticsSdkWithItsProperties() {
        SensorsEventTracker.trackEvent("theme_set", "source", "home", "theme", "42")
        val event = lastEvent()
        assertEquals("theme_set", event.getString("event"))
        assertEquals("home", event.getJSONObject("properties").getString("source"))
        assertEquals("42", event.getJSONObject("properties").getString("theme"))
    }

    @Test
    fun keyWithoutValueGetsAnEmptyValue() {
        SensorsEventTracker.trackEvent("tab_click", "tab", "mine", "from")
        assertEquals("", lastEvent().getJSONObject("properties").getString("from"))
    }

    @Test
    fun countEventCarriesTheStoredCount() {
        EventTracker.trackCount("open")
        val first = lastEvent().getJSONObject("properties").getInt("")
        EventTracker.trackCount("open")
        assertEquals(first + 1, lastEvent().getJSONObject("properties").getInt(""))
    }
}
