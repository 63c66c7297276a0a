/*
 * Wraps a callback-based network client in suspend functions that fetch face-swap categories,
 * template pages, swap submissions and their state, swap records, user value data and picture
 * checks. Each method builds a request, either as a parameter map from DataClassMapper, as a JSON
 * body wrapped in JsonPayload, or as a bundle with one added field. It then bridges the IResponse
 * callback into the coroutine with suspendCoroutine and parses the response's string form with
 * fastjson into a bean. A failure callback becomes an IllegalArgumentException carrying only the
 * message, and each method turns it into null, except requestCategory, which returns an empty
 * list. The class holds no state, so calls are independent and can run in any order.
 */
package com.eltaria.aiface.repository

import com.alibaba.fastjson.JSON
import com.blizzard.tool.network.response.IResponse
import com.eltaria.aiface.bean.AIFaceCategoryBean
import com.eltaria.aiface.bean.AIFaceCategoryList
import com.eltaria.aiface.bean.AIFacePicCheckResult
import com.eltaria.aiface.bean.AIFaceRecordList
import com.eltaria.aiface.bean.AIFaceRequestSwapResult
import com.eltaria.aiface.bean.AIFaceSwapState
import com.eltaria.aiface.bean.AIFaceTemplateList
import com.eltaria.aiface.bean.AIFaceTemplatePage
import com.eltaria.aiface.bean.LtvBean
import com.eltaria.aiface.bean.LtvRequestData
import com.eltaria.aiface.bean.RecordRequestData
import com.eltaria.aiface.bean.SwapCompRequestData
import com.eltaria.aiface.bean.TemplateRequestData
import com.google.gson.Gson
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlin.coroutines.suspendCoroutine
import org.json.JSONArray
import org.json.JSONObject
import unnamed.ApiClient
import unnamed.AppStrings
import unnamed.DataClassMapper
import unnamed.JsonPayload
import unnamed.RequestPayloadBuilder
import unnamed.StringDecoder

class AIFaceRepository {

    /**
     * Unlike every other method here, this one catches any Exception, so callback failures and
     * parse or null-access errors all yield an empty list; null comes back only if the parsed
     * bean's categoryList is itself null.
     */
    suspend fun requestCategory(channel: Int): List<AIFaceCategoryBean>? {
        // The channel is the only request parameter.
        val params = mapOf(
            StringDecoder.decrypt("") to channel
        )
        return try {
            val builder = DataClassMapper.createBuilder(
                RequestPayloadBuilder.buildUrl(StringDecoder.decrypt("")),
                params
            )
            // The caller stays suspended until one callback runs; the client must call back
            // exactly once, because a second resume throws IllegalStateException and no call at
            // all leaves the coroutine suspended.
            val result = suspendCoroutine { cont ->
                builder.send(object : IResponse<Any> {
                    override fun onSuccess(response: Any?) {
                        cont.resume(response)
                    }

                    // The error code is dropped; only the message, which may be null, is carried
                    // into the exception that the catch below absorbs.
                    override fun onFailure(code: String?, msg: String?) {
                        cont.resumeWithException(IllegalArgumentException(msg))
                    }
                })
            }
            // A null response is turned into the text "null" by toString before it is parsed.
            return JSON.parseObject(result.toString(), AIFaceCategoryList::class.java).categoryList
        } catch (e: Exception) {
            return arrayListOf()
        }
    }

    /**
     * The request parameters are whatever DataClassMapper.toMap yields for the data object, so its
     * properties determine what is sent.
     */
    suspend fun requestPage(data: TemplateRequestData): AIFaceTemplatePage? {
        val params = DataClassMapper.toMap(data)
        return try {
            val builder = DataClassMapper.createBuilder(
                RequestPayloadBuilder.buildUrl(StringDecoder.decrypt("")),
                params
            )
            val result = suspendCoroutine { cont ->
                builder.send(object : IResponse<Any> {
                    override fun onSuccess(response: Any?) {
                        cont.resume(response)
                    }

                    override fun onFailure(code: String?, msg: String?) {
                        cont.resumeWithException(IllegalArgumentException(msg))
                    }
                })
            }
            return JSON.parseObject(result.toString(), AIFaceTemplatePage::class.java)
        } catch (e: IllegalArgumentException) {
            null
        }
    }

