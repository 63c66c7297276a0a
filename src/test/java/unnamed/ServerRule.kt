package unnamed

import android.os.Looper
import org.junit.rules.ExternalResource
import org.robolectric.Shadows.shadowOf
import standin.backend.BackendServer

/** The server stand-in for a test class (app.host points at it), and a wait that runs the main looper meanwhile. */
class ServerRule : ExternalResource() {
    private lateinit var server: BackendServer

    override fun before() {
        server = BackendServer.start()
        System.setProperty("app.host", server.url())
    }

    override fun after() {
        System.clearProperty("app.host")
        server.stop()
    }

    fun waitFor(millis: Long = 10_000, done: () -> Boolean) {
        val end = System.currentTimeMillis() + millis
        while (!done() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
    }
}

/** The close buttons (content description "close") under a view. */
fun closeButtonsIn(view: android.view.View): List<android.view.View> {
    val found = ArrayList<android.view.View>()
    view.findViewsWithText(found, "close", android.view.View.FIND_VIEWS_WITH_CONTENT_DESCRIPTION)
    return found
}
