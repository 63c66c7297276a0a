package com.calvevan.major.module.main

import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import com.calvevan.major.R
import com.calvevan.major.module.main.bean.MainTabBean
import com.google.android.material.tabs.TabLayout
import unnamed.MainTabManager
import unnamed.PrivacyDialogLauncher
import unnamed.StringDecoder
import unnamed.TabStateListener

/** The launcher activity: the privacy agreement at first start, then the main tabs from the server's tab config. */
class MainActivity : AppCompatActivity(), TabStateListener {
    lateinit var tabManager: MainTabManager
    var tabFragments: List<Fragment> = emptyList()
    private lateinit var tabs: TabLayout
    private lateinit var floatView: TextView

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_main)
        tabs = findViewById(R.id.main_tabs)
        floatView = findViewById(R.id.main_float)
        tabManager = MainTabManager(this, this)
        tabs.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab) = showTab(tab.position)
            override fun onTabUnselected(tab: TabLayout.Tab) {}
            override fun onTabReselected(tab: TabLayout.Tab) {}
        })
        if (PrivacyDialogLauncher.isAgreed()) {
            tabManager.ensureInitialized()
        } else {
            PrivacyDialogLauncher.showPrivacyDialog(supportFragmentManager) { agreed ->
                if (agreed) tabManager.ensureInitialized() else finish()
            }
        }
    }

    override fun onDestroy() {
        tabManager.destroy()
        super.onDestroy()
    }

    override fun onTabsLoaded(tabList: List<MainTabBean>, hasTabs: Boolean) {
        tabFragments = tabManager.createTabFragments(tabList) ?: return
        tabs.removeAllTabs()
        for (fragment in tabFragments) {
            // MainTabManager puts the tab's title last under the key it keeps it by
            tabs.addTab(tabs.newTab().setText(fragment.arguments?.getString(StringDecoder.decrypt(""))), false)
        }
        tabs.getTabAt(0)?.select()
    }

    private fun showTab(position: Int) {
        supportFragmentManager.beginTransaction().replace(R.id.main_content, tabFragments[position]).commitNow()
        floatView.bringToFront()
        tabManager.updateTabSelection(position)
    }

    override fun showFloatTimes(times: Int) {
        floatView.text = times.toString()
        floatView.visibility = View.VISIBLE
    }

    override fun setFloatVisible(visible: Boolean) {
        floatView.visibility = if (visible) View.VISIBLE else View.GONE
    }

    override fun onGuideStart() {
    }
}
