/*
 * Wraps a nullable EGLDisplay as a value whose equality and hash follow the display it holds.
 */
package unnamed

import android.opengl.EGLDisplay

class EglDisplayHolder(val display: EGLDisplay?) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is EglDisplayHolder) return false
        if (display != other.display) return false
        return true
    }

    override fun hashCode(): Int {
        // A null display hashes to 0.
        return display.hashCode()
    }

    override fun toString(): String {
        return "EglDisplay(native=$display)"
    }

}
