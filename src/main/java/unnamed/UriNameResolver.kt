/*
 * Queries a content URI and returns one column of its first row as a string, or an empty string
 * when the query yields no row.
 */
@file:JvmName("UriNameResolver")

package unnamed

import android.content.Context
import android.net.Uri

fun getDisplayName(context: Context, uri: Uri): String {
    var uriName = ""
    val cursor = context.contentResolver.query(uri, null, null, null, null)
    cursor?.apply {
        if (moveToFirst()) {
            val index = getColumnIndex(StringDecoder.decode(""))
            uriName = this.getString(index)
        }
        close()
    }
    return uriName
}
