package unnamed

import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class AnalyticsCrashReportTest {
    @get:Rule
    val folder = TemporaryFolder()

    @Test
    fun crashOnAThreadIsReportedAndPassedOn() {
        val before = Thread.getDefaultUncaughtExceptionHandler()
        val passedOn = arrayOfNulls<Throwable>(1)
        val previous = Thread.UncaughtExceptionHandler { _, e -> passedOn[0] = e }
        Thread.setDefaultUncaughtExceptionHandler(previous)
        try {
            val reporter = CrashReporter.getInstance()
            reporter.install(RuntimeEnvironment.getApplication())
            reporter.reportDir = folder.root.path + "/"
            val crash = RuntimeException("boom")
            val thread = Thread { throw crash }
            thread.start()
            thread.join()
            assertSame(crash, passedOn[0])
            assertEquals(1, folder.root.list()!!.size)
            assertSame(previous, Thread.getDefaultUncaughtExceptionHandler())
        } finally {
            Thread.setDefaultUncaughtExceptionHandler(before)
        }
    }
}
