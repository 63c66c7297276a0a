/*
 * Turns a TabLayout into category tabs bound to a ViewPager2. setupWithPager registers an internal
 * selection listener, then a TabLayoutMediator inflates a custom tab layout per page and tags each
 * tab with its category bean. On selection changes the listener restyles the affected tab from
 * that tag and forwards the event to an optional external listener. selectedPosition is shared
 * between setup and the listener, so the first styling pass highlights selectPos.
 */
package com.eltaria.aiface.view

import android.content.Context
import android.graphics.Color
import android.graphics.Typeface
import android.util.AttributeSet
import android.util.TypedValue.COMPLEX_UNIT_DIP
import android.view.View
import android.widget.TextView
import androidx.viewpager2.widget.ViewPager2
import com.eltaria.aiface.R
import com.eltaria.aiface.bean.AIFaceCategoryBean
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented
import unnamed.StringDecoder
import unnamed.collapse
import unnamed.hide
import unnamed.show

class TemplateCategoryTabView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : TabLayout(context, attrs) {

    private val normalTextColor = Color.parseColor(StringDecoder.decode(""))
    private val selectedTextColor = Color.parseColor(StringDecoder.decode(""))

    private var selectedPosition = 0
    /**
     * Receives unselect and select events after the tab has been restyled; reselect events also
     * arrive as onTabSelected.
     */
    var mOnTabSelectedListener: OnTabSelectedListener? = null

    private fun getLayoutId() = R.layout.view_template_tab

    fun setOnTabSelectListener(listener: OnTabSelectedListener) {
        mOnTabSelectedListener = listener
    }

    /**
     * Each call adds a new listener, so calling setupWithPager twice makes every tab event run
     * twice.
     */
    private fun initTabListener() {
        addOnTabSelectedListener(object : OnTabSelectedListener{
            override fun onTabUnselected(tab: Tab?) {
                updateTab(tab,false)
                mOnTabSelectedListener?.onTabUnselected(tab)
            }



            override fun onTabReselected(tab: Tab?) {
                mOnTabSelectedListener?.onTabSelected(tab)
            }

            @SensorsDataInstrumented
            override fun onTabSelected(tab: Tab?) {
                // A null tab falls back to position 0.
                selectedPosition = tab?.position?:0
                updateTab(tab,true)
                mOnTabSelectedListener?.onTabSelected(tab)
                // Reported to the analytics helper only after styling and forwarding are done.
                SensorsDataAutoTrackHelper.trackTabLayoutSelected(this, tab)
            }
        })
    }

    private fun updateTabStyle(tab: Tab?, bean: AIFaceCategoryBean, isSelected: Boolean) {
        // Every lookup is nullable, so a custom layout lacking any of these ids is skipped piece
        // by piece instead of failing.
        tab ?: return

        val itemTextView: TextView? = tab.customView?.findViewById(R.id.tab_name)
        val topSpaceView: View? = tab.customView?.findViewById(R.id.view_top_space)
        val thumbView: View? = tab.customView?.findViewById(R.id.ll_thumb)
        if (isSelected) {
            itemTextView?.setTextColor(selectedTextColor)
            itemTextView?.setTextSize(COMPLEX_UNIT_DIP, 20f)
            itemTextView?.typeface = Typeface.defaultFromStyle(Typeface.BOLD)

            thumbView?.show()
            // Selected tabs show the thumb and drop the top spacer; unselected tabs reverse both,
            // trading the thumb's room for spacing.
            topSpaceView?.collapse()
        } else {
            itemTextView?.setTextColor(normalTextColor)
            itemTextView?.setTextSize(COMPLEX_UNIT_DIP, 16f)
            itemTextView?.typeface = Typeface.defaultFromStyle(Typeface.NORMAL)

            thumbView?.hide()
            topSpaceView?.show()
        }
        // The label is set on every restyle, so the mediator's first styling pass also fills in
        // the name.
        itemTextView?.text = bean.name
    }

    fun setupWithPager(pager: ViewPager2, categoryList: List<AIFaceCategoryBean>, selectPos: Int) {
        initTabListener()
        selectedPosition = selectPos
        // autoRefresh and smoothScroll are both true, so tabs are rebuilt and the lambda reruns
        // when the pager's adapter data changes.
        TabLayoutMediator(
            this, pager, true,true
        ) { tab: Tab, position: Int ->
            val category = categoryList[position]

            tab.setCustomView(getLayoutId())
            // The tag is what updateTab later reads back to restyle this tab.
            tab.tag = category
            updateTabStyle(tab, category, position == selectedPosition)
        }.attach()
    }

    private fun updateTab(tab: Tab?, selected: Boolean) {
        tab?.let {
            updateTabStyle(
                it, it.tag as AIFaceCategoryBean, selected
            )
        }

    }

}
