/*
 * Sets a local media file as the device's default ringtone, gated by a ROM version check and, on
 * Android M and later, by the write-settings permission. setAsRingtone first looks in the external
 * video media table for a row matching the file; if none matches, it inserts a new row and copies
 * the file's bytes into it. It then points the ringtone settings at the resulting content Uri. A
 * second ringtone type is read by reflection through getReflectedRingtoneType, which relies on
 * findField and getFieldValue, and the outcome is reported only through the callback.
 */
package unnamed

import android.content.ContentUris
import android.content.ContentValues
import android.content.Context
import android.media.RingtoneManager
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.provider.MediaStore
import android.provider.Settings
import com.blankj.utilcode.util.RomUtils
import java.io.File
import java.lang.reflect.Field

object RingtoneSetter {
    val TAG = StringDecoder.decrypt("")

    /**
     * Returns the Int held by the reflected field. It returns 0 when the field is missing,
     * unreadable or not an Int, and 8 when a class lookup fails; the value is used as a ringtone
     * type in setAsRingtone.
     */
    fun getReflectedRingtoneType(): Int {
        return try {
            getFieldValue(
                Class.forName(StringDecoder.decrypt("")),
                StringDecoder.decrypt(""),
                Class.forName(StringDecoder.decrypt("")).interfaces
            )
                .let { it as? Int } ?: 0
        } catch (e: ClassNotFoundException) {
            8
        }
    }

