/*
 * Allocates direct buffers in native byte order, sized by element count.
 */
package unnamed

import java.nio.ByteBuffer
import java.nio.ByteOrder
import java.nio.FloatBuffer

object BufferUtils {
    fun allocateByteBuffer(numBytes: Int): ByteBuffer {
        return ByteBuffer.allocateDirect(numBytes * Byte.SIZE_BYTES).order(ByteOrder.nativeOrder()).also {
            it.limit(it.capacity())
        }
    }

    fun allocateFloatBuffer(numFloats: Int): FloatBuffer {
        // The size is converted to bytes first; for example, 4 floats give 16 bytes, which become
        // a FloatBuffer of capacity 4.
        return allocateByteBuffer(numFloats * Float.SIZE_BYTES).asFloatBuffer()
    }
}
