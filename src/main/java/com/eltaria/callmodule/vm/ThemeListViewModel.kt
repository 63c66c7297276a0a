/*
 * Loads theme lists for a category from a remote endpoint and publishes them to the UI through
 * LiveData. getThemeList picks one of two paths. On first launch it fetches a small batch through
 * requestThemeList and passes it as a prefix into loadOldPeopleThemeData; on later launches it
 * loads the page directly. getNextPageThemeList appends further pages to the companion lists.
 * Every response is decrypted, URL-decoded and parsed into a ThemeList before use. Paging state
 * lives on each instance, while themeList, nextThemeList and selectedCategory sit in the companion
 * object and are shared by all instances.
 */
package com.eltaria.callmodule.vm

import androidx.annotation.WorkerThread
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.alibaba.fastjson.JSON
import com.blankj.utilcode.util.ToastUtils
import com.blizzard.tool.base.live.Live
import com.blizzard.tool.network.response.IResponse
import com.eltaria.callmodule.data.model.ThemeData
import com.eltaria.callmodule.data.model.ThemeList
import com.eltaria.callmodule.data.model.TopTab
import com.xiang.yun.encode.EncodeUtils
import java.net.URLDecoder
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import unnamed.AdManager
import unnamed.ApiClient
import unnamed.AppConfig
import unnamed.AppStrings
import unnamed.LikeThemeCache
import unnamed.PreferenceStore3
import unnamed.RequestPayloadBuilder
import unnamed.StringDecoder
import unnamed.ThemeRepository

class ThemeListViewModel : ViewModel() {
    companion object {
        /**
         * Preference key for the first-load flag: getThemeList reads it with a default of true and
         * then writes false, so the prefix request runs only while the stored flag is unset or
         * true.
         */
        val cacheKey = StringDecoder.decrypt("")
        /**
         * Shared by all instances; getNextPageThemeList appends each accepted page both here and
         * to nextThemeList.
         */
        var themeList: MutableList<ThemeData> = mutableListOf()
        var nextThemeList: MutableList<ThemeData> = mutableListOf()
        val likeThemeList = mutableListOf<ThemeData>()
        var categoryId: Int = 1
        var defaultText: String = ""
        /**
         * Set by getThemeList and sent as the second element of the like-trigger triple.
         */
        var selectedCategory:Int = 1
        var requestParams: MutableMap<String, String> = mutableMapOf()
    }

    /**
     * Sent as a request parameter on every load; getThemeList fills it with the categoryId it
     * receives.
     */
    var currentPage: Int = 0
    var pageCount: Int = 0
    var pageOffset: Int = 0
    var isLoading: Boolean = false
    /**
     * True while a next-page request is outstanding. getNextPageThemeList returns early while it
     * is set, and both of its callbacks reset it.
     */
    var hasMore: Boolean = false
    var topTabs: MutableList<TopTab> = mutableListOf()

    val themeLiveData by lazy { MutableLiveData<Boolean>() }
    val nextThemeLiveData by lazy { MutableLiveData<Boolean>() }
    val mutableThemeList = MutableLiveData<List<ThemeData>>()
    val themeListObservable: LiveData<List<ThemeData>> = mutableThemeList
    var pageNumber: Int = 1
    var pageSize: Int = 1
    /**
     * Turns false once a next-page response holds one item or none. After that,
     * getNextPageThemeList posts false and shows a toast without sending a request.
     */
    var canLoadMore: Boolean = true
    /**
     * Page number sent in requests. After a category load it becomes the response's currPage + 1,
     * and getNextPageThemeList post-increments it while building its request.
     */
    var pageIndex = 1

    val likeTriggerLive = Live<Triple<Int, String, String>>()

