/*
 * Holds static helpers for phone-number lookup, dialer and SIM checks, and ringtone management.
 * Number lookup reads a binary asset and binary-searches fixed-size records keyed by the first
 * seven digits on a pooled thread, then hands a PhoneNumberInfo to a callback. installRingtoneFile
 * reuses or inserts the theme audio in MediaStore and makes it the default ringtone, and
 * setContactRingtone registers a file and points a contact at it. Both first call
 * ensureDefaultRingtoneStored, so the earlier system ringtone path is saved once under
 * RINGTONE_KEY. restoreToThemeRingtone chains these on the IO dispatcher, using contacts from
 * getContactsWithRingtone, and reports success on main.
 */
package com.eltaria.callmodule.util

import android.annotation.TargetApi
import android.content.ContentUris
import android.content.ContentValues
import android.content.Context
import android.content.pm.PackageManager
import android.media.RingtoneManager
import android.net.Uri
import android.os.AsyncTask
import android.os.Build
import android.os.Environment
import android.provider.ContactsContract
import android.provider.MediaStore
import android.provider.Settings
import android.telecom.TelecomManager
import android.telephony.SubscriptionManager
import android.text.TextUtils

import androidx.core.content.ContextCompat

import com.blankj.utilcode.util.RomUtils
import com.eltaria.callmodule.data.model.ContactInfo
import com.eltaria.callmodule.data.model.PhoneNumberInfo
import com.eltaria.callmodule.data.model.ThemeData

import java.io.ByteArrayOutputStream
import java.io.File
import java.io.IOException
import java.io.OutputStream
import java.lang.reflect.InvocationTargetException
import java.nio.ByteBuffer
import java.nio.ByteOrder
import java.nio.charset.StandardCharsets

import kotlin.jvm.JvmStatic

import kotlinx.coroutines.withContext
import unnamed.DispatcherHolder2
import unnamed.KeyValueStore
import unnamed.PermissionSettingsJumper
import unnamed.PreferenceStore2
import unnamed.RingtoneNameStore
import unnamed.StorageUtil
import unnamed.StringDecoder
import unnamed.StringUtils2
import unnamed.ThemeRepository
import unnamed.ValueConsumer

object SystemUtil {
    /**
     * KeyValueStore key that holds the backed-up system ringtone path. It is written only while no
     * value is stored under it.
     */
    @JvmField
    val RINGTONE_KEY =
        StringDecoder.decrypt("")

