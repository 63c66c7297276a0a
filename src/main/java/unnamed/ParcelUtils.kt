/*
 * Copies a Parcelable by writing it into a pooled Parcel and reading it back, which gives a
 * separate object.
 */
package unnamed

import android.os.Parcel
import android.os.Parcelable

object ParcelUtils {

    //主要用于对象的深拷贝
    fun <T> copyParcelable(parcelable: Parcelable): T? {
        var parcel: Parcel? = null
        return try {
            parcel = Parcel.obtain()
            parcel.writeParcelable(parcelable, 0)
            // Rewinds so that the read starts at the data just written.
            parcel.setDataPosition(0)
            parcel.readParcelable<Parcelable>(parcelable.javaClass.classLoader) as T?
        } finally {
            parcel?.recycle()
        }
    }
}