    /**
     * 加载分类主题列表，首次加载时先请求一组主题并放在列表前面
     */
    fun getThemeList(categoryId: Int, index: Int = -1) {
        // With no stored value this defaults to true, so the very first call takes the prefix
        // path.
        val isFirstLoad = PreferenceStore3.getBoolean(cacheKey, true)
        this.currentPage = categoryId
        // -1 means keep the current pageIndex.
        if (index != -1) {
            pageIndex = index
        }
        selectedCategory = categoryId
        if (isFirstLoad) {
            // The flag is cleared before the request is launched, so a failed first request does
            // not bring the prefix path back on later calls.
            PreferenceStore3.putBoolean(cacheKey, false)
            StringDecoder.decrypt("")
            viewModelScope.launch(Dispatchers.IO) {
                // requestThemeList calls back on failure too, with an empty list, so the category
                // load runs in either case.
                requestThemeList { list -> loadOldPeopleThemeData(categoryId, list) }
            }
        } else {
            viewModelScope.launch(Dispatchers.IO) {
                loadOldPeopleThemeData(categoryId)
            }
        }
    }

    fun postLikeTrigger() {
        // Posts only when AppConfig allows it and at least one next page has been stored.
        if (AppConfig.isEnabled() && nextThemeList.isNotEmpty()) {
            likeTriggerLive.setValue(Triple(0, selectedCategory.toString(), StringDecoder.decrypt("")))
        }
    }

    /**
     * 初始化喜欢的主题列表
     */
    fun initLikeThemeListData() = viewModelScope.launch(Dispatchers.IO) {
        // A second call made while a refresh is running returns without doing anything.
        if (isLoading) return@launch
        isLoading = true
        val themeList = ThemeRepository.findLikedThemes()
        // Cleared before refilling so the cache mirrors the repository result instead of
        // accumulating duplicates.
        LikeThemeCache.likeThemes.clear()
        LikeThemeCache.likeThemes.addAll(themeList)
        isLoading = false
    }

    /**
     * 加载老人主题数据
     */
    fun loadOldPeopleThemeData(categoryId: Int, list: List<ThemeData> = mutableListOf()) {
        // Working copy that keeps the prefix items ahead of the loaded page.
        val resultList = mutableListOf<ThemeData>()
        resultList.addAll(list)
        ApiClient.request(RequestPayloadBuilder.buildUrl(AppStrings.websiteUrl))
            .param(StringDecoder.decrypt(""), currentPage)
            .param(StringDecoder.decrypt(""), false)
            .param(StringDecoder.decrypt(""), pageIndex)
            .param(StringDecoder.decrypt(""), 18)
            .param(StringDecoder.decrypt(""), pageSize)
            .param(StringDecoder.decrypt(""), 1)
            .send(object : IResponse<Any> {
                override fun onFailure(errCode: String?, errMsg: String?) {
                    // On failure the UI still receives the prefix items, or an empty list if there
                    // are none.
                    mutableThemeList.postValue(resultList)
                }

                override fun onSuccess(result: Any?) {
                    viewModelScope.launch(Dispatchers.IO) {
                        // Decrypt with the public key, URL-decode, then parse. A null parse result
                        // skips posting entirely.
                        val data = JSON.parseObject(
                            URLDecoder.decode(EncodeUtils.decryptByPublic(result.toString()), StringDecoder.decrypt("")),
                            ThemeList::class.java
                        )
                        data?.apply {
                            // An empty page sets hasNext to false but still posts the prefix list.
                            if (data.list.isEmpty()) {
                                data.hasNext = false
                                mutableThemeList.postValue(resultList)
                            } else {
                                resultList.addAll(data.list)
                                mutableThemeList.postValue(resultList)
                            }
                            this@ThemeListViewModel.currentPage = categoryId
                            // The next request asks for the page after the one just returned; for
                            // example, currPage 2 gives pageIndex 3.
                            this@ThemeListViewModel.pageIndex = data.currPage + 1
                        }
                    }
                }
            })
    }