    /**
     * Looks up province, city, zip code, area code and line type for a number. The callback gets
     * an empty PhoneNumberInfo when the input is rejected, no record matches, or an IO or
     * number-format error is caught. Rejected input is reported on the calling thread; every other
     * result is reported on the AsyncTask pool thread.
     */
    @JvmStatic
    fun queryPhoneNumberInfo(
        context: Context, number: String,
        onQueryCallback: ValueConsumer<PhoneNumberInfo>
    ) {
        val info = PhoneNumberInfo()
        // Only 7 to 11 characters are searched. For example, "12345" has 5 characters and returns
        // at once, without any background work.
        if (TextUtils.isEmpty(number) || number.length > 11 || number.length < 7) {
            onQueryCallback.accept(info)
            return
        }
        AsyncTask.THREAD_POOL_EXECUTOR.execute {
            try {
                // Index 0 is null, so a record with type byte 0 leaves phoneType null. Type bytes
                // 1 to 6 pick the decoded names.
                val typeNames = arrayOf(
                    null,
                    StringDecoder.decrypt(""),
                    StringDecoder.decrypt(""),
                    StringDecoder.decrypt(""),
                    StringDecoder.decrypt(""),
                    StringDecoder.decrypt(""),
                    StringDecoder.decrypt(""))
                val inputStream = context.assets.open(StringDecoder.decrypt(""))
                // The whole asset is loaded into memory. available() only sets the starting
                // capacity; the loop keeps reading until -1.
                val bos = ByteArrayOutputStream(inputStream.available())
                val bytes = ByteArray(1024)
                var length: Int
                while (inputStream.read(bytes).also { length = it } != -1) {
                    bos.write(bytes, 0, length)
                }
                val buffer = bos.toByteArray()
                val buf = ByteBuffer.wrap(buffer)
                // The header ints and record fields are read little-endian.
                buf.order(ByteOrder.LITTLE_ENDIAN)
                // 跳过文件头的第一个int
                buf.int
                // Offset where the 9-byte index records begin. The text the records point to lies
                // before this offset.
                val dataSegmentOffset = buf.int
                var start = 0
                // Upper search bound from the record count. For example, a 10,000-byte asset with
                // offset 1,000 gives (10,000 - 1,000) / 9 = 1,000.
                var end = (buffer.size - dataSegmentOffset) / 9
                // Spaces are removed only after the first seven characters are taken. "138 1234
                // 5678" yields "138 123", which becomes 138123. Non-digit input throws
                // NumberFormatException, which is caught below.
                val searchNumber = number.substring(0, 7).replace(" ", "").toInt()
                // 按号码前七位二分查找
                while (start <= end) {
                    // Midpoint of the current range, using a shift to halve the sum.
                    val mid = (start + end) shr 1
                    //每九字节
                    val m = dataSegmentOffset + mid * 9
                    // A position past the buffer ends the search with the empty info.
                    if (m >= buffer.size) {
                        onQueryCallback.accept(info)
                        return@execute
                    }
                    buf.position(m)
                    // Each record holds a 4-byte number prefix, then a 4-byte text offset, then a
                    // 1-byte type index.
                    val compareNumber = buf.int
                    if (compareNumber > searchNumber) {
                        end = mid - 1
                    } else if (compareNumber < searchNumber) {
                        start = mid + 1
                    } else {
                        val resultOffset = buf.int
                        val typeIndex = buf.get()
                        var length2 = -1
                        var index = resultOffset
                        // Finds the zero byte that ends the record's text. The scan stops at the
                        // start of the record area.
                        while (index < dataSegmentOffset) {
                            if (buffer[index].toInt() == 0) {
                                length2 = index - resultOffset
                                break
                            }
                            index++
                        }
                        // The text is split on the decoded separator into province, city, zip code
                        // and area code, in that order.
                        val split = String(buffer, resultOffset, length2, StandardCharsets.UTF_8)
                            .split(StringDecoder.decrypt("").toRegex()).toTypedArray()
                        info.phoneNumber = number
                        info.province = split[0]
                        info.city = split[1]
                        info.zipCode = split[2]
                        info.areaCode = split[3]
                        info.phoneType = typeNames[typeIndex.toInt()]
                        break
                    }
                }
            } catch (e: IOException) {
                e.printStackTrace()
            } catch (e: NumberFormatException) {
                e.printStackTrace()
            }
            // Reached after a match, after the search runs out, or after a caught exception.
            onQueryCallback.accept(info)
        }
    }

