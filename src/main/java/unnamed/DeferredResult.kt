/*
 * Exposes one task result three ways: value peeks without waiting, awaitResult suspends through
 * awaitInternal, and collectWith hands off to collectInternal.
 */
package unnamed

open class DeferredResult<T> protected constructor() : AbstractTask<T>(null, false), Awaitable<T>, CollectableFlow<T> {

    override val value: T
        get() = peekValue() as T

    override fun <R> collectWith(collector: FlowCollector2<R>, block: suspend (T) -> R) {
        collectInternal(collector, block)
    }

    suspend override fun awaitResult(): T = awaitInternal() as T
}
