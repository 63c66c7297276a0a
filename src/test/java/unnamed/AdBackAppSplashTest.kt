package unnamed

import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.FrameLayout
import androidx.fragment.app.FragmentActivity
import com.calvevan.major.R
import com.calvevan.major.module.login.LoginActivity
import com.calvevan.major.module.mine.MineFrag
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class AdBackAppSplashTest {
    @get:Rule
    val server = ServerRule()

    @After
    fun logOut() = ChainedTask(null).run()

    @Test
    fun aUserLoggedInFromTheMineTabSeesTheSplashWhenTheAppComesBack() {
        val controller = Robolectric.buildActivity(FragmentActivity::class.java).setup()
        val content = controller.get().findViewById<FrameLayout>(android.R.id.content)
        controller.get().supportFragmentManager.beginTransaction().add(android.R.id.content, MineFrag()).commitNow()
        val mine = content.getChildAt(0)
        mine.findViewById<View>(R.id.mine_login).performClick()

        val login = Robolectric.buildActivity(LoginActivity::class.java, shadowOf(controller.get()).nextStartedActivity).setup()
        login.get().findViewById<EditText>(R.id.login_user).setText("user")
        login.get().findViewById<EditText>(R.id.login_password).setText("secret")
        login.get().findViewById<View>(R.id.login_submit).performClick()
        server.waitFor { login.get().isFinishing }
        assertTrue(login.get().isFinishing)
        assertTrue(UserSession.isLogin())
        login.pause().stop().destroy()

        controller.pause().stop()
        controller.restart().start().resume()
        // the splash page goes over the page; the ad (the default position: a reward video) shows over both
        server.waitFor { closeButtonsIn(content).isNotEmpty() }
        val splash = content.getChildAt(1) as ViewGroup
        assertEquals(View.VISIBLE, splash.visibility)
        closeButtonsIn(content).single().performClick()

        assertEquals(listOf(mine), (0 until content.childCount).map { content.getChildAt(it) })
    }
}
