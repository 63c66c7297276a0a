package unnamed

import androidx.lifecycle.LifecycleOwner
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

        /** Keyed events go through EventBus2; these deliver only the values of their type. */
        @JvmStatic
        fun observeInt(key: String, owner: LifecycleOwner, onEvent: (Int?) -> Unit) =
            EventBus2.observe(key, owner) { if (it is Int) onEvent(it) }

        @JvmStatic
        fun observeString(key: String, owner: LifecycleOwner, onEvent: (String?) -> Unit) =
            EventBus2.observe(key, owner) { if (it is String) onEvent(it) }

        @JvmStatic
        fun post(key: String, value: Any?) = EventBus2.post(key, value)
    }
}
