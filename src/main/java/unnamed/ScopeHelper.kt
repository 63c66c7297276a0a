package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel

/** Makes and ends the coroutine scopes of pages. */
object ScopeHelper {
    /** A scope on the main thread whose failed children don't end it. */
    fun createScope(): CoroutineScope = MainScope()

    /** Cancels every coroutine the page started. */
    fun cancelScope(scope: CoroutineScope) {
        scope.cancel()
    }
}
