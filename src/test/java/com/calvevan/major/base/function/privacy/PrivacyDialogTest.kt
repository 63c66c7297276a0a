package com.calvevan.major.base.function.privacy

import android.os.Looper
import android.text.Spanned
import android.text.style.ClickableSpan
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import com.calvevan.major.R
import com.calvevan.major.base.function.privacy.dialog.ZhenzhenPrivacyDialog
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import unnamed.PrivacyCallback
import unnamed.PrivacyDialogLauncher
import unnamed.ServerRule
import java.net.HttpURLConnection
import java.net.URL

@RunWith(RobolectricTestRunner::class)
class PrivacyDialogTest {
    private val host = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
    private val answers = mutableListOf<Boolean>()

    private fun showDialog(): ZhenzhenPrivacyDialog {
        PrivacyDialogLauncher.showPrivacyDialog(host.supportFragmentManager, PrivacyCallback { answers.add(it) })
        shadowOf(Looper.getMainLooper()).idle()
        return host.supportFragmentManager.fragments.single() as ZhenzhenPrivacyDialog
    }

    private fun click(dialog: ZhenzhenPrivacyDialog, id: Int) {
        dialog.requireView().findViewById<TextView>(id).performClick()
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun firstStartShowsTheChannelsDialogAndAgreeingIsRemembered() {
        click(showDialog(), R.id.context)
        assertEquals(listOf(true), answers)
        assertTrue(host.supportFragmentManager.fragments.isEmpty())
        assertTrue(PrivacyDialogLauncher.isAgreed())
    }

    @Test
    fun disagreeingReachesTheCallbackAndIsNotRemembered() {
        click(showDialog(), R.id.banner_host_ref)
        assertEquals(listOf(false), answers)
        assertFalse(PrivacyDialogLauncher.isAgreed())
    }

    @Test
    fun aChannelWithoutVariantShowsNoDialog() {
        val app = RuntimeEnvironment.getApplication()
        shadowOf(app.packageManager).getInternalMutablePackageInfo(app.packageName).applicationInfo
            .metaData.putString("app.channel", "other")
        PrivacyDialogLauncher.showPrivacyDialog(host.supportFragmentManager, PrivacyCallback { answers.add(it) })
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(host.supportFragmentManager.fragments.isEmpty())
    }

    @get:Rule
    val server = ServerRule()

    @Test
    fun theAgreementLinksOpenTheServersPages() {
        val text = showDialog().requireView().findViewById<TextView>(R.id.destroyed).text as Spanned
        val urls = text.getSpans(0, text.length, ClickableSpan::class.java).map { link ->
            link.onClick(host.window.decorView)
            val page = Robolectric.buildActivity(AgreementActivity::class.java, shadowOf(host).nextStartedActivity)
                .setup().get()
            shadowOf(page.window.decorView.findViewById<ViewGroup>(android.R.id.content)
                .getChildAt(0) as WebView).lastLoadedUrl
        }
        val appHost = System.getProperty("app.host")
        assertEquals(setOf("pages/user-agreement.html", "pages/privacy-policy.html").map { appHost + it }.toSet(), urls.toSet())
        val answer = URL(appHost + "pages/user-agreement.html").openConnection() as HttpURLConnection
        assertEquals(200, answer.responseCode)
        assertTrue(answer.inputStream.reader().readText().contains("<h1>User agreement</h1>"))
    }
}
