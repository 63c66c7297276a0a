package unnamed

/** A step run when the user logs out (the configured class is made and run). */
interface LogoutTask {
    fun run()
}