    /**
     * True only on M and later, and only when the system's default dialer package is this app's
     * package. Earlier versions always return false.
     */
    @JvmStatic
    fun isDefaultDialer(context: Context): Boolean {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            val manager =
                context.getSystemService(StringDecoder.decrypt(""))
                        as TelecomManager
            if (TextUtils.equals(manager.defaultDialerPackage, context.packageName)) {
                return true
            }
        }
        return false
    }

    /**
     * Returns 0 or 1 for the slot whose active subscription has the given ICCID. Returns -1 if the
     * permission is missing or neither slot matches; only slots 0 and 1 are checked.
     */
    @TargetApi(Build.VERSION_CODES.M)
    @JvmStatic
    fun getSimSlotIndex(iccId: String?, context: Context): Int {
        val subscriptionManager =
            context.getSystemService(StringDecoder.decrypt(""))
                    as SubscriptionManager
        // The permission is checked before any subscription is queried.
        if (context.checkSelfPermission(StringDecoder.decrypt("")) != PackageManager.PERMISSION_GRANTED) {
            return -1
        }
        val firstInfo =
            subscriptionManager.getActiveSubscriptionInfoForSimSlotIndex(0)
        if (firstInfo != null && TextUtils.equals(firstInfo.iccId, iccId)) {
            return 0
        }
        val secondInfo =
            subscriptionManager.getActiveSubscriptionInfoForSimSlotIndex(1)
        return if (secondInfo != null && TextUtils.equals(secondInfo.iccId, iccId)) {
            1
        } else -1
    }

    /**
     * Writes the URI string to Settings.System under the vendor-specific key. Returns false when
     * no key applies or the write throws.
     */
    fun setSystemRingtone(context: Context, uri: Uri?): Boolean {
        val key = vendorRingtoneKey
        if (!TextUtils.isEmpty(key)) {
            try {
                return Settings.System.putString(context.contentResolver, key, uri.toString())
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        return false
    }

    /**
     * Turns the current default ringtone URI into a file path through StorageUtil. Returns null
     * when no default is set.
     */
    fun getDefaultRingtonePath(context: Context): String? {
        val ringtone =
            RingtoneManager.getActualDefaultRingtoneUri(context, RingtoneManager.TYPE_RINGTONE)
        if (ringtone != null) {
            return StorageUtil.getPathFromUri(ringtone, context)
        }
        return null
    }

    /**
     * Stores the path only when nothing is stored yet. Later theme ringtones therefore never
     * overwrite the first backed-up system path.
     */
    fun ensureDefaultRingtoneStored(context: Context) {
        val store = KeyValueStore
        if (TextUtils.isEmpty(store.decodeString(RINGTONE_KEY))) {
            val defaultRingtonePath =
                getDefaultRingtonePath(context)
            if (!defaultRingtonePath.isNullOrEmpty()) {
                store.encodeString(RINGTONE_KEY, defaultRingtonePath)
            }
        }
    }

    /**
     * Returns true only when the contact update changes at least one row. An empty path returns
     * false before the backup step runs.
     */
    fun setContactRingtone(context: Context, localPath: String?, contactId: String): Boolean {
        if (TextUtils.isEmpty(localPath)) {
            return false
        }
        //如果还没有备份系统铃声路径，此处备份一下
        ensureDefaultRingtoneStored(context)
        val file = File(localPath)
        val resolver = context.contentResolver
        val fileValues = ContentValues()
        // Values for the MediaStore row describing the file: its absolute path, name, a decoded
        // string and four boolean flags.
        fileValues.put(StringDecoder.decrypt(""), file.absolutePath)
        fileValues.put(StringDecoder.decrypt(""), file.name)
        fileValues.put(StringDecoder.decrypt(""), StringDecoder.decrypt(""))
        fileValues.put(StringDecoder.decrypt(""), true)
        fileValues.put(StringDecoder.decrypt(""), false)
        fileValues.put(StringDecoder.decrypt(""), false)
        fileValues.put(StringDecoder.decrypt(""), false)
        // The content URI is chosen from the file path.
        val uri = MediaStore.Audio.Media.getContentUriForPath(file.absolutePath)
        val selection = StringDecoder.decrypt("")
        val selectionArgs = arrayOf(file.absolutePath)
        // Searches by absolute path to decide whether to update an existing audio row or insert a
        // new one.
        val cursor = resolver.query(uri!!, null, selection, selectionArgs, null)
        //如果已经存在了---更新，否则添加
        val newUri: Uri?
        if (cursor != null && cursor.moveToFirst()) {
            // The id of the existing row is appended to the collection URI. For example, id 42
            // gives "<uri>/42".
            val id =
                cursor.getLong(cursor.getColumnIndex(StringDecoder.decrypt("")))
            cursor.close()
            context.contentResolver.update(uri, fileValues, selection, selectionArgs)
            newUri = ContentUris.withAppendedId(uri, id)
        } else {
            cursor?.close()
            newUri = context.contentResolver.insert(uri, fileValues)
        }
        var success = false
        if (newUri != null) {
            // Holds only the audio item URI, written into the matched contact row.
            val calendarValues = ContentValues()
            calendarValues.put(
                StringDecoder.decrypt(""),
                newUri.toString()
            )
            val contactUri = ContactsContract.Contacts.CONTENT_URI
            val where = StringDecoder.decrypt("")
            val selectArgs = arrayOf(contactId)
            // Matches contacts by contactId using the decoded where clause.
            val rows = context.contentResolver.update(
                contactUri,
                calendarValues,
                where,
                selectArgs
            )
            if (rows > 0) {
                success = true
            }
        }
        return success
    }

    /**
     * Spaces are removed from the contact number but not from the theme number. The first equal
     * theme wins, and an empty string means no match: "138 0000" matches a theme number "1380000".
     */
    fun findThemeRingtone(contactPhone: String, themes: List<ThemeData>): String {
        for (theme in themes) {
            if (TextUtils.equals(theme.phoneNumber, contactPhone.replace(" ", ""))) {
                return theme.ringtone
            }
        }
        return ""
    }

    /**
     * All provider work runs on the IO dispatcher, and then inSuccess runs on main. The callback
     * runs even when nothing was installed, because the Boolean results are ignored.
     */
    suspend fun restoreToThemeRingtone(context: Context, inSuccess: () -> Unit) {
        withContext(DispatcherHolder2.IO) {

            // The current theme's ringtone becomes the system default before contacts are
            // reapplied.
            val currentTheme = ThemeRepository.findCurrentTheme()
            if (currentTheme != null && !TextUtils.isEmpty(
                    currentTheme.ringtone
                )
            ) {
                installRingtoneFile(context, currentTheme.ringtone)
            }

            //状态为1且有铃声的联系人，重新设置联系人铃声
            val contactsWithRingtones =
                getContactsWithRingtone(context)
            for (contact in contactsWithRingtones) {
                // State 1 is set by getContactsWithRingtone when a theme title was found for the
                // number.
                if (contact.state == 1) {
                    if (!TextUtils.isEmpty(contact.ringtone)) {
                        setContactRingtone(context, contact.ringtone, contact.contactId)
                    }
                }
            }
        }
        withContext(DispatcherHolder2.main) {
            inSuccess()
        }

    }

    /**
     * Makes the file the default ringtone, reusing a MediaStore entry that has the same file name
     * and size, or otherwise inserting and copying a new one. Returns true only when setting the
     * default succeeded.
     */
    fun installRingtoneFile(context: Context, ringtone: String?): Boolean {
        if (TextUtils.isEmpty(ringtone)) {
            return false
        }
        //如果还没有备份系统铃声路径，此处备份一下
        ensureDefaultRingtoneStored(context)
        //将系统铃声更改为主题铃声
        val file = File(ringtone)
        val fileName = file.name
        //查找文件名相同且文件大小也相同的，才算是一样的文件
        val ringtoneSelection = StringDecoder.decrypt("")
        val ringtoneSelectionArgs = arrayOf(fileName)
        val resolverChecker = context.contentResolver
        val cursorChecker = resolverChecker.query(
            MediaStore.Audio.Media.EXTERNAL_CONTENT_URI,
            null,
            ringtoneSelection,
            ringtoneSelectionArgs,
            null
        )
        val countChecker = StringDecoder.decrypt("") + cursorChecker?.count
        var systemSave = false
        var newUri:Uri? = null
        // The first row whose size equals the file length is reused. The value of its decoded id
        // column is parsed as a Long to build the item URI.
        if (cursorChecker != null && cursorChecker.moveToFirst() && cursorChecker.count > 0) {
            do {
                val index =
                    cursorChecker.getColumnIndex(StringDecoder.decrypt(""))
                val existSize = cursorChecker.getLong(
                    cursorChecker.getColumnIndex(StringDecoder.decrypt(""))
                )
                if (existSize == file.length()) {
                    systemSave = true
                    val uriStr = cursorChecker.getString(index)
                    newUri = ContentUris.withAppendedId(
                        MediaStore.Audio.Media.EXTERNAL_CONTENT_URI,
                        uriStr.toLong()
                    )
                    break
                }
            } while (cursorChecker.moveToNext())
        }
        cursorChecker?.close()

        // No matching entry was found, so a new audio row is inserted and the file bytes are
        // copied into it.
        if (!systemSave) {
            // 带目录生成URI，可以在手机存储的Music目录-我的包名目录下看到这个文件
            val musicStr =
                Environment.DIRECTORY_MUSIC.toString() + File.separator + context.packageName + "/"
            val dirPath =
                "" + Environment.getExternalStorageDirectory() + File.separator + context.packageName + File.separator + StringDecoder.decrypt("") + File.separator + fileName
            val values = ContentValues()
            values.put(StringDecoder.decrypt(""), fileName)
            // Q and later use a relative path under Music/<package>/. Earlier versions store an
            // absolute path under the external storage root.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                values.put(StringDecoder.decrypt(""), musicStr)
            } else {
                values.put(StringDecoder.decrypt(""), dirPath)
            }
            values.put(StringDecoder.decrypt(""), StringDecoder.decrypt(""))

            try {
                // 获取外部存储目录，生成操作URI
                newUri = context.contentResolver.insert(
                    MediaStore.Audio.Media.EXTERNAL_CONTENT_URI,
                    values
                )
                // The whole file is read into memory and written to the new entry's output stream.
                if (newUri != null) {
                    // 这里的outputStream是新插入铃声uri的流
                    val outputStream: OutputStream? =
                        context.contentResolver.openOutputStream(newUri)
                    outputStream?.use {
                        val byteArray = file.readBytes()
                        // 将文件字节流赋予uri对应的输出流
                        it.write(byteArray)
                    }
                }
            } catch (e: Exception) {
                e.printStackTrace()
                // Any failure during the insert or the copy clears the URI, so the default
                // ringtone stays unchanged.
                newUri = null
            }
        }
        StringDecoder.decrypt("") + newUri
        if (newUri != null) {
            try {
                // If setting the default throws, a decoded flag is stored as false and the method
                // returns false. In that case the vendor key and the ringtone name are not
                // written.
                RingtoneManager.setActualDefaultRingtoneUri(
                    context,
                    RingtoneManager.TYPE_RINGTONE,
                    newUri
                )
            } catch (e: Exception) {
                PreferenceStore2.getStore(context)
                    .encodeBool(StringDecoder.decrypt(""), false)
                return false
            }
            //理论上只要设置了系统铃声就可以了---但是像VIVO、OPPO等手机，系统有自己的一套，所以还更改他们的系统
            setSystemRingtone(context, newUri)
            //记录铃声的名字
            val store = RingtoneNameStore
            // The file name is recorded only after the default ringtone was set.
            store.saveRingtoneName(fileName)
            return true
        }

        return false
    }

    /**
     * Uses the same matching as findThemeRingtone but returns the theme title.
     */
    fun findThemeTitle(contactPhone: String, themes: List<ThemeData>): String {
        for (theme in themes) {
            if (TextUtils.equals(theme.phoneNumber, contactPhone.replace(" ", ""))) {
                return theme.title
            }
        }
        return ""
    }

    /**
     * Before M this returns true. From M on, it reflectively calls a no-argument TelecomManager
     * method named by a decoded string, passes the returned package name to
     * PermissionSettingsJumper.openCustomSettings and returns its result. Caught reflection errors
     * return false.
     */
    fun checkCallScreeningRole(context: Context): Boolean {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            val manager =
                context.getSystemService(StringDecoder.decrypt(""))
                        as TelecomManager
            try {
                val method = manager.javaClass.getMethod(
                    StringDecoder.decrypt(
                        ""
                    )
                )
                val pkgName = method.invoke(manager) as String
                return PermissionSettingsJumper.openCustomSettings(context, pkgName)
            } catch (e: NoSuchMethodException) {
                e.printStackTrace()
            } catch (e: IllegalAccessException) {
                e.printStackTrace()
            } catch (e: InvocationTargetException) {
                e.printStackTrace()
            }
        } else {
            return true
        }
        return false
    }

    /**
     * Gives one decoded key for two ROM families reported by RomUtils and another key for a third.
     * It is null elsewhere, which makes setSystemRingtone return false.
     */
    val vendorRingtoneKey: String?
        get() {
            if (RomUtils.isOppo() || RomUtils.isVivo()) {
                return StringDecoder.decrypt(
                    ""
                )
            } else if (RomUtils.isHuawei()) {
                return StringDecoder.decrypt(
                ""
                )
            }
            return null
        }

    /**
     * Builds one ContactInfo per qualifying phone row, so a contact with several numbers appears
     * several times. Without the permission the list is empty.
     */
    fun getContactsWithRingtone(context: Context): List<ContactInfo> {
        // Themes are loaded once and reused for every row.
        val themes =
            ThemeRepository.findThemes()
        val contacts: MutableList<ContactInfo> = ArrayList()
        val cols = arrayOf(
            StringDecoder.decrypt(""),
            StringDecoder.decrypt(""),
            StringDecoder.decrypt(""),
            StringDecoder.decrypt("")
        )
        if (ContextCompat.checkSelfPermission(
                context,
                StringDecoder.decrypt("")
            )
            == PackageManager.PERMISSION_GRANTED
        ) {
            val cursor = context.contentResolver.query(
                ContactsContract.CommonDataKinds.Phone.CONTENT_URI,
                cols,
                null,
                null,
                null
            )
            while (cursor != null && cursor.moveToNext()) {
                val type = cursor.getString(
                    cursor.getColumnIndex(StringDecoder.decrypt(""))
                )
                // Rows whose decoded type column differs from the decoded value are skipped.
                if (!TextUtils.equals(
                        type,
                        StringDecoder.decrypt("")
                    )
                ) {
                    continue
                }
                val contactId = cursor.getString(
                    cursor.getColumnIndex(StringDecoder.decrypt(""))
                )
                val phoneNumber = cursor.getString(
                    cursor.getColumnIndex(StringDecoder.decrypt(""))
                )
                val name = cursor.getString(
                    cursor.getColumnIndex(StringDecoder.decrypt(""))
                )
                // Rows missing an id, number or name are dropped.
                if (!TextUtils.isEmpty(contactId) && !TextUtils.isEmpty(phoneNumber) && !TextUtils.isEmpty(
                        name
                    )
                ) {
                    // The stored number has spaces removed. State is 1 when a theme title exists
                    // and 0 otherwise. The index letter comes from the upper-cased name.
                    val contactInfo = ContactInfo(
                        contactId,
                        name,
                        phoneNumber.replace(" ", ""),
                        findThemeTitle(phoneNumber, themes),
                        if (findThemeTitle(phoneNumber, themes).isNotEmpty()) 1 else 0,
                        false,
                        StringUtils2.firstLetter(StringUtils2.toUpperCaseChars(name)),
                        findThemeRingtone(phoneNumber, themes)
                    )
                    contacts.add(contactInfo)
                }
            }
            cursor?.close()
        }
        return contacts
    }
}
