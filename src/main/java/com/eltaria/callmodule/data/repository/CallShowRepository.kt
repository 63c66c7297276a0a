package com.eltaria.callmodule.data.repository

import java.io.File
import java.io.IOException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map
import com.eltaria.callmodule.data.model.ThemeData
import unnamed.ThemeRepository
import okhttp3.OkHttpClient
import okhttp3.Request
import unnamed.AppBootstrap

/** Downloads theme videos and pictures into the app's files; each flow answers whether the file was written. */
class CallShowRepository {

    fun downloadFile(url: String, fileName: String): Flow<Boolean> = download(url, File(dir("video"), fileName))

    /** The ThemeShowViewModel parts' names: the downloaded video file (null when it failed), and removing a stored theme. */
    fun downloadVideo(url: String, fileName: String): Flow<File?> =
        downloadFile(url, fileName).map { if (it) File(dir("video"), fileName) else null }

    fun removeTheme(theme: ThemeData) = ThemeRepository.removeTheme(theme)

    fun downloadImage(url: String, fileName: String): Flow<Boolean> = download(url, File(dir("image"), fileName))

    fun dir(name: String): File {
        val context = AppBootstrap.getAppContext()
        return File(context.getExternalFilesDir(null) ?: context.filesDir, name).apply { mkdirs() }
    }

    private fun download(url: String, file: File): Flow<Boolean> = flow {
        val ok = try {
            client.newCall(Request.Builder().url(url).build()).execute().use { response ->
                val body = response.body
                if (response.isSuccessful && body != null) {
                    file.outputStream().use { body.byteStream().copyTo(it) }
                    true
                } else false
            }
        } catch (e: IOException) {
            false
        } catch (e: IllegalArgumentException) {
            false
        }
        emit(ok)
    }.flowOn(Dispatchers.IO)

    companion object {
        private val client = OkHttpClient()
    }
}
