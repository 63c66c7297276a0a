package com.eltaria.aiface

import android.os.Looper
import com.alibaba.fastjson.JSON
import com.blizzard.tool.network.response.IResponse
import com.eltaria.aiface.bean.AIFaceCategoryList
import com.eltaria.aiface.bean.AIFaceRecordList
import com.eltaria.aiface.bean.AIFaceRequestSwapResult
import com.eltaria.aiface.bean.AIFaceSwapState
import com.eltaria.aiface.bean.AIFaceTemplatePage
import com.eltaria.aiface.bean.RecordRequestData
import com.eltaria.aiface.bean.SwapCompRequestData
import com.eltaria.aiface.bean.TemplateRequestData
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Ignore
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import standin.backend.BackendServer
import unnamed.ApiClient
import unnamed.DataClassMapper
import unnamed.JsonPayload
import unnamed.ParamBundle
import unnamed.RequestPayloadBuilder

/** The AI face requests as AIFaceRepository sends and reads them, answered by the server stand-in. */
@Ignore("fastjson builds the Kotlin beans through kotlin-reflect, which the pom does not list yet")
@RunWith(RobolectricTestRunner::class)
class AiFaceServerTest {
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

    private fun form(data: Any?): ParamBundle = DataClassMapper.createBuilder(
        RequestPayloadBuilder.buildUrl(""), if (data == null) mapOf("" to 7) else DataClassMapper.toMap(data)
    )

    /** Sends the request, runs the main looper until it answers, and reads the data as the repository does. */
    private fun <T> answer(type: Class<T>, send: (IResponse<Any>) -> Unit): T {
        var text: String? = null
        send(object : IResponse<Any> {
            override fun onSuccess(response: Any?) { text = response.toString() }
            override fun onFailure(code: String?, msg: String?) { text = "failed $code $msg" }
        })
        val end = System.currentTimeMillis() + 10_000
        while (text == null && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
        return JSON.parseObject(text, type)
    }

    @Test
    fun categoriesAndATemplatePageComeFromTheServer() {
        val categories = answer(AIFaceCategoryList::class.java) { form(null).send(it) }.categoryList
        assertEquals(listOf(1, 2, 3), categories.map { it.id })

        val page = answer(AIFaceTemplatePage::class.java) { form(TemplateRequestData(1, 2, 2, 5)).send(it) }
        assertEquals(5, page.randomId)
        assertEquals(2, page.page!!.pages)
        assertEquals(listOf("Beach"), page.page!!.list.map { it.templateName })
        assertEquals(server.url() + "aiface/template/103.jpg", page.page!!.list[0].itemList[0].templateLink)
    }

    @Test
    fun faceSwapIsQueuedThenDoneAndRecorded() {
        val face = server.url() + "oss/face1.jpg"
        val swap = answer(AIFaceRequestSwapResult::class.java) {
            ApiClient.createBundle(RequestPayloadBuilder.buildUrl("")).sendWith(JsonPayload(JSONObject().put("", face)), it)
        }
        val poll = { answer(AIFaceSwapState::class.java) { form(SwapCompRequestData(swap.requestId, "")).send(it) } }
        assertEquals(1, poll().status)
        val done = poll()
        assertEquals(2, done.status)
        assertEquals(server.url() + "oss/face1_swap.jpg", done.resultImgUrl)

        val records = answer(AIFaceRecordList::class.java) { form(RecordRequestData(1, 10)).send(it) }
        assertEquals(listOf(swap.requestId), records.list.map { it.requestId })
    }
}
