/*
 * Shows one category's themes as a paged grid and opens a detail screen when a theme is tapped.
 * The category, column count, page name and ad, local and preview flags all come from fragment
 * arguments. initView sets up the refresh layout and recycler, and initData subscribes to the view
 * model's theme list and asks for the first page. Each page the view model emits replaces the list
 * or is appended to it, chosen by the isRefreshing and isLoadingMore flags. After a replacement,
 * two ad slots load one after the other; after load-more, a counter may show a separate ad.
 */
package com.eltaria.callmodule.ui.fragment

import android.annotation.SuppressLint
import android.graphics.Rect
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.NetworkUtils
import com.blankj.utilcode.util.RomUtils
import com.blankj.utilcode.util.ToastUtils
import com.blizzard.tool.base.fragment.AbstractFragment
import com.eltaria.callmodule.R
import com.eltaria.callmodule.adapter.ThemeListAdapter
import com.eltaria.callmodule.data.model.Advertisement
import com.eltaria.callmodule.data.model.ThemeData
import com.eltaria.callmodule.databinding.DialogDefaultcallTipBinding
import com.eltaria.callmodule.databinding.FragmentThemeListBinding
import com.eltaria.callmodule.dialog.DefaultCallTipDialog
import com.eltaria.callmodule.ui.activity.ThemeDetailAct
import com.eltaria.callmodule.ui.view.CallShowRefreshFooter
import com.eltaria.callmodule.ui.view.CallShowRefreshHeader
import com.eltaria.callmodule.ui.view.CustomGridLayoutManager
import com.eltaria.callmodule.ui.view.LoadFailView
import com.eltaria.callmodule.util.SystemUtil
import com.eltaria.callmodule.util.videoringtone.VideoRingtoneHelper
import com.eltaria.callmodule.vm.CommonPageListViewModel
import com.eltaria.callmodule.vm.ThemeListViewModel
import com.xiang.yun.common.base.common.ad.XYAdRequest
import com.xiang.yun.major.adcore.core.XYAdHandler
import kotlin.LazyThreadSafetyMode
import unnamed.ActivityLauncher
import unnamed.AdManager
import unnamed.AdShowManager
import unnamed.AppConfig
import unnamed.DefaultAdListener
import unnamed.EventBus
import unnamed.EventLogger
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener
import unnamed.PermissionSettingsJumper
import unnamed.PreferenceStore
import com.scwang.smartrefresh.layout.api.RefreshLayout
import unnamed.SensorsTrackUtils
import unnamed.StringDecoder
import unnamed.TipTimeStore
import unnamed.withArgs

/**
 * The Int, String and Boolean arguments are cast with as, so reading one that was never supplied
 * throws. Creating the fragment through newInstance supplies every key these delegates read. Each
 * lazy uses LazyThreadSafetyMode.NONE, so it must be read on one thread only, as the main-thread
 * lifecycle callbacks here do.
 */
class ThemeListFragment : AbstractFragment<FragmentThemeListBinding>() {
    private val viewModel: ThemeListViewModel by viewModels()
    private lateinit var adapter: ThemeListAdapter
    /**
     * These Any? arguments are read without a cast, so a missing key yields null instead of
     * throwing.
     */
    private val pageTypeParam: Any? by StringDecoder.decode("").let { key ->
        lazy(LazyThreadSafetyMode.NONE) { arguments?.get(key) }
    }
    private val sourceParam: Any? by StringDecoder.decode("").let { key ->
        lazy(LazyThreadSafetyMode.NONE) { arguments?.get(key) }
    }
    private val categoryIdLazy: Int by StringDecoder.decode("").let { key ->
        lazy(LazyThreadSafetyMode.NONE) { arguments?.get(key) as Int }
    }
    private val spanCountLazy: Int by StringDecoder.decode("").let { key ->
        lazy(LazyThreadSafetyMode.NONE) { arguments?.get(key) as Int }
    }
    private val pageNameLazy: String by StringDecoder.decode("").let { key ->
        lazy(LazyThreadSafetyMode.NONE) { arguments?.get(key) as String }
    }
    private val isAdEnabledLazy: Boolean by StringDecoder.decode("").let { key ->
        lazy(LazyThreadSafetyMode.NONE) { arguments?.get(key) as Boolean }
    }
    private val isLocalLazy: Boolean by StringDecoder.decode("").let { key ->
        lazy(LazyThreadSafetyMode.NONE) { arguments?.get(key) as Boolean }
    }
    private val isPreviewLazy: Boolean by StringDecoder.decode("").let { key ->
        lazy(LazyThreadSafetyMode.NONE) { arguments?.get(key) as Boolean }
    }
    private val isFromPushLazy: Any? by StringDecoder.decode("").let { key ->
        lazy(LazyThreadSafetyMode.NONE) { arguments?.get(key) }
    }
    /**
     * Both ad handlers are kept so onDestroyView can destroy them along with the view.
     */
    private var bottomAdHandler: XYAdHandler? = null
    private var firstResume = true
    private var topAdHandler: XYAdHandler? = null
    private var isLoadingMore = false
    /**
     * This starts true, so the first page emitted after subscribeEvents is treated as a
     * replacement and triggers the ad loads.
     */
    private var isRefreshing = true
    private val disableRingtoneTip = AppConfig.isDisableRingtoneTip
    /**
     * Holds the themes received so far, without ad items. Its size drives the near-end check, and
     * its first entry is the template for ad items.
     */
    private var themes = mutableListOf<ThemeData>()
    private var firstLoad = true
    private var isInitialized = true
    private lateinit var layoutManager: GridLayoutManager
    /**
     * Set by an event observed in subscribeEvents, and cleared in onResume once the app is the
     * default dialer.
     */
    private var needPermissionCheck = false

