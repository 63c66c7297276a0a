/*
 * Vertex buffer of 2D coordinates that can report the bounding rectangle of its points.
 */
package unnamed

import android.graphics.RectF
import java.nio.Buffer
import kotlin.math.max
import kotlin.math.min

/**
 * 顶点坐标数据 Buffer
 */
abstract class VertexBoundsBuffer : BufferDataBase() {
    override val componentCount: Int
        get() = coordsPerVertex
    val coordsPerVertex = 2

    fun computeBounds(rect: RectF) {
        var minX = Float.MAX_VALUE
        var minY = Float.MAX_VALUE
        var maxX = -Float.MAX_VALUE
        var maxY = -Float.MAX_VALUE
        var i = 0
        // Starting from the current position, even reads are x and odd reads are y; the buffer is
        // rewound afterwards.
        while (buffer.hasRemaining()) {
            val value = buffer.get()
            if (i % coordsPerVertex == 0) {
                minX = min(minX, value)
                maxX = max(maxX, value)
            } else {
                maxY = max(maxY, value)
                minY = min(minY, value)
            }
            i++
        }
        (buffer as Buffer).rewind()
        // set(left, top, right, bottom) with top as the largest y, so 0,0,2,3 gives left 0, top 3,
        // right 2, bottom 0.
        rect[minX, maxY, maxX] = minY
    }


}
