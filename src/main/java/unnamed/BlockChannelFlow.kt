package unnamed

import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext

import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.internal.ChannelFlow

open class BlockChannelFlow<T>(
    @JvmField val block: suspend FlowCollector<T>.() -> Unit,
    context: CoroutineContext = EmptyCoroutineContext,
    capacity: Int = -2,
    onBufferOverflow: BufferOverflow = BufferOverflow.SUSPEND
) : ChannelFlow<T>(context, capacity, onBufferOverflow) {

    public override fun create(
        context: CoroutineContext,
        capacity: Int,
        onBufferOverflow: BufferOverflow
    ): ChannelFlow<T> = BlockChannelFlow(block, context, capacity, onBufferOverflow)

    public override suspend fun collectTo(collector: FlowCollector<T>) {
        collector.block()
    }

    override fun toString(): String {
        return "block[$block] -> ${super.toString()}"
    }
}
