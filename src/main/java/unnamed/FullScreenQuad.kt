/*
 * Holds a four-vertex quad that spans clip space from -1 to 1 and draws it with a single
 * glDrawArrays call, logging before and after the call.
 */
package unnamed

import android.opengl.GLES20
import java.nio.FloatBuffer

class FullScreenQuad : VertexBoundsBuffer() {
    override val buffer: FloatBuffer
        get() = vertexBuffer

    /**
     * Eight floats, two per vertex; clear() resets the position to 0 and the limit to the
     * capacity, so GL reads start at the first vertex.
     */
    val vertexBuffer: FloatBuffer = BufferUtils.allocateFloatBuffer(quadVertices.size).apply {
        put(quadVertices)
        clear()
    }

    override fun upload() {
        BufferSizes.log("glDrawArrays start")
        GLES20.glDrawArrays(
            GlDrawMode.mode,
            0,
            count
        )
        BufferSizes.log("glDrawArrays end")
    }

    companion object {
        @Deprecated(message = "use buffer bound")
        private val quadVertices = floatArrayOf(-1f, -1f, 1f, -1f, -1f, 1f, 1f, 1f)
    }
}
