/*
 * Writes a bitmap as a JPEG into a folder under the external cache, registers it with MediaStore
 * and sends a broadcast carrying the file's URI. It returns true only if every step completes
 * without an exception.
 */
package unnamed

import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.provider.MediaStore
import java.io.File
import java.io.FileOutputStream

object BitmapSaver {
    @JvmStatic
    fun saveBitmap(context: Context, bitmap: Bitmap): Boolean {
        val directory = File(context.externalCacheDir, StringDecoder.decrypt(""))
        if (!directory.exists()) directory.mkdir()
        // The name is built from the current milliseconds, so two saves in the same millisecond
        // would share it.
        val fileName = System.currentTimeMillis().toString() + StringDecoder.decrypt("")
        val file = File(directory, fileName)
        try {
            // Quality 90 of 100. The use block closes the stream even if compress throws.
            FileOutputStream(file).use { out -> bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out); out.flush() }
            MediaStore.Images.Media.insertImage(context.contentResolver, file.absolutePath, fileName, null)
            context.sendBroadcast(Intent(StringDecoder.decrypt(""), Uri.fromFile(File(file.path))))
            return true
        } catch (e: Exception) { e.printStackTrace(); return false }
    }
}
