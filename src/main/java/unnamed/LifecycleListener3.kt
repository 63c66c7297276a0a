/*
 * Two-method callback contract for start and stop notifications.
 */
package unnamed

interface LifecycleListener3 {
    fun onStart()
    fun onStop()
}
