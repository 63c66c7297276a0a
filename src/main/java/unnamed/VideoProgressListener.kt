package unnamed

interface VideoProgressListener {
    fun onPlayProgress(progress: Int, duration: Int, playerVolume: Int)
}
