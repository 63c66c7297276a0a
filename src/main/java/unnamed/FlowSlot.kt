/*
 * Tracks one collector's wake-up state, so a collector can suspend until signalled and a signaller
 * can wake it without losing the signal. The _state field is null while the slot is free. It
 * becomes the none marker after accepts claims it, pending when a wake-up arrives with nobody
 * waiting, or a suspended continuation. tryTake, await and wakeUp change it through stateUpdater's
 * atomic getAndSet and compare-and-set.
 */
package unnamed

import java.util.concurrent.atomic.AtomicReferenceFieldUpdater
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.intercepted
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import kotlin.coroutines.resume
import kotlinx.coroutines.flow.StateFlowImpl

/**
 * 单个收集者的槽位：为 null（空闲）、none、pending 或挂起的续体
 */
class FlowSlot : ContinuationProvider<StateFlowImpl<*>>() {
    @Volatile
    @JvmField
    var _state: Any? = null

    /**
     * Releasing sets the slot back to null so accepts can claim it again; no continuations are
     * handed back.
     */
    override fun getContinuations(impl: StateFlowImpl<*>): Array<Continuation<Unit>> {
        _state = null // 释放
        return EMPTY_CONTINUATIONS
    }

    override fun accepts(impl: StateFlowImpl<*>): Boolean {
        if (_state != null) return false // 已被占用
        _state = none
        return true
    }

    fun tryTake(): Boolean {
        // Resetting to none consumes a pending signal, so one wake-up makes this return true once.
        val old = stateUpdater.getAndSet(this, none)!! // 原子地取出旧状态并重置为 none
        if (assertionsEnabled && old is CancellableContinuation<*>) throw AssertionError()
        return old === pending
    }

    suspend fun await() {
        suspendCoroutineUninterceptedOrReturn<Unit> sc@{ cont ->
            val newCancellable = CancellableContinuation(cont.intercepted(), 1)
            newCancellable.initCancellability()
            if (assertionsEnabled && _state is CancellableContinuation<*>) throw AssertionError() // 不应该有其他协程调用本方法
            // When this CAS fails, the asserted state is pending, meaning the signal already
            // arrived, so the coroutine is resumed at once instead of staying suspended.
            if(!stateUpdater.compareAndSet(this, none, newCancellable)) {
                if (assertionsEnabled && _state !== pending) throw AssertionError()
                newCancellable.resume(Unit)
            }
            return@sc newCancellable.getResult()
        }
    }

    fun wakeUp() {
        while (true) { // CAS loop -- 也许会有多个并发调用
            val state = _state ?: return // 槽已被释放
            if (state === pending) return // 已经在唤醒中
            if (state === none) {
                // 尝试原子地标记为pending
                if (stateUpdater.compareAndSet(this, none, pending))
                    return // done = CAS成功
            } else {
                // 在此处（由于原子更新）一定是被一个cancellable挂起的
                if (stateUpdater.compareAndSet(this, state, none)) {
                    state as CancellableContinuation<Unit> // type assert
                    state.resume(Unit)
                    return
                }
            }
        }
    }

    companion object {
        @JvmField
        val stateUpdater =
            AtomicReferenceFieldUpdater.newUpdater(FlowSlot::class.java, Any::class.java, "_state")
    }
}
