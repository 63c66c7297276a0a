/*
 * Wraps a nullable EGLContext so that equality and hashing follow the wrapped context. Two
 * wrappers of null are equal and hash to 0.
 */
package unnamed

import android.opengl.EGLContext

data class EglContextWrapper(
    val eglContext: EGLContext?
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is EglContextWrapper) return false
        if (eglContext != other.eglContext) return false
        return true
    }

    override fun hashCode(): Int {
        return eglContext?.hashCode() ?: 0
    }

    /**
     * Prints as EglContext(native=...) rather than the default data-class form.
     */
    override fun toString(): String {
        return "EglContext(native=$eglContext)"
    }
}
