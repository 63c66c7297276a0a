package unnamed

import android.os.Looper
import android.widget.TextView
import com.calvevan.major.R
import com.calvevan.major.module.login.LoginActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import standin.backend.BackendServer

@RunWith(RobolectricTestRunner::class)
class AccountLoginTest {
    private lateinit var server: BackendServer
    private val answers = mutableListOf<String>()
    private val view = object : Listener2 {
        override fun onError(message: String) { answers += "error $message" }
        override fun onComplete() { answers += "complete" }
    }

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

    private fun idleFor(millis: Long, done: () -> Boolean = { false }) {
        val end = System.currentTimeMillis() + millis
        while (!done() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
    }

    @After
    fun logOut() = ChainedTask(null).run()

    @Test
    fun loginSignsInTheServersUserUntilALogout() {
        LoginPresenter(RuntimeEnvironment.getApplication(), view)
            .setLoginParams("key", "channel", "user", "secret", "")
        idleFor(10_000) { answers.isNotEmpty() }
        assertEquals(listOf("complete"), answers)
        assertTrue(UserSession.isLogin() && UserSession.isLoggedIn())
        assertTrue(UserSession.getUserId().isNotEmpty())
        assertEquals(UserSession.getUserId(), UserSession.adSlotId())
        assertEquals(AccountManager.getToken(), UserSession.getToken())
        assertTrue(UserSession.getToken().isNotEmpty())

        ChainedTask(null).run()
        assertFalse(UserSession.isLogin())
        assertEquals("", UserSession.getToken())
        assertEquals("", UserSession.adSlotId())
    }

    @Test
    fun loginPageShowsTheErrorWhenTheServerIsGone() {
        server.stop()
        val page = Robolectric.buildActivity(LoginActivity::class.java).setup().get()
        page.findViewById<android.view.View>(R.id.login_submit).performClick()
        val message = page.findViewById<TextView>(R.id.login_message)
        idleFor(10_000) { message.text.isNotEmpty() }
        assertTrue(message.text.isNotEmpty())
        assertFalse(page.isFinishing)
        assertFalse(UserSession.isLogin())
    }

    @Test
    fun answerAfterDestroyDoesNotReachTheView() {
        val presenter = LoginPresenter(RuntimeEnvironment.getApplication(), view)
        presenter.setLoginParams("key", "channel", "user", "secret", "")
        presenter.destroy()
        idleFor(1_000)
        assertEquals(emptyList<String>(), answers)
        assertNull(presenter.view)
    }

    @Test
    fun withdrawSchemeOpensNoPage() {
        val app = RuntimeEnvironment.getApplication()
        assertFalse(WithdrawHandler().handleLaunch(app, "{\"\":\"withdraw\"}"))
        assertFalse(WithdrawHandler().handleLaunch(app, "not json"))
        assertNull(shadowOf(app).nextStartedActivity)
    }
}
