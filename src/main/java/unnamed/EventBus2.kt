package unnamed

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData

/** The app's in-process event bus: one live value per event key. */
object EventBus2 {
    private val channels = HashMap<String, MutableLiveData<Any?>>()

    @JvmStatic
    @Synchronized
    fun channel(key: String): MutableLiveData<Any?> = channels.getOrPut(key) { MutableLiveData() }

    @JvmStatic
    fun observe(key: String, owner: LifecycleOwner, onEvent: (Any?) -> Unit) {
        channel(key).observe(owner) { onEvent(it) }
    }

    @JvmStatic
    fun <T> register(key: String, owner: LifecycleOwner, onEvent: (T) -> Unit) {
        @Suppress("UNCHECKED_CAST")
        channel(key).observe(owner) { onEvent(it as T) }
    }

    /** The callers' name for the analytics key/value event. */
    @JvmStatic
    fun trackKeyValue(key: String, value: String) = SensorsTrackUtils.trackKeyValue(key, value)

    @JvmStatic
    fun post(key: String, value: Any?) {
        channel(key).postValue(value)
    }

    @JvmStatic
    fun postEvent(key: String, value: Any?) = post(key, value)

    fun sendEvent(key: String, value: Any?) = post(key, value)

    @JvmStatic
    fun setEventState(key: String, state: Int) = post(key, state)

    /** Observes only the events posted after this call. */
    inline fun <reified T> subscribe(key: String, owner: LifecycleOwner, crossinline onEvent: (T) -> Unit) {
        val live = channel(key)
        var skip = live.value != null
        live.observe(owner) {
            if (skip) skip = false else (it as? T)?.let(onEvent)
        }
    }
}
