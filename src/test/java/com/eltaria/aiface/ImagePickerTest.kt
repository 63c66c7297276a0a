package com.eltaria.aiface

import android.app.Activity
import android.content.ContentProvider
import android.content.ContentValues
import android.database.Cursor
import android.database.MatrixCursor
import android.net.Uri
import android.os.Looper
import android.provider.MediaStore
import androidx.recyclerview.widget.RecyclerView
import com.eltaria.aiface.activity.ImageSelectorActivity
import com.eltaria.aiface.adapter.ImageListAdapter
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowContentResolver

/** The image picker lists the device's pictures (the media store) after its take-photo and sample items. */
@RunWith(RobolectricTestRunner::class)
class ImagePickerTest {
    /** The device's media store: the pictures a test inserted, newest first. */
    class Pictures : ContentProvider() {
        val rows = ArrayList<String>()
        override fun onCreate() = true
        override fun insert(uri: Uri, values: ContentValues?): Uri? {
            rows.add(0, values!!.getAsString(MediaStore.Images.Media.DATA)); return uri
        }
        override fun query(uri: Uri, p: Array<out String>?, s: String?, a: Array<out String>?, o: String?): Cursor =
            MatrixCursor(arrayOf(MediaStore.Images.Media.DATA)).apply { rows.forEach { addRow(arrayOf(it)) } }
        override fun getType(uri: Uri): String? = null
        override fun delete(uri: Uri, s: String?, a: Array<out String>?) = 0
        override fun update(uri: Uri, v: ContentValues?, s: String?, a: Array<out String>?) = 0
    }

    @Test
    fun thePickerListsTheMediaStoresPicturesAndAnswersTheTappedOne() {
        ShadowContentResolver.registerProviderInternal(MediaStore.AUTHORITY, Pictures())
        val activity = Robolectric.buildActivity(ImageSelectorActivity::class.java).setup().get()
        listOf("/sdcard/DCIM/a.jpg", "/sdcard/DCIM/b.jpg").forEach {
            activity.contentResolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, ContentValues().apply { put(MediaStore.Images.Media.DATA, it) })
        }
        activity.viewModel.getAllImage(activity)
        val list = activity.findViewById<RecyclerView>(R.id.aiface_selector_list)
        val adapter = list.adapter as ImageListAdapter
        val end = System.currentTimeMillis() + 10_000
        while (adapter.currentList.size < 5 && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
        assertEquals(listOf(2, 3, 3, 1, 1), adapter.currentList.map { it.style })
        assertEquals(listOf("/sdcard/DCIM/b.jpg", "/sdcard/DCIM/a.jpg"), adapter.currentList.drop(3).map { it.path })

        adapter.onItemClick(adapter.currentList[3])
        assertEquals(Activity.RESULT_OK, shadowOf(activity).resultCode)
        assertEquals("/sdcard/DCIM/b.jpg", shadowOf(activity).resultIntent.extras!!.getString(""))
    }
}
