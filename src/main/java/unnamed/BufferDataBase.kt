/*
 * Abstract base for float vertex buffers: subclasses supply the buffer, the component count and
 * upload, and the vertex count and per-vertex byte size are derived from these.
 */
package unnamed

import java.nio.FloatBuffer

abstract class BufferDataBase : BaseBufferData() {

    abstract fun upload()

    abstract fun getComponentCount(): Int

    // 偏移量默认值 0
    var offset: Int = 0

    // 数据，默认值 defaultValues
    val data = MatrixUtils.copy(BufferSizes.defaultValues)

    // 定点数据占用的缓冲区[FloatBuffer]
    abstract val buffer: FloatBuffer

    // 顶点数量
    open val count: Int get() = buffer.limit() / getComponentCount()

    // 一次顶点数据大小
    // Float = 4 byte
    open val byteSize: Int
        get() {
            // For example, 3 components give 3 × 4 = 12 bytes.
            return getComponentCount() * Float.SIZE_BYTES
        }

}
