package unnamed

/** The app's background executor under the name some files call it (see ThreadUtils). */
object AppExecutors2 {
    @JvmStatic
    fun execute(block: () -> Unit) = ThreadUtils.execute(block)
}
