package unnamed

/** Told whether an ad ran to its end. */
fun interface AdLoadCallback {
    fun onResult(success: Boolean)
}
