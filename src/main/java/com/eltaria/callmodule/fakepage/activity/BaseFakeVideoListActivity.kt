/*
 * Base activity for the video list screens. A subclass supplies the fragment and can override the
 * back icon and its gravity. initViews sets the status bar and makes the back button call finish.
 * It adds the fragment into R.id.container, then applies the icon. The gravity is set only when
 * the button sits in a FrameLayout.
 */
package com.eltaria.callmodule.fakepage.activity

import android.view.Gravity
import android.view.LayoutInflater
import android.widget.FrameLayout
import com.blizzard.tool.base.activity.AbstractActivity
import com.eltaria.callmodule.R
import com.eltaria.callmodule.databinding.ActivityBaseFakeVideoListBinding
import com.eltaria.callmodule.fakepage.fragment.BaseFakeVideoListFragment
import unnamed.StatusBarUtils

/**
 * Shows the fragment from [createFragment] below a back button.
 */
abstract class BaseFakeVideoListActivity : AbstractActivity<ActivityBaseFakeVideoListBinding>() {

    override fun initData() {

    }

    override fun initViews() {
        StatusBarUtils.setFakeStatusBar(this, true)
        binding.ivBack.setOnClickListener {
            finish()
        }
        // commit() is asynchronous, so the fragment is attached after initViews returns, not
        // during it.
        supportFragmentManager.beginTransaction()
            .add(R.id.container, createFragment())
            .commit()

        // 根据布局自行设置返回按钮所使用的icon
        val backIconRes = getBackIconRes()
        binding.ivBack.setImageResource(backIconRes)
        val layoutParams = binding.ivBack.layoutParams
        // Other layout param types keep their gravity. Assigning layoutParams back makes the view
        // request a new layout.
        layoutParams?.apply {
            if (this is FrameLayout.LayoutParams) {
                this@apply.gravity = getGravity()
            }
            binding.ivBack.layoutParams = this
        }
    }

    override fun inflateBinding(inflater: LayoutInflater): ActivityBaseFakeVideoListBinding {
        return ActivityBaseFakeVideoListBinding.inflate(inflater)
    }

    open fun getBackIconRes(): Int {
        return R.drawable.icon_common_back_white
    }

    open fun getGravity(): Int {
        return Gravity.START
    }

    abstract fun createFragment(): BaseFakeVideoListFragment<*>
}
