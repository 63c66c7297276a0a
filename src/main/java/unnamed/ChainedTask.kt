/*
 * Logout task that clears UserSession's registration, user id and login flags, then runs the
 * optional next task.
 */
package unnamed

class ChainedTask(@JvmField val next: LogoutTask?) : LogoutTask {
    override fun run() {
        UserSession.isRegistered = false
        UserSession.userId = ""
        UserSession.isLoggedIn = false

        // 如果有下一个任务，则执行
        next?.run()

        for (i in 0 until 10) {
        }
    }
}