    fun getNextPageThemeList() = viewModelScope.launch(Dispatchers.IO) {
        // Snapshot of currentPage, sent as this request's first parameter.
        pageOffset = currentPage
        if (hasMore) {
            return@launch
        } else if (!canLoadMore) {
            nextThemeLiveData.postValue(false)
            ToastUtils.showShort(StringDecoder.decrypt(""))
            return@launch
        }
        ToastUtils.showShort(StringDecoder.decrypt(""))
        hasMore = true
        ApiClient.request(RequestPayloadBuilder.buildUrl(AppStrings.websiteUrl))
            .param(StringDecoder.decrypt(""), pageOffset)
            .param(StringDecoder.decrypt(""), false)
            .param(StringDecoder.decrypt(""), pageIndex++)
            .param(StringDecoder.decrypt(""), 18)
            .param(StringDecoder.decrypt(""), 1)
            .send(object : IResponse<Any> {
                override fun onFailure(errCode: String?, errMsg: String?) {
                    hasMore = false
                    nextThemeLiveData.postValue(false)
                }

                override fun onSuccess(result: Any?) {
                    hasMore = false
                    viewModelScope.launch(Dispatchers.IO) {
                        val data = JSON.parseObject(
                            URLDecoder.decode(EncodeUtils.decryptByPublic(result.toString()), StringDecoder.decrypt("")),
                            ThemeList::class.java
                        )
                        data?.apply {
                            // More pages are assumed only when this response held at least two
                            // items.
                            this@ThemeListViewModel.canLoadMore =
                                !this.list.isNullOrEmpty() && this.list.size > 1
                            // Limits the ad-enabled branch to the first 18 items; for example, 25
                            // items give endIndex 18, while 10 give 10.
                            val endIndex = if (this.list.size > 18) 18 else this.list.size
                            if (canLoadMore) {
                                if (AdManager.isEnabled()) {
                                    val limitList = this.list.subList(0, endIndex)
                                    // Within 18 items, this marks indices 5, 11 and 17 as type 6.
                                    for ((index, value) in limitList.withIndex()) {
                                        if (index % 5 == 0 && index == 5) {
                                            value.type = 6
                                        } else if ((index + 1) % 6 == 0) {
                                            value.type = 6
                                        }
                                    }
                                    nextThemeList.addAll(limitList)
                                    themeList.addAll(limitList)
                                } else {
                                    nextThemeList.addAll(this.list)
                                    themeList.addAll(this.list)
                                }
                            }
                        }
                        withContext(Dispatchers.Main) {
                            // Posts true only when the page had more than one item and canLoadMore
                            // stayed true. False tells the observer that nothing was appended.
                            nextThemeLiveData.postValue(!data?.list.isNullOrEmpty() && data?.list!!.size > 1 && canLoadMore)
                        }
                    }
                }
            })
    }

    /**
     * 请求主题列表并回调结果，失败时回调空列表
     */
    @WorkerThread
    private fun requestThemeList(function: (List<ThemeData>) -> Unit) {
        // Must run off the main thread. Where the regular category load sends false, pageIndex and
        // 18, this sends true, 1 and 3.
        ApiClient.request(
            RequestPayloadBuilder.buildUrl(
                AppStrings.websiteUrl
            )
        )
            .param(StringDecoder.decrypt(""), currentPage)
            .param(StringDecoder.decrypt(""), true)
            .param(StringDecoder.decrypt(""), 1)
            .param(StringDecoder.decrypt(""), 3)
            .param(StringDecoder.decrypt(""), pageSize)
            .param(StringDecoder.decrypt(""), 1)
            .send(object : IResponse<Any> {
                override fun onFailure(errCode: String?, errMsg: String?) {
                    function(mutableListOf())
                }

                override fun onSuccess(result: Any?) {
                    val data = JSON.parseObject(
                        URLDecoder.decode(EncodeUtils.decryptByPublic(result.toString()), StringDecoder.decrypt("")),
                        ThemeList::class.java
                    )
                    // A null parse result falls back to an empty list, so the caller still
                    // proceeds to the category load.
                    data?.apply {
                        function(this.list)
                    } ?: run {
                        function(mutableListOf())
                    }
                }
            })
    }
}
