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

/**
 * Runs the main looper for a while, stepping over the hidden Lottie animations' failures ("Unable to parse
 * composition"), so that a page's requests end within its own test and not in the next one.
 */
fun settleMainLooper(millis: Long = 1_500) {
    val end = System.currentTimeMillis() + millis
    while (System.currentTimeMillis() < end) {
        stepOverHiddenLottie { shadowOf(Looper.getMainLooper()).idle() }
        Thread.sleep(20)
    }
}

/** Runs a step whose main-looper work may reach a hidden Lottie animation ("Unable to parse composition"). */
fun stepOverHiddenLottie(step: () -> Unit) {
    runCatching(step).onFailure { if (it.message != "Unable to parse composition") throw it }
}

/** Starts the main page; the AI face home's template list may come during any step (its Lottie animation is hidden). */
fun startMainPage(): com.calvevan.major.module.main.MainActivity {
    val controller = org.robolectric.Robolectric.buildActivity(com.calvevan.major.module.main.MainActivity::class.java)
    listOf({ controller.create() }, { controller.start() }, { controller.postCreate(null) }, { controller.resume() },
        { controller.visible() }).forEach { step -> stepOverHiddenLottie { step() } }
    return controller.get()
}
