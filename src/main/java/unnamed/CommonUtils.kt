package unnamed

import android.content.res.Resources
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Matrix
import android.util.TypedValue
import java.util.Calendar

    fun scaleBitmap(bitmap: Bitmap, width: Int, height: Int): Bitmap {
        val scaleX = width / bitmap.width.toFloat()
        val scaleY = height / bitmap.height.toFloat()

        val matrix = Matrix()
        matrix.postScale(scaleX, scaleY)

        return Bitmap.createBitmap(bitmap, 0, 0, bitmap.width, bitmap.height, matrix, true)
    }


    val Calendar.hourOfDay: Int get() = get(Calendar.HOUR_OF_DAY)

    val Calendar.startOfDayMillis: Long
        get() {
            val calendarCopy = Calendar.getInstance().apply {
                timeInMillis = this@startOfDayMillis.timeInMillis
                this[Calendar.HOUR_OF_DAY] = 0
                this[Calendar.MINUTE] = 0
                this[Calendar.SECOND] = 0
                this[Calendar.MILLISECOND] = 0
            }
            return calendarCopy.timeInMillis
        }

    val Int.pxValue: Int
        get() = TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP,
            this.toFloat(),
            Resources.getSystem().displayMetrics
        ).toInt()

    fun getMillisTruncatedToMinute(calendar: Calendar): Long {
        calendar.set(Calendar.SECOND, 0)
        calendar.set(Calendar.MILLISECOND, 0)
        return calendar.timeInMillis
    }

    /**
     * Decodes a bitmap from a resource and scales it to the desired resolution.
     *
     * @param resources Resources instance to access the resources of the application.
     * @param resourceId ID of the resource.
     * @param reqWidth Desired width.
     * @param reqHeight Desired height.
     * @return Bitmap decoded from the resource and scaled to the desired resolution.
     */
    fun decodeSampledBitmap(resources: Resources, resourceId: Int, reqWidth: Int, reqHeight: Int): Bitmap {
        // Set the property inJustDecodeBounds to true.
        // This tells the decoder not to load the actual image into memory yet.
        val options = BitmapFactory.Options().apply {
            inJustDecodeBounds = true
        }

        BitmapFactory.decodeResource(resources, resourceId, options)

        // Calculate the sampling scale factor.
        options.inSampleSize = calculateInSampleSize(options, reqWidth, reqHeight)

        // Decode the bitmap with inSampleSize set.
        options.inJustDecodeBounds = false
        return scaleBitmap(BitmapFactory.decodeResource(resources, resourceId, options), reqWidth, reqHeight)
    }

    /**
     * Calculates the inSampleSize value based on the original bitmap dimensions and desired dimensions.
     */
    fun calculateInSampleSize(options: BitmapFactory.Options, reqWidth: Int, reqHeight: Int): Int {
        val (height: Int, width: Int) = options.run { outHeight to outWidth }
        var inSampleSize = 1

        if (height > reqHeight || width > reqWidth) {
            val halfHeight: Int = height / 2
            val halfWidth: Int = width / 2

            // Calculate the largest inSampleSize value that is a power of 2 and keeps both
            // half height and half width at least the requested height and width.
            while (halfHeight / inSampleSize >= reqHeight && halfWidth / inSampleSize >= reqWidth) {
                inSampleSize *= 2
            }
        }

        return inSampleSize
    }
