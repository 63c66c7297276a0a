/*
 * Drives a theme screen by fetching theme pages from a server, posting each list to LiveData
 * fields the UI observes, and recording in a local ObjectBox store which theme is the current call
 * theme or chat theme. Every theme response is turned to text, decrypted with EncodeUtils,
 * URL-decoded and parsed as JSON into a ThemeList, whose entries are posted and saved under the
 * category and page number. loadThemes, getThemeList and getNextPageThemeList share the paging
 * state held in page, nextPageIndex, hasNextPage and requesting. The download and save methods
 * need currentTheme to be set first; where they check for it and find it unset, they return
 * without posting.
 */
package com.eltaria.callmodule.vm

import android.content.Context
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.alibaba.fastjson.JSON
import com.blankj.utilcode.util.ToastUtils
import com.blizzard.tool.base.live.Live
import com.blizzard.tool.network.response.IResponse
import com.eltaria.callmodule.data.model.ContactInfo
import com.eltaria.callmodule.data.model.ThemeData
import com.eltaria.callmodule.data.model.ThemeData_
import com.eltaria.callmodule.data.model.ThemeList
import com.eltaria.callmodule.data.repository.CallShowRepository
import com.xiang.yun.encode.EncodeUtils
import io.objectbox.query.QueryBuilder
import java.net.URLDecoder
import kotlinx.coroutines.Dispatchers.IO
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import unnamed.ApiClient
import unnamed.AppStrings
import unnamed.FileNameHelper
import unnamed.PermissionChecks
import unnamed.RequestPayloadBuilder
import unnamed.StatisticsSwitch
import unnamed.StringDecoder
import unnamed.ThemeRepository

class ThemeShowViewModel : ViewModel() {

    /**
     * Used for the file and image downloads; getRepository hands the same instance out.
     */
    private val repository = CallShowRepository()

    /** The repository, as the ThemeShowViewModel parts reach it. */
    fun getRepository() = repository
    /**
     * Receives every theme list, whether from a cache, the store or the server; postValue lets
     * coroutines on IO and network callbacks publish it.
     */
    val getThemeLiveData by lazy {
        MutableLiveData<List<ThemeData>>()
    }
    val setThemeLiveData by lazy {
        MutableLiveData<Boolean>()
    }
    val setWechatShowLiveData by lazy {
        MutableLiveData<Boolean>()
    }
    val setWallpaperLiveData by lazy {
        // Nullable because it carries whatever values the downloadFile flow emits, unchanged.
        MutableLiveData<Boolean?>()
    }
    val setRingLiveData by lazy {
        MutableLiveData<Boolean>()
    }
    val downloadLiveData by lazy {
        MutableLiveData<Boolean>()
    }

    val firstSetThemeLiveData by lazy {
        MutableLiveData<Boolean>()
    }
    /**
     * Set to true only by notifyIfMatched.
     */
    val resultLive = Live<Boolean>()

    /**
     * Blocks overlapping getNextPageThemeList calls: it is set before the request and cleared in
     * either callback.
     */
    var requesting = false
    var loading = false
    var refreshing = false
    var keyword = ""
    var page = ""
    var categoryId = 1
    var canDownload = true
    var firstSetFlag = true
    var hasMore = true
    var contacts = arrayListOf<ContactInfo>()
    var themes = arrayListOf<ThemeData>()
    /**
     * Starts at 1. getNextPageThemeList pre-increments it, so its first call asks for page 2, and
     * the same number is used when saving that page.
     */
    var nextPageIndex = 1L
    /**
     * Turned false when a page comes back empty, which stops getNextPageThemeList; serving a
     * cached or stored list sets it back to true.
     */
    var hasNextPage = true
    var tabKey = ""
    var sortOrder = ""
    var pageIndex = 1
    /**
     * Sent as a request parameter; applyTabDefaults sets it before loading.
     */
    var pageSize = 1
    var selectedIndex = -1
    var videoUrl = ""
    var wallpaperUrl = ""
    /**
     * isWechatThemeStored and isCurrentThemeStored read this without checking it, so it must be
     * assigned before either is called.
     */
    lateinit var currentTheme: ThemeData

    fun saveCurrentTheme() {
        if (!::currentTheme.isInitialized) return

        val box = ThemeRepository.getBox()
        // Clears the current-theme flag from every stored row, so the flag moves to the theme
        // saved below instead of staying on an older row.
        box.query().equal(ThemeData_.isCurrentTheme, true).build().remove()

        currentTheme.apply {
            this.isCurrentTheme = true
            this.isTheme = true
            this.isVideoDownloadSuccess = true
            // Keeps the chat-theme flag if a stored chat theme has the same video URL.
            this.isCurrentWechatTheme = isWechatThemeStored()
        }

        ThemeRepository.saveTheme(currentTheme)
    }

