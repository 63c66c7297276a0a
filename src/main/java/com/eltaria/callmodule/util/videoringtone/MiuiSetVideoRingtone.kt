/*
 * Sets a video ringtone on Xiaomi in two steps. It first queries a content provider for the
 * current video ringtone path. Only if that query succeeds does it launch an explicit activity
 * intent that carries the file path. Both steps report through callbacks that run synchronously on
 * the caller's thread. The provider URI, the column, the action, the component and the extras all
 * come from StringDecoder.decrypt at runtime.
 */
package com.eltaria.callmodule.util.videoringtone

import android.content.ActivityNotFoundException
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.net.Uri
import unnamed.StringDecoder

object MiuiSetVideoRingtone {

    fun setRingtone(
        context: Context,
        path: String,
        callBack: (result: Boolean) -> Unit
    ) {
        // 查询当前视频铃声路径
        queryRingtonePath(context) { result, ringtonePath ->
            if (result) {
                // 设置视频铃声
                try {
                    // This runs only after the query succeeded. The ringtonePath returned by the
                    // query is not used here.
                    val int = Intent(StringDecoder.decrypt(""))
                    int.setComponent(
                        ComponentName(
                            StringDecoder.decrypt(""),
                            StringDecoder.decrypt("")
                        )
                    )
                    int.addCategory(StringDecoder.decrypt(""))
                    int.putExtra(StringDecoder.decrypt(""), path)
                    int.putExtra(
                        StringDecoder.decrypt(""),
                        StringDecoder.decrypt("")
                    )
                    int.putExtra(
                        StringDecoder.decrypt(""),
                        2
                    )
                    context.startActivity(int)
                    // True only means startActivity did not throw. It says nothing about what the
                    // launched activity did.
                    callBack.invoke(true)
                } catch (e: ActivityNotFoundException) {
                    e.printStackTrace()
                    callBack.invoke(false)
                }
            } else {
                callBack.invoke(false)
            }
        }
    }

    private val miuiPackage = StringDecoder.decrypt("")

    private val ringtoneUri = StringDecoder.decrypt("")

    fun queryRingtonePath(
        context: Context,
        callBack: (isSet: Boolean, path: String?) -> Unit
    ) {
        try {
            // The use block closes the cursor on every exit, including the early return below. The
            // early return leaves queryRingtonePath itself, because use is inline.
            context.contentResolver.query(Uri.parse(ringtoneUri), null, null, null, null)
                .use { cursor ->
                    if (cursor == null) {
                        callBack(false, null)
                        return
                    }
                    var ringtonePath = ""
                    // Each row overwrites the previous value, so only the last row's path is kept.
                    // An empty cursor still reports true with ringtonePath left empty.
                    if (cursor.moveToFirst()) {
                        do {
                            ringtonePath =
                                cursor.getString(cursor.getColumnIndex(StringDecoder.decrypt("")))
                        } while (cursor.moveToNext())
                    }
                    callBack(true, ringtonePath)
                }
        } catch (e: Exception) {
            e.printStackTrace()
            // Any failure in the query or the column read, such as a missing column, reports false
            // with a null path.
            callBack(false, null)
        }
    }
}
