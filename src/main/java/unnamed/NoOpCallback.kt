/*
 * Open base implementing LifecycleListener3 with empty onStart and onStop for subclasses.
 */
package unnamed

open class NoOpCallback : LifecycleListener3 {
    override fun onStart() {}
    override fun onStop() {}
}
