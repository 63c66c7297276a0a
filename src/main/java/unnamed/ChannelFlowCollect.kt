/*
 * Wraps a flow as a kotlinx ChannelFlowOperator so that operators such as buffer and flowOn can
 * fuse with it. Collection goes straight to the upstream flow, and each fusion builds a new
 * instance with the merged settings. The file-level suppressions and opt-in let it extend the
 * library's internal classes.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(InternalCoroutinesApi::class)

package unnamed

import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext

import kotlinx.coroutines.InternalCoroutinesApi
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.internal.ChannelFlow
import kotlinx.coroutines.flow.internal.ChannelFlowOperator

internal class ChannelFlowCollect<T>(flow: Flow<T>, context: CoroutineContext = EmptyCoroutineContext, capacity: Int = -3 /* Channel.OPTIONAL_CHANNEL */, onBufferOverflow: BufferOverflow = BufferOverflow.SUSPEND) :
    ChannelFlowOperator<T, T>(
        flow,
        context,
        capacity,
        onBufferOverflow
    ) {

    /**
     * Forwards every upstream value to the given collector unchanged.
     */
    override suspend fun flowCollect(suspendCallback: FlowCollector<T>) {

        flow.collect(suspendCallback)

    }

    /**
     * Fusion calls this with the combined context, capacity and overflow policy, and the same
     * upstream flow is kept.
     */
    override fun create(
        context: CoroutineContext,
        capacity: Int,
        onBufferOverflow: BufferOverflow
    ): ChannelFlow<T> =
        ChannelFlowCollect(flow, context, capacity, onBufferOverflow)


}
