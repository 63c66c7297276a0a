/*
 * Static wrapper that forwards a message unchanged to LogPrinter.print.
 */
package unnamed

import kotlin.jvm.JvmStatic

object DebugLogger {

    @JvmStatic
    fun log(message:String){
        LogPrinter.print(message)
    }

}
