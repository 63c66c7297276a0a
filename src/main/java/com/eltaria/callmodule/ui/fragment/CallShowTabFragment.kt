/*
 * Builds a two-tab screen in which a TabLayout and a ViewPager2 are kept in step, with the pages
 * supplied by a FragmentStateAdapter that reads the same title list as the tabs. onLazyInit runs
 * the setup: it reads arguments, reverses the titles, then builds the adapter and binds the tabs.
 * The fromArguments flag and the tabTitles list are shared by the adapter and the tab binding.
 * updateTabState switches a tab's animation, dot and text alpha, and reports the tab when it
 * becomes selected.
 */
package com.eltaria.callmodule.ui.fragment

import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter

import com.airbnb.lottie.LottieAnimationView
import com.alibaba.android.arouter.facade.annotation.Route
import com.eltaria.callmodule.R
import com.eltaria.callmodule.databinding.FragmentCallShowTabBinding
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator

import unnamed.ActionRegistry
import unnamed.EventTracker4
import unnamed.StatusBarUtils
import unnamed.StringDecoder
import unnamed.ViewUtils3
import unnamed.ViewUtils4
import unnamed.isNameMissing

@Route(path = "/callshow/ThemeListFragment")
class CallShowTabFragment : SimpleFragment<FragmentCallShowTabBinding>() {
    /**
     * Set only by readArguments. When true, createFragment chooses pages by position rather than
     * by title.
     */
    private var fromArguments: Boolean = false
    /**
     * Its size is the pager's item count, and its entries are the tab labels and tags. It is
     * reversed in onLazyInit before any page is built.
     */
    private var tabTitles: MutableList<String> = mutableListOf(
        StringDecoder.decrypt(""), StringDecoder.decrypt("")
    )

