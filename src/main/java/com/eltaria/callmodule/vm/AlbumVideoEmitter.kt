/*
 * Collects a downloaded video file for ThemeShowViewModel. Every branch posts exactly one true or
 * false to downloadLiveData. The failure branches also show a toast.
 */
package com.eltaria.callmodule.vm

import android.content.Intent
import android.net.Uri
import androidx.fragment.app.FragmentActivity
import com.blankj.utilcode.util.FileUtils
import com.blankj.utilcode.util.PathUtils
import com.blankj.utilcode.util.ToastUtils
import java.io.File
import unnamed.Emitter
import unnamed.StringDecoder

// Copies the downloaded video into the DCIM folder, sends a broadcast for the copy and posts
// whether it succeeded
internal class AlbumVideoEmitter(private val model: ThemeShowViewModel,
                                         private val activity: FragmentActivity) : Emitter<File?> {
        override suspend fun emit(file: File?) {
            if (file != null) {
                val albumFile = File(PathUtils.getExternalDcimPath(), StringDecoder.decrypt("") + model.currentTheme.id + StringDecoder.decrypt(""))
                // The album name depends only on the theme id, so a repeat download for the same
                // theme reports success without copying again.
                if (albumFile.exists()) {
                    model.downloadLiveData.postValue(true)
                } else {
                    if (FileUtils.copy(file.absolutePath, albumFile.absolutePath)) {
                        // The broadcast carries the album path as its data Uri and is sent only
                        // after a successful copy.
                        activity.sendBroadcast(Intent(StringDecoder.decrypt(""), Uri.parse(StringDecoder.decrypt("") + albumFile.absolutePath)))
                        model.downloadLiveData.postValue(true)
                    } else {
                        model.downloadLiveData.postValue(false)
                        ToastUtils.showShort(StringDecoder.decrypt(""))
                    }
                }
            } else {
                // A null file means the download produced nothing; it shows a long toast, while a
                // failed copy shows a short one.
                model.downloadLiveData.postValue(false)
                ToastUtils.showLong(StringDecoder.decrypt(""))
            }
        }
    }
