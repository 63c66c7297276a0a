package com.eltaria.callmodule.fakepage

import android.os.Bundle
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.airbnb.lottie.LottieCompositionFactory
import com.airbnb.lottie.LottieTask
import com.eltaria.callmodule.R
import com.eltaria.callmodule.data.model.ThemeData
import com.eltaria.callmodule.databinding.FragmentFakeCategoryDetailStyle1Binding
import com.eltaria.callmodule.fakepage.activity.BaseFakeVideoListActivity
import com.eltaria.callmodule.fakepage.adapter.BaseFakeCategoryDetailListAdapter
import com.eltaria.callmodule.fakepage.adapter.BaseFakeCategoryPagerAdapter
import com.eltaria.callmodule.fakepage.adapter.BaseFakeVideoListAdapter
import com.eltaria.callmodule.fakepage.bean.CategoryBean
import com.eltaria.callmodule.fakepage.fragment.BaseFakeCategoryFragment
import com.eltaria.callmodule.fakepage.fragment.BaseFakeVideoListFragment
import com.eltaria.callmodule.fakepage.fragment.BaseFakeVirtualCallFragment
import com.eltaria.callmodule.fakepage.fragment.FakeCategoryDetailStyle1Fragment
import com.scwang.smartrefresh.layout.constant.RefreshState
import java.util.concurrent.Executor
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import standin.backend.BackendServer

/**
 * The fake pages are bases: the first commit holds no page built on them and nothing that opens them, so the
 * tests open the smallest subclasses (below), as an app page built on them would be opened.
 */
@RunWith(RobolectricTestRunner::class)
class FakePagesTest {
    private lateinit var server: BackendServer
    private val lottieExecutor = LottieTask.EXECUTOR

    @Before
    fun start() {
        server = BackendServer.start()
        System.setProperty("app.host", server.url())
        // The refresh header and footer name their Lottie animations by hidden strings (""): nothing is loaded.
        LottieCompositionFactory.clearCache(RuntimeEnvironment.getApplication())
        LottieTask.EXECUTOR = Executor { }
        BaseFakeVideoListFragment.themeList.clear()
        BaseFakeVideoListFragment.initialPosition = -1
    }

    @After
    fun stop() {
        LottieTask.EXECUTOR = lottieExecutor
        System.clearProperty("app.host")
        server.stop()
    }

    private fun idleUntil(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 5_000
        while (!done() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
    }

    private fun host(fragment: Fragment): Fragment {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        return fragment
    }

    @Test
    fun videoListPageShowsTheOpenersThemesAtItsPosition() {
        BaseFakeVideoListFragment.themeList.addAll((1..3).map { ThemeData(id = "$it", title = "Theme $it") })
        BaseFakeVideoListFragment.initialPosition = 2
        val page = Robolectric.buildActivity(VideoListPage::class.java).setup().get()
        val list = page.supportFragmentManager.findFragmentById(R.id.container) as VideoList
        assertEquals(listOf("1", "2", "3"), list.adapter.themes.map { it.id })
        assertEquals(2, list.binding().bannerHostRef.currentItem)
        page.findViewById<View>(R.id.iv_back).performClick()
        assertTrue(page.isFinishing)
    }

    @Test
    fun videoListPageWithoutThemesPicksItsCategoryFromTheServer() {
        BaseFakeVideoListFragment.initialCategoryId = 11
        BaseFakeVideoListFragment.defaultCategoryId = 1102
        val list = host(VideoList()) as VideoList
        idleUntil { list.viewModel.videoList.value != null }
        assertEquals(listOf("Trending", "Classic"), list.viewModel.categoryList.value?.map { it.name })
        assertEquals(1102, list.currentPosition)
        // that category's first page is asked for; its answer stops at URLDecoder.decode(text, "") (a hidden
        // charset), so the page gets no themes and ends its refresh
        assertEquals(emptyList<ThemeData>(), list.viewModel.videoList.value)
        assertEquals(RefreshState.None, list.binding().webViewRef.state)
    }

    @Test
    fun categoryPageShowsTheServersCategoriesOfItsType() {
        val page = host(CategoryPage()) as CategoryPage
        idleUntil { page.bound != null }
        assertEquals(listOf(1101, 1102), page.bound?.map { it.id })
        assertEquals(2, page.adapter.itemCount)
    }

    @Test
    fun categoryDetailListAsksForItsCategoryOnRefreshAndLoadMore() {
        val page = CategoryDetail().apply { arguments = Bundle().apply { putInt("", 101) } }
        host(page)
        idleUntil { page.getViewModel().themes.value != null }
        // the theme page's answer stops at the hidden charset: an empty page, the list unchanged
        assertEquals(0, page.adapter.itemCount)
        assertEquals(101, page.getCategoryId())
        val refresh = page.getRefreshLayout()
        refresh.autoLoadMore()
        assertTrue(page.isLoadingMore)
        idleUntil { !page.isLoadingMore }
        assertEquals(RefreshState.None, refresh.state)
    }

    @Test
    fun virtualCallPageRunsItsLoadOnce() {
        val page = host(VirtualCall()) as VirtualCall
        page.loadRunnable.run()
        page.loadRunnable.run()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(listOf(false), page.loadingShown)
        assertEquals(1, page.changes)
    }

    class VideoListAdapter(fragment: Fragment) : BaseFakeVideoListAdapter(fragment) {
        init {
            themes = arrayListOf()
            itemIds = arrayListOf()
        }

        override fun createThemeFragment(position: Int, theme: ThemeData) = Fragment()
    }

    class VideoList : BaseFakeVideoListFragment<VideoListAdapter>() {
        override val fragmentType = 1
        override fun createAdapter() = VideoListAdapter(this)
        fun binding() = binding
    }

    class VideoListPage : BaseFakeVideoListActivity() {
        override fun createFragment() = VideoList()
    }

    class PagerAdapter(fragment: Fragment) : BaseFakeCategoryPagerAdapter(fragment) {
        init {
            categories = arrayListOf()
        }

        override fun createCategoryFragment(position: Int, category: CategoryBean) = Fragment()
    }

    class CategoryPage : BaseFakeCategoryFragment<FragmentFakeCategoryDetailStyle1Binding, PagerAdapter>() {
        var bound: List<CategoryBean>? = null
        override fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?) =
            FragmentFakeCategoryDetailStyle1Binding.inflate(inflater)
        override fun createPagerAdapter() = PagerAdapter(this)
        override fun bindCategories(categories: List<CategoryBean>) {
            bound = categories.toList()
        }
    }

    class ListAdapter : BaseFakeCategoryDetailListAdapter() {
        override fun bindItem(holder: RecyclerView.ViewHolder, position: Int) {}
        override fun createItemViewHolder(parent: ViewGroup, viewType: Int) = object : RecyclerView.ViewHolder(View(parent.context)) {}
    }

    class CategoryDetail : FakeCategoryDetailStyle1Fragment<ListAdapter>() {
        override fun createAdapter() = ListAdapter()
        override fun getPageSize() = 6
    }

    class VirtualCall : BaseFakeVirtualCallFragment<FragmentFakeCategoryDetailStyle1Binding>() {
        val loadingShown = mutableListOf<Boolean>()
        var changes = 0
        override fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?) =
            FragmentFakeCategoryDetailStyle1Binding.inflate(inflater)
        override fun setLoadingVisible(loading: Boolean) {
            loadingShown += loading
        }
        override fun onDataChanged() {
            changes++
        }
    }
}
