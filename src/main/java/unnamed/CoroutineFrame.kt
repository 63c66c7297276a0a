/*
 * A coroutine stack frame with no caller and no stack trace element, so a walk over frames stops
 * here.
 */
package unnamed

import kotlin.coroutines.jvm.internal.CoroutineStackFrame

class CoroutineFrame : CoroutineStackFrame {
    override val callerFrame: CoroutineStackFrame?
        get() = null

    override fun getStackTraceElement(): StackTraceElement? = null
}
