/*
 * Exposes a static launch entry taking context, flag and target class.
 */
package unnamed

import android.content.Context
import kotlin.jvm.JvmStatic

object IntentLauncher {
    @JvmStatic
    fun launch(context: Context, status: Boolean, targetClass: Class<*>) {

    }
}
