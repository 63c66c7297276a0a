package unnamed

import android.content.Context
import android.provider.MediaStore

/** Lists the device's pictures from the media store, newest first. */
class ImageScanner {
    fun scanImages(context: Context): List<RouteSpec> {
        val list = ArrayList<RouteSpec>()
        context.contentResolver.query(
            MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
            arrayOf(MediaStore.Images.Media.DATA),
            null, null,
            MediaStore.Images.Media.DATE_ADDED + " DESC"
        )?.use { c ->
            while (c.moveToNext()) {
                c.getString(0)?.let { list.add(RouteSpec(it, 1)) }
            }
        }
        return list
    }
}