    /**
     * Sends a single swap as a JSON body rather than as URL parameters: the three arguments go
     * into one JSONObject, which JsonPayload wraps and sendWith transmits.
     */
    suspend fun requestSwap(faceImageId: String, templateId: String, imageData: String): AIFaceRequestSwapResult? {
        val jsonObject = JSONObject()
        jsonObject.put(StringDecoder.decrypt(""), faceImageId)
        jsonObject.put(StringDecoder.decrypt(""), templateId)
        jsonObject.put(StringDecoder.decrypt(""), imageData)
        return try {
            val builder = ApiClient.createBundle(
                RequestPayloadBuilder.buildUrl(StringDecoder.decrypt(""))
            )
            val jsonPayload = JsonPayload(jsonObject)
            val result = suspendCoroutine { cont ->
                builder.sendWith(jsonPayload, object : IResponse<Any> {
                    override fun onSuccess(response: Any?) {
                        cont.resume(response)
                    }

                    override fun onFailure(code: String?, msg: String?) {
                        cont.resumeWithException(IllegalArgumentException(msg))
                    }
                })
            }
            return JSON.parseObject(result.toString(), AIFaceRequestSwapResult::class.java)
        } catch (e: IllegalArgumentException) {
            null
        }
    }

    /**
     * Same request shape as requestPage, differing only in the endpoint and the bean the reply is
     * parsed into.
     */
    suspend fun requestSwapState(data: SwapCompRequestData): AIFaceSwapState? {
        val params = DataClassMapper.toMap(data)
        return try {
            val builder = DataClassMapper.createBuilder(
                RequestPayloadBuilder.buildUrl(StringDecoder.decrypt("")),
                params
            )
            val result = suspendCoroutine { cont ->
                builder.send(object : IResponse<Any> {
                    override fun onSuccess(response: Any?) {
                        cont.resume(response)
                    }

                    override fun onFailure(code: String?, msg: String?) {
                        cont.resumeWithException(IllegalArgumentException(msg))
                    }
                })
            }
            return JSON.parseObject(result.toString(), AIFaceSwapState::class.java)
        } catch (e: IllegalArgumentException) {
            null
        }
    }

    /**
     * Takes the same TemplateRequestData as requestPage but parses the reply as
     * AIFaceTemplateList, so one data object can drive both endpoints.
     */
    suspend fun requestPageFix(data: TemplateRequestData): AIFaceTemplateList? {
        val params = DataClassMapper.toMap(data)
        return try {
            val builder = DataClassMapper.createBuilder(
                RequestPayloadBuilder.buildUrl(StringDecoder.decrypt("")),
                params
            )
            val result = suspendCoroutine { cont ->
                builder.send(object : IResponse<Any> {
                    override fun onSuccess(response: Any?) {
                        cont.resume(response)
                    }

                    override fun onFailure(code: String?, msg: String?) {
                        cont.resumeWithException(IllegalArgumentException(msg))
                    }
                })
            }
            return JSON.parseObject(result.toString(), AIFaceTemplateList::class.java)
        } catch (e: IllegalArgumentException) {
            null
        }
    }

    /**
     * A failure yields null, so callers cannot tell an error apart from a reply that parses to
     * null.
     */
    suspend fun requestSwapRecord(data: RecordRequestData): AIFaceRecordList? {
        val params = DataClassMapper.toMap(data)
        return try {
            val builder = DataClassMapper.createBuilder(
                RequestPayloadBuilder.buildUrl(StringDecoder.decrypt("")),
                params
            )
            val result = suspendCoroutine { cont ->
                builder.send(object : IResponse<Any> {
                    override fun onSuccess(response: Any?) {
                        cont.resume(response)
                    }

                    override fun onFailure(code: String?, msg: String?) {
                        cont.resumeWithException(IllegalArgumentException(msg))
                    }
                })
            }
            return JSON.parseObject(result.toString(), AIFaceRecordList::class.java)
        } catch (e: IllegalArgumentException) {
            null
        }
    }

