package unnamed

import android.os.Handler
import android.os.Looper

/** The app's executors under the name some files call them: background work (see ThreadUtils) and delayed main-thread work. */
object AppExecutors2 {
    private val main = Handler(Looper.getMainLooper())

    @JvmStatic
    fun execute(block: () -> Unit) = ThreadUtils.execute(block)

    @JvmStatic
    fun executeWork(block: () -> Unit) = execute(block)

    /** Runs a task on the main thread after a delay. */
    @JvmStatic
    fun runDelayed(task: Runnable, delayMillis: Long) {
        main.postDelayed(task, delayMillis)
    }
}
