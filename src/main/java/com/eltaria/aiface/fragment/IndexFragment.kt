/*
 * Builds a home screen from three parts: an auto-looping banner, a five-column grid of function
 * entries, and a container that shows templates for the first category the view model loads.
 * initView sets up the banner and grid from static lists, then observes the view model's
 * categories before asking it to fetch them. The first non-empty list places a
 * TemplateListFragment in fl_container. Banner and grid clicks only send tracking events chosen by
 * position and do not navigate.
 */
package com.eltaria.aiface.fragment

import android.graphics.Color
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.arouter.facade.annotation.Route
import com.blizzard.tool.base.fragment.AbstractFragment
import com.eltaria.aiface.R
import com.eltaria.aiface.adapter.IndexBannerAdapter
import com.eltaria.aiface.adapter.IndexFuncAdapter
import com.eltaria.aiface.bean.AIFaceCategoryBean
import com.eltaria.aiface.bean.BannerBean
import com.eltaria.aiface.bean.IndexFuncBean
import com.eltaria.aiface.databinding.FragmentIndexBinding
import com.eltaria.aiface.vm.AIFaceTemplateViewModel
import com.youth.banner.indicator.CircleIndicator
import unnamed.EventReporter
import unnamed.EventTracker2 as EventTracker
import unnamed.StatusBarUtils
import unnamed.StringDecoder

@Route(path = "/aiface/IndexFragment")
class IndexFragment : AbstractFragment<FragmentIndexBinding>() {

    /**
     * The viewModels delegate scopes this view model to the fragment, so it outlives configuration
     * changes but is not shared with the host activity.
     */
    private val viewModel by viewModels<AIFaceTemplateViewModel>()
    /**
     * Stays null until setupFuncGrid runs from initView.
     */
    private var funcAdapter: IndexFuncAdapter? = null
    /**
     * The empty list set here is replaced by IndexFuncBean.getList() in setupFuncGrid, so the
     * adapter and this field refer to that returned list.
     */
    private var funcList = ArrayList<IndexFuncBean>()

    /**
     * The container is not passed to inflate, so the root's layout params are not resolved against
     * it.
     */
    override fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?): FragmentIndexBinding =
        FragmentIndexBinding.inflate(inflater)

    override fun initView() {
        StatusBarUtils.setStatusBarLightMode(requireActivity(), true)

        setupBanner()
        setupFuncGrid()

        // 观察分类数据变化
        viewModel.categories.observe(viewLifecycleOwner) { categories ->
            showFirstCategory(categories)
        }

        // The observer is registered first and tied to viewLifecycleOwner. Each time the view is
        // recreated, initView observes again and triggers a new fetch.
        viewModel.fetchCategories()
    }

    private fun setupBanner() {
        val banners = BannerBean.getList()

        binding.apply {
            bannerHostRef.setAdapter(IndexBannerAdapter(banners))
            bannerHostRef.isAutoLoop(true)
            bannerHostRef.setIndicator(CircleIndicator(bannerHostRef.context))
            // This is the View scrollbar fade delay in milliseconds, not the banner loop interval,
            // which is not set here.
            bannerHostRef.setScrollBarFadeDuration(3000)
            bannerHostRef.setIndicatorSelectedColor(Color.WHITE)
            // report a click on the banner page at the given position
            bannerHostRef.setOnBannerListener { _, position ->
                when (position) {
                    // Positions 0 and 1 track an event with two key/value pairs and position 2
                    // with one, each followed by a report. Any position past 2 is ignored if the
                    // banner list is longer.
                    0 -> {
                        EventTracker.track(
                            StringDecoder.decode(""),
                            StringDecoder.decode("") to StringDecoder.decode(""),
                            StringDecoder.decode("") to StringDecoder.decode("")
                        )
                        EventReporter.report(StringDecoder.decode(""), StringDecoder.decode(""))
                    }
                    1 -> {
                        EventTracker.track(
                            StringDecoder.decode(""),
                            StringDecoder.decode("") to StringDecoder.decode(""),
                            StringDecoder.decode("") to StringDecoder.decode("")
                        )
                        EventReporter.report(StringDecoder.decode(""), StringDecoder.decode(""))
                    }
                    2 -> {
                        EventTracker.track(
                            StringDecoder.decode(""),
                            StringDecoder.decode("") to StringDecoder.decode("")
                        )
                        EventReporter.report(StringDecoder.decode(""), StringDecoder.decode(""))
                    }
                }
            }
            // Auto-looping starts only after the adapter, indicator and listener are in place.
            bannerHostRef.start()
        }
    }

    private fun setupFuncGrid() {
        funcList = IndexFuncBean.getList()
        funcAdapter = IndexFuncAdapter(funcList).apply {
            // report a click on the function item at the given position
            setOnItemClickListener { _, _, position ->
                when (position) {
                    // Each of positions 0 to 4 tracks one key/value pair and then reports. A grid
                    // item at position 5 or later does nothing on click.
                    0 -> {
                        EventTracker.track(
                            StringDecoder.decode(""),
                            StringDecoder.decode("") to StringDecoder.decode("")
                        )
                        EventReporter.report(StringDecoder.decode(""), StringDecoder.decode(""))
                    }
                    1 -> {
                        EventTracker.track(
                            StringDecoder.decode(""),
                            StringDecoder.decode("") to StringDecoder.decode("")
                        )
                        EventReporter.report(StringDecoder.decode(""), StringDecoder.decode(""))
                    }
                    2 -> {
                        EventTracker.track(
                            StringDecoder.decode(""),
                            StringDecoder.decode("") to StringDecoder.decode("")
                        )
                        EventReporter.report(StringDecoder.decode(""), StringDecoder.decode(""))
                    }
                    3 -> {
                        EventTracker.track(
                            StringDecoder.decode(""),
                            StringDecoder.decode("") to StringDecoder.decode("")
                        )
                        EventReporter.report(StringDecoder.decode(""), StringDecoder.decode(""))
                    }
                    4 -> {
                        EventTracker.track(
                            StringDecoder.decode(""),
                            StringDecoder.decode("") to StringDecoder.decode("")
                        )
                        EventReporter.report(StringDecoder.decode(""), StringDecoder.decode(""))
                    }
                }
            }
        }

        binding.recyclerView.apply {
            // Five columns means five items fill exactly one row.
            layoutManager = GridLayoutManager(requireContext(), 5, RecyclerView.VERTICAL, false)
            adapter = funcAdapter
        }
    }

    private fun showFirstCategory(categories: List<AIFaceCategoryBean>) {
        // An empty list does nothing, so the container keeps whatever it showed before.
        if (categories.isNotEmpty()) {
            val first = categories[0]
            val fragment = createTemplateFragment(0, first)
            // The transaction uses the parent's fragment manager, so fl_container must be found in
            // the parent's view hierarchy. replace drops any earlier template fragment, so every
            // new emission swaps in a fresh one. commitAllowingStateLoss lets a late callback
            // commit after state is saved, but that change may not be restored.
            parentFragmentManager.beginTransaction()
                .replace(R.id.fl_container, fragment)
                .commitAllowingStateLoss()
        }
    }

    /**
     * openCategory sets up the fragment with the category and index before it is attached, and the
     * new instance is returned to the caller.
     */
    private fun createTemplateFragment(index: Int, category: AIFaceCategoryBean): TemplateListFragment {
        val fragment = TemplateListFragment()
        TemplateListFragment.openCategory(fragment, category, index)
        return fragment
    }

    /**
     * Nothing is released here, because the category observer is removed along with
     * viewLifecycleOwner.
     */
    override fun onViewDestroyed() {
    }
}
