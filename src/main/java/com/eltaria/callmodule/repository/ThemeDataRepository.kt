/*
 * Fetches theme and category lists from a remote API by wrapping a callback-based request builder
 * in suspend functions. Each method builds a parameter map, resolves an endpoint through
 * UrlHelper.buildUrl, creates a builder with DataClassMapper, and suspends until the IResponse
 * callback resumes it. Theme responses are decrypted with EncodeUtils.decryptByPublic,
 * URL-decoded, and parsed into a ThemeList with fastjson. Category responses are parsed directly
 * as a JSON array of CategoryBean. Theme methods let failures reach the caller, while category
 * methods turn any failure into an empty list.
 */
package com.eltaria.callmodule.repository

import com.alibaba.fastjson.JSON
import com.blizzard.tool.network.response.IResponse
import com.eltaria.callmodule.data.model.ThemeList
import com.eltaria.callmodule.fakepage.bean.CategoryBean
import com.xiang.yun.encode.EncodeUtils
import java.io.UnsupportedEncodingException
import java.net.URLDecoder
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlin.coroutines.suspendCoroutine
import unnamed.AppStrings
import unnamed.DataClassMapper
import unnamed.StringDecoder
import unnamed.UrlHelper

/**
 * The class has no fields, so each call is independent and instances can be shared freely.
 */
class ThemeDataRepository {
    /**
     * Nothing here catches exceptions. A request failure, a decryption error or an unsupported
     * encoding name from URLDecoder.decode all propagate to the caller.
     */
    @Throws(UnsupportedEncodingException::class)
    suspend fun requestRealPageTheme(themeRequestData: ThemeRequestData): ThemeList? {
        val data = DataClassMapper.toMap(themeRequestData)
        val api = UrlHelper.buildUrl(StringDecoder.decrypt(""))
        val builder = DataClassMapper.createBuilder(api, data)
        // Suspends until the callback-based request delivers a response or a failure
        return suspendCoroutine<Any?> { continuation ->
            builder.request(object : IResponse<Any?> {
                override fun onFailure(code: String?, msg: String?) {
                    // Only the message is kept and the error code is dropped. A null msg produces
                    // an exception with a null message.
                    continuation.resumeWithException(IllegalArgumentException(msg))
                }

                override fun onSuccess(response: Any?) {
                    // The raw response is later turned into a string with toString before it is
                    // decrypted, so any non-string payload depends on its own toString form.
                    continuation.resume(response)
                }
            })
        }.let { response ->
            JSON.parseObject(
                URLDecoder.decode(
                    EncodeUtils.decryptByPublic(response.toString()),
                    StringDecoder.decrypt(""),
                ),
                ThemeList::class.java,
            )
        }
    }

    suspend fun requestRealPageCategory(countryType: Int): List<CategoryBean> {
        // The key is decoded outside the try block, so a failure in StringDecoder propagates
        // instead of producing the empty-list fallback.
        val data = mapOf(
            StringDecoder.decrypt("") to countryType,
        )
        // The try block covers URL building, the request and the JSON parsing. Server errors and
        // malformed arrays therefore all yield an empty list.
        return try {
            val api = UrlHelper.buildUrl(StringDecoder.decrypt(""))
            val builder = DataClassMapper.createBuilder(api, data)
            suspendCoroutine<Any?> { continuation ->
                builder.request(object : IResponse<Any?> {
                    override fun onFailure(code: String?, msg: String?) {
                        continuation.resumeWithException(IllegalArgumentException(msg))
                    }

                    override fun onSuccess(response: Any?) {
                        continuation.resume(response)
                    }
                })
            }.let { response ->
                JSON.parseArray(
                    response.toString(),
                    CategoryBean::class.java,
                )
            }
        } catch (e: Exception) {
            ArrayList()
        }
    }

    /**
     * Follows the same decrypt, URL-decode and parse pipeline as requestRealPageTheme, but takes
     * its endpoint from AppStrings.primaryName.
     */
    @Throws(UnsupportedEncodingException::class)
    suspend fun autoChangeUrlToRequestTheme(themeRequestData: ThemeRequestData): ThemeList? {
        val data = DataClassMapper.toMap(themeRequestData)
        val api = UrlHelper.buildUrl(AppStrings.primaryName)
        val builder = DataClassMapper.createBuilder(api, data)
        return suspendCoroutine<Any?> { continuation ->
            builder.request(object : IResponse<Any?> {
                override fun onFailure(code: String?, msg: String?) {
                    continuation.resumeWithException(IllegalArgumentException(msg))
                }

                override fun onSuccess(response: Any?) {
                    continuation.resume(response)
                }
            })
        }.let { response ->
            JSON.parseObject(
                URLDecoder.decode(
                    EncodeUtils.decryptByPublic(response.toString()),
                    StringDecoder.decrypt(""),
                ),
                ThemeList::class.java,
            )
        }
    }

    /**
     * Mirrors requestRealPageCategory, including the empty-list fallback, but uses
     * AppStrings.currentLabel as the endpoint.
     */
    suspend fun autoChangeUrlToRequestCategory(countryType: Int): List<CategoryBean> {
        val data = mapOf(
            StringDecoder.decrypt("") to countryType,
        )
        return try {
            val api = UrlHelper.buildUrl(AppStrings.currentLabel)
            val builder = DataClassMapper.createBuilder(api, data)
            suspendCoroutine<Any?> { continuation ->
                builder.request(object : IResponse<Any?> {
                    override fun onFailure(code: String?, msg: String?) {
                        continuation.resumeWithException(IllegalArgumentException(msg))
                    }

                    override fun onSuccess(response: Any?) {
                        continuation.resume(response)
                    }
                })
            }.let { response ->
                JSON.parseArray(
                    response.toString(),
                    CategoryBean::class.java,
                )
            }
        } catch (e: Exception) {
            ArrayList()
        }
    }
}
