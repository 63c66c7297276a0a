package unnamed

/** The app's executors under the name some files call them: background work (see ThreadUtils) and delayed main-thread work. */
object AppExecutors2 {
    @JvmStatic
    fun execute(block: () -> Unit) = ThreadUtils.execute(block)

    @JvmStatic
    fun executeWork(block: () -> Unit) = execute(block)

    /** Runs a task on the main thread after a delay. */
    @JvmStatic
    fun runDelayed(task: Runnable, delayMillis: Long) = MainThreadExecutor.postDelayed(task, delayMillis)

    /** Runs a task on the main thread (at once when already there). */
    @JvmStatic
    fun runOnMainThread(task: Runnable) = MainThreadExecutor.runOn(task, false)
}
