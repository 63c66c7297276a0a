package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

/**
 * SharedSlotPool
 *
 * A reusable, thread-safe pool for managing slots
 * based on [ContinuationProvider].
 *
 * The slot array grows on demand, and freed slots are reused.
 *
 * Each subclass must define how new slots and slot arrays are created via [newSlot] and [newSlotArray].
 *
 * @param S The type of [ContinuationProvider] used by this pool.
 */
abstract class SharedSlotPool<S : ContinuationProvider<*>> {

    /**
     * Array holding slot references, created on the first allocation.
     */
    private var slots: Array<S?>? = null
        private set

    /** Current number of allocated slots. */
    private var slotCount = 0

    /** Counter flow for observing the slot count, created lazily. */
    private var _countFlow: MutableStateFlow<Int>? = null

    /** Index of the next slot to attempt reuse. */
    private var i = 0

    /**
     * Allocates a free slot from the pool.
     *
     * - Reuses an existing slot if possible.
     * - May expand the internal slot array (power-of-two sizing).
     * - Returns the first slot that accepts binding via [ContinuationProvider.accepts].
     *
     * @return A fresh or reused slot instance of type [S].
     */
    @Suppress("UNCHECKED_CAST")
    fun allocateSlot(): S {
        var countFlow: MutableStateFlow<Int>? = null
        val slot = synchronized(this) {
            var curSlots = slots
            if (curSlots == null) {
                curSlots = newSlotArray(2)
                slots = curSlots
            } else if (slotCount >= curSlots.size) {
                curSlots = curSlots.copyOf(2 * curSlots.size)
                slots = curSlots
            }

            var i = i
            var slot: S
            do {
                slot = curSlots[i] ?: newSlot().also { curSlots[i] = it }
                i++
                if (i >= curSlots.size) i = 0
            } while (!(slot as ContinuationProvider<Any>).accepts(this))
            this.i = i
            slotCount++
            countFlow = this._countFlow
            slot
        }
        countFlow?.let { FlowUtils.addToState(it, 1) }
        return slot
    }

    /** Returns the current slot array, or null if no slot was allocated yet. */
    fun getSlots(): Array<S?>? = slots

    /**
     * Frees a given slot, making it available for reuse.
     *
     * Resumes the continuations released by the slot and resets the reuse index once no slot is allocated.
     *
     * @param slot The slot to release.
     */
    @Suppress("UNCHECKED_CAST")
    fun freeSlot(slot: S) {
        val waiters: Array<out Continuation<Unit>?>
        var countFlow: MutableStateFlow<Int>? = null
        synchronized(this) {
            slotCount--
            countFlow = this._countFlow
            if (slotCount == 0) i = 0
            waiters = (slot as ContinuationProvider<Any>).getContinuations(this)
        }

        for (c in waiters) c?.resume(Unit)
        countFlow?.let { FlowUtils.addToState(it, -1) }
    }

    /**
     * Returns a [ReadOnlyCounter] holding the number of allocated slots, created on first use.
     */
    val countFlow: StateFlow<Int>
        get() = synchronized(this) {
            _countFlow ?: FlowUtils.createStateFlow(slotCount).also { _countFlow = it }
        }

    /**
     * Creates a new [ContinuationProvider] slot instance.
     *
     * Must be implemented by subclasses to define their specific slot type.
     */
    abstract fun newSlot(): S

    /**
     * Creates a new slot array with a given size.
     *
     * Must be implemented by subclasses.
     */
    abstract fun newSlotArray(size: Int): Array<S?>

}