    private val defaultTabTitles = mutableListOf(
        StringDecoder.decrypt(""), StringDecoder.decrypt("")
    )

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The status bar is made transparent before the superclass returns the view.
        StatusBarUtils.setTransparentStatusBar(requireActivity(), true)
        return super.onCreateView(inflater, container, savedInstanceState)
    }

    /**
     * 切换Tab状态
     */
    fun updateTabState(tab: TabLayout.Tab, select: Boolean) {
        // All lookups are nullable, so a tab without the custom layout is left unchanged.
        val tvCoinTip: TextView? = tab.customView?.findViewById(R.id.tv_coin_tip)
        val lvNav: LottieAnimationView? = tab.customView?.findViewById(R.id.lv_nav)
        val coinDot: View? = tab.customView?.findViewById(R.id.v_coin_tip)
        val tag = tab.tag
        // Tracking fires only on selection and only when the tag is a String; bindTabs sets each
        // tag to its title.
        if (tag != null && select && tag is String) {
            EventTracker4.trackEvent(
                StringDecoder.decrypt(""),
                tag
            )
        }
        // The animation is set again on every call, whether the tab is being selected or
        // unselected.
        lvNav?.setAnimation(R.raw.tab_nav)
        if (select) {
            ViewUtils3.show(lvNav)
            lvNav?.playAnimation()
            coinDot?.visibility = View.GONE
            // Selected text uses alpha 255; unselected text uses (0.6 * 255).toInt() = 153, the
            // same dimmed value that bindTabs applies at setup.
            tvCoinTip?.setTextColor(Color.argb((1 * 255).toInt(), 255, 255, 255))
        } else {
            lvNav?.pauseAnimation()
            ViewUtils3.hide(lvNav)
            coinDot?.visibility = View.VISIBLE
            tvCoinTip?.setTextColor(Color.argb((0.6 * 255).toInt(), 255, 255, 255))
        }

        if (select) {
            ActionRegistry.reporter.report(
                StringDecoder.decrypt(""),
                StringDecoder.decrypt(""),
                tab.text.toString(),
                ""
            )
        }
    }

    /**
     * 初始化ViewPager2
     */
    fun initPages() {
        val fragmentStateAdapter = object : FragmentStateAdapter(this) {
            override fun getItemCount(): Int {
                return tabTitles.size
            }

            override fun createFragment(position: Int): Fragment {
                // With fromArguments, position 0 and the other position differ only in the last
                // three arguments (3, false, true versus 2, true, true). Otherwise a page whose
                // title matches the decoded string gets CommonShowFragment.
                val fragment = if (fromArguments) {
                    if (position == 0) {
                        CommonClassifyFragment.newInstance(
                            StringDecoder.decrypt(""),
                            2,
                            56,
                            StringDecoder.decrypt(
                                ""
                            ),
                            3, false, true
                        )
                    } else {
                        CommonClassifyFragment.newInstance(
                            StringDecoder.decrypt(""),
                            2,
                            56,
                            StringDecoder.decrypt(
                                ""
                            ),
                            2, true, true
                        )
                    }
                } else {
                    if (tabTitles[position] == StringDecoder.decrypt("")) {
                        CommonShowFragment.newInstance(true)
                    } else {
                        CommonClassifyFragment.newInstance(
                            StringDecoder.decrypt(""),
                            1, 62, StringDecoder.decrypt(""), 1, false, false
                        )
                    }
                }
                fragment.let {
                    // The string taken from this fragment's own arguments falls back to "" when it
                    // is absent.
                    val bundle = it.arguments ?: Bundle()
                    bundle.putString(
                        StringDecoder.decrypt(""),
                        arguments?.getString(StringDecoder.decrypt("")) ?: ""
                    )
                }
                return fragment
            }
        }
        // The adapter and the tabs read the same list, so tab i and page i share the same title.
        bindTabs(tabTitles, fragmentStateAdapter)
    }

    fun readArguments() {
        // With no arguments, the flag is false and tabTitles is not replaced.
        fromArguments = arguments?.getBoolean(StringDecoder.decrypt("")) ?: false
        if (fromArguments) {
            tabTitles = defaultTabTitles
        }
    }

    fun bindTabs(titles: MutableList<String>, fragmentStateAdapter: FragmentStateAdapter) {

        // One tab is added for each title before the mediator attaches.
        titles.forEach { _ ->
            binding.bannerHostRef.addTab(binding.bannerHostRef.newTab())
        }
        binding.context.adapter = fragmentStateAdapter
        // Each tab gets the custom layout, its title as both text and tag, and dimmed text.
        // Position 0 is given the selected look directly.
        TabLayoutMediator(binding.bannerHostRef, binding.context) { tab, position ->
            tab.setCustomView(R.layout.custom_tab_layout_style1)
            val tvTitle = tab.customView?.findViewById<TextView>(R.id.tv_coin_tip)
            tvTitle?.text = titles[position]
            tab.tag = titles[position]
            tvTitle?.setTextColor(Color.argb((0.6 * 255).toInt(), 255, 255, 255))
            if (position == 0) {
                updateTabState(tab, true)
            }
        }.attach()

        binding.bannerHostRef.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab) {
                // A static flag on ThemeListFragment is set on every selection, before the tab's
                // state is updated.
                ThemeListFragment.forceRefresh = true
                updateTabState(tab, true)
            }

            override fun onTabUnselected(tab: TabLayout.Tab) {
                updateTabState(tab, false)
            }

            // Reselecting a tab leaves its state as it is.
            override fun onTabReselected(tab: TabLayout.Tab) {}
        })
        // The pager starts on the first page.
        binding.context.currentItem = 0
    }

    override fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?) {
        binding = FragmentCallShowTabBinding.inflate(layoutInflater, container, false)
    }

    override fun initViews() {
        // nothing
    }

    /**
     * The order matters. readArguments may swap the list, so it runs before reverse. reverse runs
     * before initPages so the adapter and the tabs see the final order. For example, [A, B]
     * becomes [B, A], so tab 0 shows B and createFragment(0) handles B.
     */
    override fun onLazyInit() {
        super.onLazyInit()
        readArguments()
        tabTitles.reverse()
        initPages()
        // Status bar padding is added to webViewRef only when isNameMissing() returns true.
        if (isNameMissing()) {
            ViewUtils4.applyStatusBarPadding(binding.webViewRef)
        }
    }

    companion object

}
