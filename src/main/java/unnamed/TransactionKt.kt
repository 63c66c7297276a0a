/*
 * Runs block between onStart and onStop on the listener; an exception from block skips onStop.
 */
package unnamed

fun LifecycleListener3.runInTransaction(block: () -> Unit) {
    onStart()
    block()
    onStop()
}
