package com.eltaria.aiface

import android.os.Looper
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.arouter.launcher.ARouter
import com.eltaria.aiface.activity.SwapRecordActivity
import com.eltaria.aiface.adapter.FaceRecordListAdapter
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import standin.backend.BackendServer

/** The swap records page, opened by its route: the swaps the server stand-in received, ten a page, more on load more. */
@RunWith(RobolectricTestRunner::class)
class AiFaceRecordTest {
    private lateinit var server: BackendServer

    @Before
    fun startServer() {
        server = BackendServer.start()
        System.setProperty("app.host", server.url())
    }

    @After
    fun stopServer() {
        System.clearProperty("app.host")
        server.stop()
    }

    /** Runs the main looper until done. */
    private fun waitFor(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 20_000
        while (!done() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
    }

    @Test
    fun recordsComeTenAPageAndLoadMoreAddsTheNextPage() {
        // twelve swaps asked for (the swap request's JSON body: the face's url under the hidden key)
        repeat(12) {
            val body = JSONObject().put("", server.url() + "face$it.png").toString().toRequestBody("application/json".toMediaType())
            OkHttpClient().newCall(Request.Builder().url(server.url()).post(body).build()).execute().close()
        }
        val app = RuntimeEnvironment.getApplication()
        ARouter.getInstance().build("/aiface/SwapRecordActivity").navigation(app)
        // not made visible: the list's rows would bind, and their state colours are hidden (Color.parseColor("") throws)
        val page = Robolectric.buildActivity(SwapRecordActivity::class.java, shadowOf(app).nextStartedActivity).create().start().resume().get()
        val adapter = page.findViewById<RecyclerView>(R.id.aiface_record_list).adapter as FaceRecordListAdapter
        waitFor { adapter.currentList.size == 10 }
        assertEquals((0 until 10).map { "swap-${it + 1}" }, adapter.currentList.map { it.requestId })
        assertEquals(server.url() + "face0.png", adapter.currentList[0].templateUrl)

        page.findViewById<SmartRefreshLayout>(R.id.aiface_record_refresh).autoLoadMore()
        waitFor { adapter.currentList.size == 12 }
        assertEquals(listOf("swap-11", "swap-12"), adapter.currentList.drop(10).map { it.requestId })
    }
}
