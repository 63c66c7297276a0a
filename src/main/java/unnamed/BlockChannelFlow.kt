/*
 * Wraps a suspending producer block as a channel-backed kotlinx Flow. Each collection runs the
 * block in a ProducerScope, and every value it sends reaches the collector. Fusing operators such
 * as buffer or flowOn call create to rebuild the flow with new context, capacity and overflow
 * settings. The OptIn is needed because ChannelFlow is internal coroutines API.
 */
@file:OptIn(InternalCoroutinesApi::class)

package unnamed

import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext

import kotlinx.coroutines.InternalCoroutinesApi
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.flow.internal.ChannelFlow

open class BlockChannelFlow<T>(
    @JvmField val block: suspend ProducerScope<T>.() -> Unit,
    context: CoroutineContext = EmptyCoroutineContext,
    capacity: Int = -2,
    onBufferOverflow: BufferOverflow = BufferOverflow.SUSPEND
) : ChannelFlow<T>(context, capacity, onBufferOverflow) {

    /**
     * Reuses the same block, so fusion changes only the channel settings and never the producer
     * logic.
     */
    public override fun create(
        context: CoroutineContext,
        capacity: Int,
        onBufferOverflow: BufferOverflow
    ): ChannelFlow<T> = BlockChannelFlow(block, context, capacity, onBufferOverflow)

    public override suspend fun collectTo(collector: ProducerScope<T>) {
        collector.block()
    }

    override fun toString(): String {
        return "block[$block] -> ${super.toString()}"
    }
}
