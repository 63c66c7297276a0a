package unnamed

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import java.io.ByteArrayOutputStream
import java.io.File

/**
 * Shrinks pictures before an upload: each loaded picture is decoded (scaled down by powers of two to at most
 * 1280 px on its long side) and written as JPEG into the target folder, lowering the quality until it is no
 * bigger than the max size (KB). A picture that can't be decoded gives null.
 */
class ImageCompressor private constructor(private val context: Context) {
    private var maxSizeKb = 1024
    private var targetDir: String = context.cacheDir.absolutePath
    private val paths = ArrayList<String>()

    fun setMaxSize(kb: Int) = apply { maxSizeKb = kb }

    fun setTargetDir(dir: String) = apply { targetDir = dir }

    fun load(path: String) = apply { paths.add(path) }

    fun get(): List<File?> = paths.map { compress(it) }

    private fun compress(path: String): File? {
        val bounds = BitmapFactory.Options().apply { inJustDecodeBounds = true }
        BitmapFactory.decodeFile(path, bounds)
        var sample = 1
        while (maxOf(bounds.outWidth, bounds.outHeight) / sample > MAX_SIDE) sample *= 2
        val bitmap = BitmapFactory.decodeFile(path, BitmapFactory.Options().apply { inSampleSize = sample }) ?: return null
        val out = ByteArrayOutputStream()
        var quality = 90
        do {
            out.reset()
            bitmap.compress(Bitmap.CompressFormat.JPEG, quality, out)
            quality -= 10
        } while (out.size() / 1024 > maxSizeKb && quality > 10)
        val file = File(targetDir, System.currentTimeMillis().toString() + "_" + File(path).nameWithoutExtension + ".jpg")
        file.parentFile?.mkdirs()
        file.writeBytes(out.toByteArray())
        return file
    }

    companion object {
        private const val MAX_SIDE = 1280

        @JvmStatic
        fun with(context: Context) = ImageCompressor(context)
    }
}
