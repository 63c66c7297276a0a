/*
 * Shows wallpaper categories as a tab strip bound to a ViewPager2, with each tab drawing its
 * category's name, its background image and a stroke that marks selection. setupWithPager
 * registers the internal selection listener, records the initially selected index and preloads
 * backgrounds before the mediator builds the tabs. The mediator callback stores each category in
 * its tab's tag, and later re-renders on select and unselect read it back from there. Outside
 * callers see selection changes through the listener passed to setOnTabSelectListener.
 */
package com.eltaria.callmodule.ui.view

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.widget.ImageView
import android.widget.TextView

import androidx.viewpager2.widget.ViewPager2

import com.bumptech.glide.Glide
import com.eltaria.callmodule.R
import com.eltaria.callmodule.data.model.WallPaperCategoryBean
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator


class CategoryTabView: TabLayout {

    private var selectListener: OnTabSelectedListener? = null
    /**
     * Read only when the mediator first builds the tabs, so it decides which tab starts with the
     * selected stroke; for example, an index of 2 draws tab 2 as selected and every other tab as
     * unselected.
     */
    private var selectedPosition:Int = 0


    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet) : super(context, attrs)
    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    )

    // Keep parent containers from intercepting swipes on the tab strip
    override fun dispatchTouchEvent(ev: MotionEvent?): Boolean {
        parent.requestDisallowInterceptTouchEvent(true)
        return super.dispatchTouchEvent(ev)
    }

    /**
     * Invoked from the internal listener at event time, so it can be set before or after
     * setupWithPager; while it is null, events are dropped.
     */
    fun setOnTabSelectListener(listener: OnTabSelectedListener) {
        selectListener = listener
    }

    /**
     * Glide preload only fetches each image into its cache, so renderTab's later loads of the same
     * URLs can be served from it.
     */
    private fun preloadBackgrounds(categories: List<WallPaperCategoryBean>) {
        categories.forEach {
            Glide.with(context).load(it.backgroundUrl).preload()
        }
    }

    /**
     * Relies on the tag stored by the mediator callback; if a tab's tag is not a
     * WallPaperCategoryBean, the cast throws.
     */
    private fun setTabSelected(tab: Tab?, select: Boolean) {
        tab?.apply {
            renderTab(tab, tag as WallPaperCategoryBean, select)
        }
    }

    /**
     * Each call registers another listener, so repeated setupWithPager calls deliver every
     * selection event more than once.
     */
    private fun addTabListener() {
        addOnTabSelectedListener(object : OnTabSelectedListener {
            // A reselect is forwarded as a selection
            override fun onTabReselected(tab: Tab?) {
                selectListener?.onTabSelected(tab)
            }

            override fun onTabSelected(tab: Tab?) {
                setTabSelected(tab, true)
                selectListener?.onTabSelected(tab)
            }

            override fun onTabUnselected(tab: Tab?) {
                setTabSelected(tab, false)
                selectListener?.onTabUnselected(tab)
            }
        })
    }

    fun setupWithPager(pager: ViewPager2, categories: List<WallPaperCategoryBean>,index:Int) {
        addTabListener()
        selectedPosition = index
        preloadBackgrounds(categories)
        // With autoRefresh set to true, the tabs are rebuilt when the pager adapter's data
        // changes; with smoothScroll set to false, tab clicks jump to their page without
        // animating.
        TabLayoutMediator(
            this,
            pager,
            true,
            false,
            fun(tab: Tab, position: Int) {
                // Assumes categories holds at least as many entries as the pager adapter has
                // items; otherwise this indexing throws.
                val item = categories[position]
                tab.setCustomView(R.layout.layout_category_tab)
                tab.tag = item
                renderTab(tab, item, position == selectedPosition)
            }).attach()
    }

    /**
     * Looks up the child views inside the inflated custom layout, and any that are missing are
     * skipped through the safe calls.
     */
    private fun renderTab(tab: Tab?, item: WallPaperCategoryBean, selected: Boolean) {
        tab?.apply {
            val edgeSpace = context.resources.getDimensionPixelOffset(R.dimen.base_dp_12)
            val nameView = customView?.findViewById<TextView>(R.id.tv_name)
            val backgroundView = customView?.findViewById<ImageView>(R.id.iv_background)
            val strokeView = customView?.findViewById<CategoryStrokeView>(R.id.iv_stroke)
            strokeView?.setSelect(selected)
            backgroundView?.apply {
                Glide.with(this@CategoryTabView.context).load(item.backgroundUrl).into(backgroundView)
            }
            nameView?.text = item.name
            // Only the first tab gets a leading inset
            if(position == 0){
                customView?.setPadding(edgeSpace,0,0,0)
            }
        }
    }
}