    fun isWechatThemeStored(): Boolean {
        val box = ThemeRepository.getBox()
        // Counts rows that carry the chat-theme flag and whose videoUrl matches ignoring case, so
        // "A.mp4" matches "a.mp4"; any count above zero means true.
        val count = box.query()
            .equal(ThemeData_.isCurrentWechatTheme, true).and()
            .equal(ThemeData_.videoUrl, currentTheme.videoUrl, QueryBuilder.StringOrder.CASE_INSENSITIVE)
            .build().count()
        return count > 0
    }

    fun notifyIfMatched(value: String) {
        // Posts true only when the value equals one of the two decoded strings; any other value
        // posts nothing.
        if (value == StringDecoder.decode("") || value == StringDecoder.decode("")) {
            resultLive.setValue(true)
        }
    }
    fun loadThemes(pin: Boolean = false) {
        // The shared list from CommonPageListViewModel is served without a request unless pin is
        // true, so pin forces a network load.
        val cached = CommonPageListViewModel.themeList
        if (cached.isNotEmpty() && !pin) {
            hasNextPage = true
            getThemeLiveData.postValue(cached)
            return
        }

        // The request sends the category as an Int, or null if page is not numeric, plus the
        // current nextPageIndex and pageSize; the last parameter is 5 for one decoded tab key and
        // pageIndex for every other tab.
        ApiClient.post(RequestPayloadBuilder.buildUrl(AppStrings.primaryName))
            .addParam(StringDecoder.decode(""), page.toIntOrNull())
            .addParam(StringDecoder.decode(""), false)
            .addParam(StringDecoder.decode(""), nextPageIndex)
            .addParam(StringDecoder.decode(""), 18)
            .addParam(StringDecoder.decode(""), pageSize)
            .addParam(StringDecoder.decode(""), if (tabKey == StringDecoder.decode("")) 5 else pageIndex)
            .enqueue(object : IResponse<Any> {
                override fun onFailure(code: String?, msg: String?) {
                    requesting = false
                }

                override fun onSuccess(t: Any?) {
                    // The response goes through three steps: toString, public-key decryption, then
                    // URL-decoding with a decoded charset name, before JSON parsing.
                    val encrypted = t.toString()
                    val decrypted = EncodeUtils.decryptByPublic(encrypted)
                    val decoded = URLDecoder.decode(decrypted, StringDecoder.decode(""))
                    val themeList = JSON.parseObject(decoded, ThemeList::class.java)

                    StringDecoder.decode("")
                    JSON.toJSONString(themeList)

                    if (themeList != null) {
                        val data = themeList.list
                        // An empty or null list posts nothing, so observers get no update for that
                        // load.
                        if (data.isNullOrEmpty()) {
                            themeList.hasNext = false
                        } else {
                            getThemeLiveData.postValue(themeList.list)
                            // Stored under category and page number so that getThemeList can later
                            // read it back from the store without a request.
                            ThemeRepository.saveClassifiedThemes(
                                themeList.list,
                                page,
                                nextPageIndex
                            )
                        }
                    }
                }
            })
    }

    /**
     * Each value the download flow emits is posted in turn, so observers may see several updates
     * for one download.
     */
    fun downWallpaper(): Job = viewModelScope.launch(IO) {
        if (!::currentTheme.isInitialized) return@launch
        repository.downloadFile(
            currentTheme.videoUrl,
            FileNameHelper.fileNameFromTitle(currentTheme.title)
        ).collect {
            setWallpaperLiveData.postValue(it)
        }
    }

    fun applyTabDefaults() {
        // The tabKey is matched against four decoded keys in order; if it matches none, nothing
        // loads.
        when (tabKey) {
            StringDecoder.decode("") -> {
                pageSize = CommonPageListViewModel.defaultPageSize()
                loadThemes()
            }

            StringDecoder.decode("") -> {
                getThemeList()
            }

            StringDecoder.decode("") -> {
                // This tab uses a fixed page size of 12 instead of the shared default.
                pageSize = 12
                loadThemes()
            }

            StringDecoder.decode("") -> {
                pageSize = CommonPageListViewModel.defaultPageSize()
                loadThemes()
            }
        }
    }

    /**
     * Only a successful result moves the chat-theme flag. That path clears it from all rows, flags
     * the pending theme from FileNameHelper, and keeps its current-theme flag if a current theme
     * with the same URL is stored.
     */
    fun saveWechatTheme(isSuccess: Boolean) {
        if (isSuccess) {
            //移除
            val box = ThemeRepository.getBox()
            box.query().equal(ThemeData_.isCurrentWechatTheme, true).build().remove()
            FileNameHelper.readWechatTheme().apply {
                this?.isCurrentWechatTheme = true
                // isCurrentThemeStored compares against currentTheme's URL, so currentTheme must
                // be set when a pending chat theme exists.
                this?.isCurrentTheme = isCurrentThemeStored()
                this?.let { ThemeRepository.saveTheme(it) }
            }
            // Posted after the save, so observers see true only once the store has been updated.
            setWechatShowLiveData.postValue(true)
        } else {
            setWechatShowLiveData.postValue(false)
        }
        // The pending chat theme is cleared after both outcomes.
        FileNameHelper.setWechatTheme(null)
    }

