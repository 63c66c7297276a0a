package unnamed

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Path
import android.graphics.Rect
import android.graphics.RectF

/** Puts a photo into a template picture. */
object BitmapComposer {
    /**
     * A copy of [background] with [photo] drawn into the [width] x [height] box at ([offsetX], [offsetY]): the photo
     * is scaled to cover the box and cut to its centre, with corners rounded by [radiusX] / [radiusY].
     */
    @JvmStatic
    fun composeCentered(
        background: Bitmap, photo: Bitmap, width: Int, height: Int, offsetX: Float, offsetY: Float,
        radiusX: Float = 0f, radiusY: Float = 0f, filter: Boolean = true
    ): Bitmap {
        val result = background.copy(Bitmap.Config.ARGB_8888, true)
        val scale = maxOf(width.toFloat() / photo.width, height.toFloat() / photo.height)
        val srcWidth = (width / scale).toInt()
        val srcHeight = (height / scale).toInt()
        val left = (photo.width - srcWidth) / 2
        val top = (photo.height - srcHeight) / 2
        val src = Rect(left, top, left + srcWidth, top + srcHeight)
        val box = RectF(offsetX, offsetY, offsetX + width, offsetY + height)
        val canvas = Canvas(result)
        canvas.save()
        if (radiusX > 0f || radiusY > 0f) {
            canvas.clipPath(Path().apply { addRoundRect(box, radiusX, radiusY, Path.Direction.CW) })
        }
        canvas.drawBitmap(photo, src, box, Paint().apply { isFilterBitmap = filter })
        canvas.restore()
        return result
    }
}