    /**
     * getDeclaredField searches only the given class, not its superclasses; a null class or any
     * failure yields null, and the failure is printed.
     */
    private fun findField(clazz: Class<*>?, fieldName: String?): Field? {
        var field: Field? = null
        if (clazz != null) {
            try {
                field = clazz.getDeclaredField(fieldName)
                // Access is opened so that getFieldValue can read private fields.
                field.isAccessible = true
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        return field
    }



    /**
     * Both the lookup and the insert use the external video table, so the ringtone Uri always
     * points at a video media row.
     */
    val videoUri = MediaStore.Video.Media.EXTERNAL_CONTENT_URI;

    fun setAsRingtone(context: Context, path: String, callback: (Boolean) -> Unit) {
        // 检查版本兼容性
        if (!isRomVersionAtLeast()) {
            StringDecoder.decrypt("")
            // Each return path of this method calls the callback once, synchronously on the
            // caller's thread.
            callback(false)
            return
        }

        // 检查写权限
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M &&
            !Settings.System.canWrite(context)
        ) {
            StringDecoder.decrypt("")
            callback(false)
            return
        }

        val file = File(path)
        val name = file.name

        val where = StringDecoder.decrypt("")
        val selectionArgs = arrayOf(file.name)
        var foundUri: Uri? = null
        var contains = false

        // 查询媒体库中是否已存在该文件
        val cursor = context.contentResolver.query(videoUri, null, where, selectionArgs, null)
        StringDecoder.decrypt("") + cursor?.count

        // Rows matched by the query are further filtered by comparing a long column with the
        // file's byte length, so a same-named file of a different size is not reused; the first
        // row that matches wins.
        if (cursor != null) {
            // 移动到第一行
            if (cursor.moveToFirst() && cursor.count > 0) {
                do {
                    val uriString = cursor.getColumnIndex(StringDecoder.decrypt(""))
                    val dataString = cursor.getLong(cursor.getColumnIndex(StringDecoder.decrypt("")))
                    if (dataString == file.length()) {
                        contains = true
                        val id = cursor.getString(uriString)
                        // The id column is read as a string and parsed with toLong, so a
                        // non-numeric value throws NumberFormatException out of this method.
                        foundUri = ContentUris.withAppendedId(videoUri, id.toLong())
                        break
                    }
                } while (cursor.moveToNext())
            }
        }
        // A null cursor, or one with no matching row, leaves contains false, so a new row is
        // inserted below.
        cursor?.close()

        if (!contains) {
            // This relative path sits under the Movies directory in a folder named after the
            // package and is used on Android 10 and later.
            val rootPath = Environment.DIRECTORY_MOVIES + File.separator +
                    context.getPackageName() + "/"

            // This absolute path is built from the external storage root, the package name, a
            // fixed folder and the file name, and is used before Android 10.
            var filePath = "" + Environment.getExternalStorageDirectory() + File.separator + context.getPackageName() +
                    File.separator + StringDecoder.decrypt("") + File.separator + name

            val values = ContentValues()
            values.put(StringDecoder.decrypt(""), name)

            if (Build.VERSION.SDK_INT >= 29) {// Android 10 及以上
                values.put(StringDecoder.decrypt(""), rootPath)
            } else {
                values.put(StringDecoder.decrypt(""), filePath)
            }
            values.put(StringDecoder.decrypt(""), StringDecoder.decrypt(""))

            try {
                // 插入到自己指定的 Uri 表中并获取 Uri 地址
                foundUri = context.contentResolver.insert(videoUri, values)
                // 打开一个输出流
                if (foundUri != null) {
                    val outputStream = context.contentResolver.openOutputStream(foundUri)
                    // use closes the stream after writing; readBytes loads the whole file into
                    // memory first, so memory use grows with file size.
                    outputStream?.use { stream ->
                        // 写入视频数据
                        stream.write(file.readBytes())
                    }
                }
            } catch (e: Exception) {
                e.printStackTrace()
                // Any failure in the insert or the copy clears foundUri, so the callback reports
                // false.
                foundUri = null
            }
        }

        StringDecoder.decrypt("") + foundUri

        if (foundUri != null) {
            // 设置为铃声
            RingtoneManager.setActualDefaultRingtoneUri(
                context,
                RingtoneManager.TYPE_RINGTONE,
                foundUri
            )
            // Failures writing either system setting are only printed; the ringtone default set
            // above stays and the method continues.
            try {
                Settings.System.putString(
                    context.contentResolver,
                    StringDecoder.decrypt(""),
                    foundUri.toString()
                )
                Settings.System.putString(
                    context.contentResolver,
                    StringDecoder.decrypt(""),
                    foundUri.toString()
                )
            } catch (e: Exception) {
                e.printStackTrace()
            }
            // The same Uri is also set for the type obtained by reflection, which is 0 or 8 when
            // that lookup falls back.
            RingtoneManager.setActualDefaultRingtoneUri(
                context,
                getReflectedRingtoneType(),
                foundUri
            )
            callback(true)
        } else {
            callback(false)
        }
    }

    /**
     * Access and argument errors are swallowed and return null, as does a missing field.
     */
    private fun getFieldValue(clazz: Class<*>?, fieldName: String, obj: Any?): Any? {
        val field = findField(clazz, fieldName)
        if (field != null) {
            try {
                return field[obj]
            } catch (e: IllegalAccessException) {
            } catch (e: IllegalArgumentException) {
            }
        }
        return null
    }

    /**
     * Compares the ROM version from RomUtils with a required version, splitting both on the same
     * separator; null ROM info gives false.
     */
    fun isRomVersionAtLeast(): Boolean {
        return RomUtils.getRomInfo()?.let {
            val currentVersionParts = it.version.split(StringDecoder.decrypt(""))
            val requiredVersionParts = StringDecoder.decrypt("").split(StringDecoder.decrypt(""))
            val minLength = currentVersionParts.size.coerceAtMost(requiredVersionParts.size)
            var result = -1
            var i = 0
            while (i < minLength) {
                // A part with more characters counts as larger before any character comparison, so
                // numeric parts compare numerically: "12" against "9" gives lengthDifference 1,
                // result 1 and true; parts of equal length fall back to String.compareTo.
                val lengthDifference = currentVersionParts[i].length - requiredVersionParts[i].length
                if (lengthDifference != 0 || currentVersionParts[i].compareTo(requiredVersionParts[i])
                        .also { result = it } != 0
                ) {
                    result = if (lengthDifference != 0) {
                        lengthDifference
                    } else {
                        currentVersionParts[i].compareTo(requiredVersionParts[i])
                    }
                    break
                }
                i++
            }
            // For equal versions, such as "1.2" against "1.2", the last compareTo leaves result at
            // 0, so the check passes.
            if (result != -1) {
                result >= 0
            } else currentVersionParts.size - requiredVersionParts.size > 0
        } ?: false
    }
}
