package unnamed

import java.util.concurrent.Executors

/** Runs app work off the main thread. */
object ThreadUtils {
    private val executor = Executors.newCachedThreadPool()

    @JvmStatic
    fun execute(block: () -> Unit) {
        executor.execute(block)
    }
}
