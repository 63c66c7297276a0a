/*
 * A mutable boolean flag carried in a coroutine context and looked up with
 * coroutineContext[FlagContextElement]; it starts disabled.
 */
package unnamed

import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext

class FlagContextElement : AbstractCoroutineContextElement(Key) {
    @JvmField
    var enabled: Boolean = false
    companion object Key : CoroutineContext.Key<FlagContextElement>
}
