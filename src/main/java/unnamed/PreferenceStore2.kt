package unnamed

import android.content.Context

/** The app's key-value store under the name some files reach it by. */
object PreferenceStore2 {
    @JvmStatic
    fun getStore(context: Context): KeyValueStore = KeyValueStore
}