    fun getNextPageThemeList(): Job = viewModelScope.launch(IO) {
        // Returns early while a request is running or after an empty page has ended paging.
        if (requesting) return@launch
        if (!hasNextPage) return@launch
        requesting = true
        // The pre-increment happens while the request is built, so nextPageIndex advances even
        // when the request then fails.
        ApiClient.post(RequestPayloadBuilder.buildUrl(AppStrings.primaryName))
            .addParam(StringDecoder.decode(""), page.toIntOrNull())
            .addParam(StringDecoder.decode(""), false)
            .addParam(StringDecoder.decode(""), ++nextPageIndex)
            .addParam(StringDecoder.decode(""), 18)
            .addParam(StringDecoder.decode(""), pageSize)
            .addParam(StringDecoder.decode(""), if (tabKey == StringDecoder.decode("")) 5 else pageIndex)
            .enqueue(object : IResponse<Any> {
                override fun onFailure(code: String?, msg: String?) {
                    requesting = false
                }

                override fun onSuccess(t: Any?) {
                    // Cleared before parsing, so the next page can be requested even if this
                    // response holds nothing.
                    requesting = false
                    val response = t.toString()
                    val decrypted = EncodeUtils.decryptByPublic(response)
                    val decoded = URLDecoder.decode(decrypted, StringDecoder.decode(""))
                    val themeList = JSON.parseObject(decoded, ThemeList::class.java)
                    if (themeList != null) {
                        val themes = themeList.list
                        if (themes.isNullOrEmpty()) {
                            // An empty page ends paging; later calls return without a request
                            // until a cache path sets the flag again.
                            hasNextPage = false
                        } else {
                            getThemeLiveData.postValue(themeList.list)
                            ThemeRepository.saveClassifiedThemes(
                                themeList.list, page, nextPageIndex
                            )
                        }
                    }
                }
            })
    }

    fun requestStoragePermission(fragmentActivity: FragmentActivity, callback: (Boolean) -> Unit) {
        // Both decoded permissions are requested together, and only the granted flag reaches the
        // callback.
        PermissionChecks.forActivity(fragmentActivity)
            .any(StringDecoder.decode(""), StringDecoder.decode(""))
            .result { granted, _, _ ->
                callback(granted)
            }
    }

    /**写入手机*/
    fun downVideo(context: Context): Job = viewModelScope.launch(IO) {
        if (!::currentTheme.isInitialized) return@launch
        // Non-video themes are fetched as an image under the default video name; videos go through
        // downloadFile.
        if (!currentTheme.isVideo()) {
            repository.downloadImage(
                currentTheme.videoUrl,
                FileNameHelper.defaultVideoName()
            ).collect {
                setThemeLiveData.postValue(it)
            }
            return@launch
        } else {
            // The file name comes from the theme id: the video name when no contacts are selected,
            // the wallpaper name otherwise.
            val fileName = if (contacts.isEmpty()) {
                FileNameHelper.videoNameFromId(currentTheme.id)
            } else {
                FileNameHelper.wallpaperNameFromId(currentTheme.id)
            }

            repository.downloadFile(
                currentTheme.videoUrl,
                fileName
            ).collect {
                setThemeLiveData.postValue(it)
            }
        }
    }

    fun downloadVideoInAlbum(fragmentActivity: FragmentActivity) {
        // A refusal posts false to downloadLiveData and shows a decoded toast message; a grant
        // continues on IO only if currentTheme is set.
        requestStoragePermission(fragmentActivity) { granted ->
            if (granted) {
                viewModelScope.launch(IO) {
                    if (!::currentTheme.isInitialized) return@launch
                    downloadVideoInAlbumCoroutine(fragmentActivity)
                }
            } else {
                downloadLiveData.postValue(false)
                ToastUtils.showLong(StringDecoder.decode(""))
            }
        }
    }

    /** Reports a statistics record for a theme action. */
    fun uploadStatistics(use: Long, type: Long, key: String, stage: String) {
        // The target URL is decoded at call time; both callbacks ignore the outcome.
        val url = StringDecoder.decode("")

        ApiClient.post(RequestPayloadBuilder.buildUrl(url))
            .addParam(StringDecoder.decode(""), StringDecoder.decode(""))
            .addParam(StringDecoder.decode(""), use)
            .addParam(StringDecoder.decode(""), type)
            .addParam(StringDecoder.decode(""), key)
            .enqueue(object : IResponse<Any> {
                override fun onFailure(code: String?, msg: String?) {

                }

                override fun onSuccess(t: Any?) {

                }
            })
    }

