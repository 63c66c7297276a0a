package unnamed

import java.util.concurrent.CopyOnWriteArrayList

/** Keeps the listeners the app's parts register for its events. */
class EventBus private constructor() {
    private val listeners = CopyOnWriteArrayList<Any>()

    fun addListener(listener: Any) {
        listeners.add(listener)
    }

    companion object {
        private val instance = EventBus()

        @JvmStatic
        fun getInstance(): EventBus = instance
    }
}