    /**
     * Takes its URL directly from AppStrings.labelDyn instead of passing a decoded path through
     * RequestPayloadBuilder.buildUrl.
     */
    suspend fun requestUserLtv(data: LtvRequestData): LtvBean? {
        val params = DataClassMapper.toMap(data)
        return try {
            val builder = DataClassMapper.createBuilder(
                AppStrings.labelDyn,
                params
            )
            val result = suspendCoroutine { cont ->
                builder.send(object : IResponse<Any> {
                    override fun onSuccess(response: Any?) {
                        cont.resume(response)
                    }

                    override fun onFailure(code: String?, msg: String?) {
                        cont.resumeWithException(IllegalArgumentException(msg))
                    }
                })
            }
            return JSON.parseObject(result.toString(), LtvBean::class.java)
        } catch (e: IllegalArgumentException) {
            null
        }
    }

    /**
     * Checks one picture id: the id is wrapped in a one-element JSONArray, so "abc" becomes
     * ["abc"], and attached to the bundle as a single field before a plain send.
     */
    suspend fun requestPicCheck(id: String): AIFacePicCheckResult? {
        StringDecoder.decrypt("")
        StringDecoder.decrypt("") + id
        val params = JSONArray().apply {
            put(id)
        }
        return try {
            val builder = ApiClient.createBundle(
                RequestPayloadBuilder.buildUrl(StringDecoder.decrypt(""))
            ).put(StringDecoder.decrypt(""), params)
            val result = suspendCoroutine { cont ->
                builder.send(object : IResponse<Any> {
                    override fun onSuccess(response: Any?) {
                        cont.resume(response)
                    }

                    override fun onFailure(code: String?, msg: String?) {
                        cont.resumeWithException(IllegalArgumentException(msg))
                    }
                })
            }
            return JSON.parseObject(result.toString(), AIFacePicCheckResult::class.java)
        } catch (e: IllegalArgumentException) {
            null
        }
    }

    suspend fun requestSwapBatch(id: String, id2: String, imageUrls: ArrayList<String>): AIFaceRequestSwapResult? {
        val jsonObject = JSONObject()
        // Gson turns the list into JSON text first, so a list holding a.jpg and b.jpg becomes the
        // string ["a.jpg","b.jpg"]. Putting that String into the JSONObject stores it as a quoted
        // string value, not a nested array.
        val json = Gson().toJson(imageUrls)
        jsonObject.put(StringDecoder.decrypt(""), id)
        jsonObject.put(StringDecoder.decrypt(""), id2)
        jsonObject.put(StringDecoder.decrypt(""), json)
        StringDecoder.decrypt("")
        StringDecoder.decrypt("") + id + StringDecoder.decrypt("") + json
        return try {
            val builder = ApiClient.createBundle(
                RequestPayloadBuilder.buildUrl(StringDecoder.decrypt(""))
            )
            val jsonPayload = JsonPayload(jsonObject)
            // The bridge is the same as in requestSwap, and so is the result type, so single and
            // batch swaps return the same AIFaceRequestSwapResult bean.
            val result = suspendCoroutine { cont ->
                builder.sendWith(jsonPayload, object : IResponse<Any> {
                    override fun onSuccess(response: Any?) {
                        cont.resume(response)
                    }

                    override fun onFailure(code: String?, msg: String?) {
                        cont.resumeWithException(IllegalArgumentException(msg))
                    }
                })
            }
            StringDecoder.decrypt("")
            StringDecoder.decrypt("") + result
            return JSON.parseObject(result.toString(), AIFaceRequestSwapResult::class.java)
        } catch (e: IllegalArgumentException) {
            null
        }
    }
}
