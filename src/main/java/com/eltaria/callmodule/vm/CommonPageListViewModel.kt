/*
 * Fetches pages of theme data through ApiClient and publishes each non-empty page to
 * themeLiveData. getNextPageThemeList launches on the dispatcher from DispatcherHolder2 and
 * advances currentPage before sending it. It then decrypts and URL-decodes the reply and parses it
 * into a ThemeList. loading is set true at launch and cleared in both callbacks, so callers can
 * read it while a request is pending.
 */
package com.eltaria.callmodule.vm

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.alibaba.fastjson.JSON
import com.blizzard.tool.network.response.IResponse
import com.eltaria.callmodule.data.model.ThemeData
import com.eltaria.callmodule.data.model.ThemeList
import com.xiang.yun.encode.EncodeUtils
import java.net.URLDecoder
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import unnamed.ApiClient
import unnamed.AppStrings
import unnamed.DispatcherHolder2
import unnamed.RequestPayloadBuilder
import unnamed.StringDecoder

class CommonPageListViewModel : ViewModel() {
    /**
     * Pre-incremented when sent, so the first request asks for page 1; on success it is replaced
     * by the server's currPage.
     */
    var currentPage = 0L
    var loading = false//是否在刷新中
    val themeLiveData by lazy { MutableLiveData<List<ThemeData>>() }

    companion object {
        /**
         * These live in the companion object, so every instance shares them; nothing in this class
         * reads or writes them.
         */
        var themeList: List<ThemeData> = ArrayList()
        var themeType = -1

        /** The list type a theme page asks for unless its tab says otherwise. */
        @JvmStatic
        fun defaultPageSize(): Int = 1
    }

    var categoryId: String = ""
    var keyword: String = ""
    var pageCount = 1
    var startPage = 1
    var pageSize = 1

    /**
     * 加载下一页
     */
    fun getNextPageThemeList(): Job {
        return viewModelScope.launch(DispatcherHolder2.dispatcher()) {
            loading = true
            ApiClient
                .request(
                    RequestPayloadBuilder.buildUrl(
                        AppStrings.primaryName
                    )
                )
                .put(StringDecoder.decode(""), categoryId.toIntOrNull())
                .put(StringDecoder.decode(""), false)
                .put(StringDecoder.decode(""), ++currentPage)
                .put(StringDecoder.decode(""), 20)
                .put(StringDecoder.decode(""), pageSize)
                .put(StringDecoder.decode(""), 1)
                .execute(object : IResponse<Any> {
                    override fun onSuccess(value: Any?) {
                        loading = false
                        // The payload is first decrypted with EncodeUtils.decryptByPublic and then
                        // URL-decoded, with the charset name also coming from StringDecoder.
                        val result = URLDecoder.decode(
                            EncodeUtils.decryptByPublic(
                                value.toString()
                            ), StringDecoder.decode("")
                        )
                        JSON.parseObject(result, ThemeList::class.java)?.let {
                            currentPage = it.currPage.toLong()
                            // hasNext is recomputed from whether list has entries, so an empty or
                            // null list posts nothing and observers keep their last page.
                            it.hasNext = !it.list.isNullOrEmpty()
                            if (it.hasNext) {
                                themeLiveData.postValue(it.list)
                            }
                        }
                    }

                    override fun onFailure(code: String?, value: String?) {
                        // Only loading is reset here; currentPage stays advanced, so the next call
                        // asks for the following page.
                        loading = false
                    }
                })
        }
    }
}