    fun getThemeList(refresh: Boolean = false): Job = viewModelScope.launch(IO) {
        when {
            // For categories other than the local one and two decoded values, a non-empty
            // nextThemeList from ThemeListViewModel is served first.
            page != FileNameHelper.localCategoryId() && page != StringDecoder.decode("") && page != StringDecoder.decode("") -> {
                val entries = ThemeListViewModel.nextThemeList
                if (entries != null && entries.isNotEmpty()) {
                    getThemeLiveData.postValue(
                        ThemeListViewModel.nextThemeList
                    )
                    return@launch
                }
            }
        }
        when (page) {
            // For this decoded page, liked themes come from the store unless refresh is true.
            StringDecoder.decode("") -> {
                val list = ThemeRepository.findLikedThemes()
                if (list.isNotEmpty() && !refresh) {
                    hasNextPage = true
                    getThemeLiveData.postValue(list)
                    return@launch
                }
            }

            // This decoded page neither requests nor posts, and only ends paging.
            StringDecoder.decode("") -> {
                hasNextPage = false
                return@launch
            }

            else -> {
                // Other categories first try page 1 from the store; refresh skips this and goes to
                // the network.
                val list = ThemeRepository.findByClassifyAndPage(page, 1)
                if (list.isNotEmpty() && !refresh) {
                    hasNextPage = true
                    getThemeLiveData.postValue(list)
                    return@launch
                }
            }
        }

        // Unlike loadThemes and getNextPageThemeList, this request has no tab-dependent last
        // parameter.
        ApiClient.post(RequestPayloadBuilder.buildUrl(AppStrings.primaryName))
            .addParam(StringDecoder.decode(""), page.toIntOrNull())
            .addParam(StringDecoder.decode(""), false)
            .addParam(StringDecoder.decode(""), nextPageIndex)
            .addParam(StringDecoder.decode(""), 18)
            .addParam(StringDecoder.decode(""), pageSize)
            .enqueue(object : IResponse<Any> {
                override fun onFailure(code: String?, msg: String?) {
                    // Only the failure callback clears requesting here.
                    requesting = false
                }

                override fun onSuccess(t: Any?) {
                    val response = t.toString()
                    val decrypted = EncodeUtils.decryptByPublic(response)
                    val decoded = URLDecoder.decode(decrypted, StringDecoder.decode(""))
                    val themeList = JSON.parseObject(decoded, ThemeList::class.java)
                    if (themeList != null) {
                        val themes = themeList.list
                        if (themes.isNullOrEmpty()) {
                            hasNextPage = false
                        } else {
                            getThemeLiveData.postValue(themeList.list)
                            ThemeRepository.saveClassifiedThemes(
                                themeList.list, page, nextPageIndex
                            )
                        }
                    }
                }
            })
    }

    /**
     * Lets callers check currentTheme before calling methods that need it.
     */
    fun hasCurrentTheme(): Boolean {
        return ::currentTheme.isInitialized
    }

    fun observeLoading() {
        // Sends a GET to a decoded path; both callbacks ignore the outcome.
        ApiClient.get(RequestPayloadBuilder.buildUrl(StringDecoder.decode("")))
            .enqueue(object : IResponse<Any> {
                override fun onFailure(code: String?, msg: String?) {

                }

                override fun onSuccess(t: Any?) {

                }
            })
    }

    fun isCurrentThemeStored(): Boolean {
        val box = ThemeRepository.getBox()
        // Same as isWechatThemeStored but with the current-theme flag: true when some row carries
        // the flag and has currentTheme's video URL, ignoring case.
        val count = box.query().equal(ThemeData_.isCurrentTheme, true).and()
            .equal(ThemeData_.videoUrl, currentTheme.videoUrl, QueryBuilder.StringOrder.CASE_INSENSITIVE)
            .build().count()
        return count > 0
    }

    companion object {

        /** Sends an event record, only while reporting is switched on. */
        fun uploadEvent(eventName: String, eventKey: String, eventValue: String) {
            // Nothing is sent while the statistics switch is off; when a request is sent, both
            // callbacks ignore the outcome.
            if (StatisticsSwitch.isEnabled()) {
                ApiClient.post(RequestPayloadBuilder.buildUrl(StringDecoder.decode("")))
                    .addParam(StringDecoder.decode(""), eventName)
                    .addParam(StringDecoder.decode(""), eventKey)
                    .addParam(StringDecoder.decode(""), eventValue)
                    .enqueue(object : IResponse<Any> {
                        override fun onFailure(code: String?, msg: String?) {

                        }

                        override fun onSuccess(t: Any?) {

                        }
                    })
            }
        }
    }

}
