package unnamed

import kotlinx.coroutines.CoroutineScope

/** A page that runs its coroutines in its own scope (see [ScopeHelper]). */
interface AppCoroutineScope : CoroutineScope

/** The same kind of page under the name the call-show activities use. */
typealias CoroutineContextHolder = AppCoroutineScope
