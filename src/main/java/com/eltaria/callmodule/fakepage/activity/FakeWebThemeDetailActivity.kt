/*
 * Detail page reached through a routing path. Its @Autowired fields are filled by the matching
 * injector's inject, and any extra that is absent keeps the default declared here. initViews turns
 * those fields into a ThemeData. It then passes that data, source and the two page sizes to
 * FakeWebThemeDetailFragment, and commits the fragment synchronously.
 */
package com.eltaria.callmodule.fakepage.activity

import android.view.LayoutInflater
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.blizzard.tool.base.activity.AbstractActivity
import com.eltaria.callmodule.R
import com.eltaria.callmodule.data.model.ThemeData
import com.eltaria.callmodule.databinding.ActivityFakeWebThemeDetailBinding
import com.eltaria.callmodule.fakepage.fragment.FakeWebThemeDetailFragment
import kotlin.jvm.JvmField
import unnamed.StatusBarUtils
import unnamed.StringDecoder

@Route(path = "/fakepage/FakeWebThemeDetailActivity")
class FakeWebThemeDetailActivity : AbstractActivity<ActivityFakeWebThemeDetailBinding>() {

    /**
     * Stays -1 when no id extra arrives. buildThemeData then turns it into the id string "-1".
     */
    @Autowired
    @JvmField
    var themeId: Long = -1L
    @Autowired
    @JvmField
    var title: String = ""
    @Autowired
    @JvmField
    var videoUrl: String = ""
    @Autowired
    @JvmField
    var coverUrl: String = ""
    @Autowired
    @JvmField
    var source: String = ""
    /**
     * If the intent has no such extras, these defaults go straight to the fragment.
     */
    @Autowired
    @JvmField
    var pageWidth: Int = 264
    @Autowired
    @JvmField
    var pageHeight: Int = 52

    override fun initData() {}

    override fun inflateBinding(inflater: LayoutInflater): ActivityFakeWebThemeDetailBinding {
        return ActivityFakeWebThemeDetailBinding.inflate(inflater)
    }

    /**
     * The id is the decimal text of themeId, for example 42L becomes "42". isTheme and type are
     * always true and 1, whatever the intent carried.
     */
    fun buildThemeData(): ThemeData = ThemeData().apply {
        this.id = themeId.toString()
        this.isTheme = true
        this.title = this@FakeWebThemeDetailActivity.title
        this.type = 1
        this.videoUrl = this@FakeWebThemeDetailActivity.videoUrl
        this.detailCoverUrl = this@FakeWebThemeDetailActivity.coverUrl
    }

    override fun initViews() {
        StatusBarUtils.setFakeStatusBar(this, false)
        binding.ivBack.setOnClickListener { finish() }
        // commitNow runs the transaction synchronously, so the fragment is attached before
        // initViews returns.
        supportFragmentManager.beginTransaction()
            .add(
                R.id.fl_container,
                FakeWebThemeDetailFragment.newInstance(buildThemeData(), source, pageWidth, pageHeight),
                StringDecoder.decrypt("")
            )
            .commitNow()
    }
}