    override fun onDestroyView() {
        super.onDestroyView()
        topAdHandler?.destroy()
        bottomAdHandler?.destroy()
    }

    /**
     * The ringtone tip is tried only on this instance's first resume, not on later returns to the
     * screen.
     */
    override fun onResume() {
        super.onResume()
        if (firstResume) {
            firstResume = false
            showRingtoneTip()
        }
        if (needPermissionCheck && SystemUtil.isDefaultDialer(requireActivity())) {
            needPermissionCheck = false
        }
    }

    /**
     * The span lookup calls adapter, which is only assigned further down. This works because spans
     * are not asked for until items are laid out, after setAdapter.
     */
    private fun setupRecyclerView() {
        val gridLayoutManager = CustomGridLayoutManager(activity, 2)
        gridLayoutManager.spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
            override fun getSpanSize(position: Int): Int {
                val type = adapter.getItemViewType(position)
                // An item whose view type is 7 fills the whole row. Every other item takes one
                // column, so with 2 columns the grid pairs ordinary items side by side.
                return if (type == 7) gridLayoutManager.spanCount else 1
            }
        }
        layoutManager = gridLayoutManager
        binding.recycler.apply {
            setHasFixedSize(true)
            // With no item animator, inserting ad items and calling notifyItemChanged(0) update
            // the grid without animation.
            itemAnimator = null
            setItemViewCacheSize(6)
            layoutManager = this@ThemeListFragment.layoutManager
            val horizontalSpace = this@ThemeListFragment.resources.getDimensionPixelOffset(R.dimen.base_dp_12)
            val verticalSpace = this@ThemeListFragment.resources.getDimensionPixelOffset(R.dimen.base_dp_8)
            addItemDecoration(object : RecyclerView.ItemDecoration() {
                override fun getItemOffsets(
                    outRect: Rect,
                    view: View,
                    parent: RecyclerView,
                    state: RecyclerView.State
                ) {
                    // Each cell gets half the horizontal gap on both sides, so two neighbouring
                    // cells are separated by the whole gap.
                    outRect.left = horizontalSpace / 2
                    outRect.right = horizontalSpace / 2
                    outRect.bottom = verticalSpace
                }
            })

            val adapter = ThemeListAdapter(requireActivity())
            this@ThemeListFragment.adapter = adapter
            // The ad and preview flags reach the adapter before it is attached and binds any item.
            adapter.setAdFlags(isPreview, isShowAd)
            adapter.setOnItemClickListener { itemData, position ->
                SensorsTrackUtils.trackEvent(
                    StringDecoder.decode(""),
                    pageName,
                    StringDecoder.decode("")
                )
                // position is the adapter position, which counts ad items; onThemeSelected maps it
                // back to an index among themes only.
                onThemeSelected(position, itemData)
            }
            addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                    super.onScrollStateChanged(recyclerView, newState)
                    when (newState) {
                        RecyclerView.SCROLL_STATE_IDLE -> {
                            try {
                                if (viewModel.hasMore) return
                                val layoutManager: LinearLayoutManager = this@ThemeListFragment.layoutManager
                                // Load the next page when the end of the list is near
                                if (layoutManager.findLastVisibleItemPosition() > themes.size - 4) {
                                    // For example, with 20 themes loaded the threshold is 16, so a
                                    // last visible position of 17 or more requests the next page.
                                    viewModel.getNextPageThemeList()
                                }
                            } catch (_: Exception) {
                            }
                        }

                        // Any drag by the user sets the shared forceRefresh flag.
                        RecyclerView.SCROLL_STATE_DRAGGING -> forceRefresh = true
                    }
                }
            })

            setAdapter(adapter)
        }
    }

    private val pageName: String
        get() = pageNameLazy

    private fun resetAll() {
        viewModel.apply {
            ThemeListViewModel.categoryId = getCategoryId()
            pageNumber = getCategoryId()
            pageSize = spanCount
            currentPage = spanCount
        }
    }

    private val spanCount: Int
        get() = spanCountLazy

    @SuppressLint("ClickableViewAccessibility")
    private fun setupRefreshLayout() {
        binding.refreshLayout.apply {
            setEnableRefresh(true)
            setEnableLoadMore(true)
            setRefreshHeader(CallShowRefreshHeader(requireActivity()))
            setRefreshFooter(CallShowRefreshFooter(requireActivity()))
            setOnRefreshLoadMoreListener(object : OnRefreshLoadMoreListener {
                override fun onRefresh(refreshLayout: RefreshLayout) {
                    // Each mode flag is set before the network check, so onThemesChanged knows
                    // whether the next emitted page replaces the list or is appended to it.
                    forceRefresh = true
                    isRefreshing = true
                    // When offline, a toast is shown and the spinner stops at once, because no
                    // request is made and no page will arrive to end it.
                    if (!NetworkUtils.isConnected()) {
                        ToastUtils.showLong(StringDecoder.decode(""))
                        binding.refreshLayout.finishRefresh()
                        return
                    }
                    viewModel.apply {
                        getThemeList(pageNumber, 1)
                    }
                }

                override fun onLoadMore(refreshLayout: RefreshLayout) {
                    forceRefresh = true
                    isLoadingMore = true
                    if (!NetworkUtils.isConnected()) {
                        ToastUtils.showLong(StringDecoder.decode(""))
                        binding.refreshLayout.finishLoadMore()
                        return
                    }
                    viewModel.getThemeList(viewModel.pageNumber)
                }
            })
        }

    }

    /**
     * Creates a handler for the placement and shows it right away if one was created. When the ad
     * loads, an ad item is inserted; when it closes, the item is removed. pageType is passed both
     * to insertItem and to removeAdAt. The callback runs after a load or a failure, which lets a
     * chained second load go ahead either way. If the ad loads while themes is empty, nothing is
     * inserted and the callback is not run.
     */
    private fun loadAd(
        placement: String,
        pageType: Int,
        callback: (() -> Unit)? = null
    ): XYAdHandler? {
        // worker is declared before it is assigned so the listener can capture it. It is only read
        // in onAdLoaded, after createHandler has returned and worker holds the handler.
        var worker: XYAdHandler? = null
        worker = AdManager.createHandler(requireContext(), XYAdRequest(placement), null, object : DefaultAdListener() {
            override fun onAdLoaded() {
                if (themes.isNotEmpty()) {
                    // The ad item is a clone of the first theme, carrying an Advertisement with
                    // this slot's pageType and the handler that loaded it. Because it carries an
                    // Advertisement, onThemeSelected can tell it apart from real themes.
                    adapter.insertItem(themes[0].clone().apply {
                        advertisement = Advertisement().apply {
                            this.pageType = pageType
                        }
                        this.adWorker = worker
                    }, pageType)
                    callback?.invoke()
                }
            }

            override fun onAdFailed(msg: String?) {
                super.onAdFailed(msg)
                callback?.invoke()
            }

            override fun onAdClosed() {
                adapter.removeAdAt(pageType)
            }
        })?.also { AdManager.show(it) }
        return worker
    }

    /**
     * The empty view stays visible until the first non-empty page hides it. The theme list and tip
     * observers follow the view's lifecycle, while the two string events are tied to the fragment
     * itself.
     */
    private fun subscribeEvents() {
        binding.emptyView.show(StringDecoder.decode(""))
        EventBus.observeInt(ITEM_TIP_KEY, viewLifecycleOwner) { onPageChanged(it) }

        viewModel.themeListObservable.observe(viewLifecycleOwner, ::onThemesChanged)
        viewModel.getThemeList(getCategoryId())

        EventBus.observeString(StringDecoder.decode(""), this) {
            needPermissionCheck = true
        }
        EventBus.observeString(StringDecoder.decode(""), this) {
            // The trigger count is reset to 0 before the ad show is requested.
            AdShowManager.setTriggerCount(0)
            AdShowManager.showAd(StringDecoder.decode(""), requireActivity()) { }
        }

    }

    override fun initData() {
        subscribeEvents()
    }

    private val isShowAd: Boolean
        get() = isAdEnabledLazy

    /**
     * Stores the tip flag as false, then rebinds item 0 so it is redrawn with the new value.
     */
    private fun refreshAdapter() {
        PreferenceStore.putBoolean(ITEM_TIP_KEY, false)
        adapter.notifyItemChanged(0)
    }

    /**
     * Maps the tapped adapter position to an index among themes only. One is subtracted for the
     * first ad item before it, and one more for the last ad item before it when there are exactly
     * two ad items. For example, with ads at 3 and 10, a tap at 12 gives 10, a tap at 5 gives 4
     * and a tap at 2 stays 2.
     */
    private fun onThemeSelected(themeIndex: Int, data: ThemeData, isManualClick: Boolean = false) {
        // The tip flag defaults to true, so the first tap clears it and posts 0. Any observer of
        // ITEM_TIP_KEY then rebinds its first item.
        if (PreferenceStore.getBoolean(ITEM_TIP_KEY, true)) {
            refreshAdapter()
            EventBus.post(ITEM_TIP_KEY, 0)
        }
        forceRefresh = true
        if (!isManualClick) {
            logClickEvent()
        }
        CommonPageListViewModel.themeType = spanCount
        val list = adapter.getItems()
        // Ad items are skipped so the index matches the list handed to the detail page
        var realIndex = themeIndex
        val firstAdIndex = list.indexOfFirst { it.advertisement != null }
        if (firstAdIndex != -1 && themeIndex > firstAdIndex) {
            realIndex -= 1
        }
        val adCount = list.count { it.advertisement != null }
        if (adCount == 2) {
            val secondAdIndex = list.indexOfLast { it.advertisement != null }
            if (secondAdIndex != -1 && themeIndex > secondAdIndex) {
                realIndex -= 1
            }
        }
        val themesWithoutAds = list.filter { it.advertisement == null }
        // The shared nextThemeList is replaced only when the adapter has items; otherwise its
        // earlier contents stay.
        if (list.isNotEmpty()) {
            ThemeListViewModel.nextThemeList.clear()
            ThemeListViewModel.nextThemeList.addAll(themesWithoutAds)
        }
        val pairs = arrayOf<Pair<String, Any?>>(
            StringDecoder.decode("") to getCategoryId(),
            StringDecoder.decode("") to realIndex,
            StringDecoder.decode("") to viewModel.currentPage,
            StringDecoder.decode("") to viewModel.pageIndex,
            StringDecoder.decode("") to StringDecoder.decode(if (!isPreview) "" else ""),
            StringDecoder.decode("") to data.id,
            StringDecoder.decode("") to StringDecoder.decode(""),
            StringDecoder.decode("") to isPreview,
            StringDecoder.decode("") to isLocal,
            StringDecoder.decode("") to isShowAd,
            StringDecoder.decode("") to pageName
        )
        // The detail screen receives the corrected index, the page info, the theme id and this
        // page's flags as extras.
        ActivityLauncher.startActivity(requireActivity(), ThemeDetailAct::class.java, *pairs)

    }

    private fun logClickEvent() {
        EventLogger.log(10738, StringDecoder.decode(""))
    }

    override fun inflateBinding(layoutInflater: LayoutInflater, parent: ViewGroup?) =
        FragmentThemeListBinding.inflate(layoutInflater, parent, false)

    private fun getCategoryId() = categoryIdLazy

    private val isLocal: Boolean
        get() = isLocalLazy

    /**
     * Returns early when the tip is disabled in config, when the app is already the default
     * dialer, on Oppo devices, or when video ringtones are supported. Otherwise it records the
     * show time before displaying the dialog.
     */
    private fun showRingtoneTip() {
        if (disableRingtoneTip) {
            return
        }
        if (SystemUtil.isDefaultDialer(requireActivity()) || RomUtils.isOppo()) {
            return
        }
        if (VideoRingtoneHelper.isSupported(requireContext())) {
            return
        }
        TipTimeStore.setLastShowTime(System.currentTimeMillis())
        val dialog = DefaultCallTipDialog(1, requireActivity())
        val tipBinding: DialogDefaultcallTipBinding = dialog.binding
        // The positive button sends a user who is not the default dialer to permission settings,
        // and otherwise checks the call screening role.
        tipBinding.positive.setOnClickListener {
            dialog.dismiss()
            if (!SystemUtil.isDefaultDialer(requireActivity())) {
                PermissionSettingsJumper.jumpToPermissionSettings(requireActivity())
            } else {
                SystemUtil.checkCallScreeningRole(requireActivity())
            }
        }
        tipBinding.negative.setOnClickListener {
            dialog.dismiss()
        }
        dialog.show()
    }

    @SuppressLint("NotifyDataSetChanged")
    override fun initView() {
        resetAll()
        binding.loadFailView.setOnRefreshListener(object : LoadFailView.OnRefreshListener {
            override fun onRefresh() {
                // The load-fail retry uses the same request as pull-to-refresh.
                viewModel.getThemeList(viewModel.pageNumber, 1)
            }
        })
        setupRefreshLayout()
        setupRecyclerView()
    }

    private val isPreview: Boolean
        get() = isPreviewLazy

    // Shows an ad after every third page loaded by scrolling
    private fun loadNextAd() {
        // loadMoreCount is incremented in onThemesChanged before this check. Starting from 0, the
        // third appended page shows the ad, and the counter is reset both before the show and in
        // its callback.
        if (AdShowManager.loadMoreCount >= 3) {
            AdShowManager.loadMoreCount = 0
            val adPosId = StringDecoder.decode("")
            AdShowManager.showAd(adPosId, requireActivity()) {
                AdShowManager.loadMoreCount = 0
            }
        }
    }

    companion object {
        @Volatile
        var forceRefresh = false

        @JvmField
        val ITEM_TIP_KEY: String = StringDecoder.decode("")

        /**
         * Stores all nine values under decoded keys. The lazy delegates read them back under the
         * same keys, so each key here must match its delegate.
         */
        fun newInstance(
            pageType: String,
            categoryId: Int,
            source: Int,
            pageName: String,
            spanCount: Int,
            isAdEnabled: Boolean,
            isLocal: Boolean,
            isPreview: Boolean,
            isFromPush: Int
        ): ThemeListFragment {
            return ThemeListFragment().apply {
                withArgs(
                    StringDecoder.decode("") to pageType,
                    StringDecoder.decode("") to categoryId,
                    StringDecoder.decode("") to source,
                    StringDecoder.decode("") to pageName,
                    StringDecoder.decode("") to spanCount,
                    StringDecoder.decode("") to isAdEnabled,
                    StringDecoder.decode("") to isLocal,
                    StringDecoder.decode("") to isPreview,
                    StringDecoder.decode("") to isFromPush
                )
            }
        }
    }

    /**
     * Any posted value has the same effect: the tip flag is cleared and item 0 is rebound.
     */
    private fun onPageChanged(value: Int?) {
        refreshAdapter()
    }

    /**
     * Load-more is re-enabled on every emission. An empty page only stops both spinners and clears
     * both flags, leaving the list as it was. A page that arrives while neither flag is set
     * changes nothing but the empty view.
     */
    private fun onThemesChanged(tableData: List<ThemeData>) {
        binding.refreshLayout.setEnableLoadMore(true)
        StringDecoder.decode("")
        StringDecoder.decode("") + tableData.size
        if (tableData.isEmpty()) {
            binding.refreshLayout.finishRefresh()
            binding.refreshLayout.finishLoadMore()
            isRefreshing = false
            isLoadingMore = false
            return
        }
        if (firstLoad) {
            firstLoad = false
            // The liked-theme data is requested once, on the first non-empty page.
            viewModel.initLikeThemeListData()
        }
        binding.emptyView.hide()
        when {
            isRefreshing -> {
                themes.run {
                    clear()
                    addAll(tableData)
                    adapter.setItems(tableData)
                }
                binding.refreshLayout.finishRefresh()
                isRefreshing = false
                // The ad for slot 3 loads first. The ad for slot 10 is only requested from its
                // callback, after slot 3 has loaded with themes present or has failed.
                topAdHandler = loadAd(StringDecoder.decode(""), 3) {
                    bottomAdHandler = loadAd(StringDecoder.decode(""), 10)
                }
            }
            isLoadingMore -> {
                themes.run {
                    addAll(tableData)
                    adapter.appendItems(tableData)
                }
                binding.refreshLayout.finishLoadMore()
                isLoadingMore = false
                // Each appended page counts toward the every-third-page ad in loadNextAd.
                AdShowManager.loadMoreCount++
                loadNextAd()
            }
        }
    }
}
