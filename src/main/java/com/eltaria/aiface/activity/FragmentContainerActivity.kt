/*
 * Hosts one of five fragments in R.id.fl_container, picked by the string fragmentType. ARouter's
 * generated syringe fills fragmentType and fragmentArg from the intent's extras before initData
 * runs. initData maps the type to a new fragment and swaps it into the container. Only the
 * template-category fragment receives fragmentArg, as a String argument. An unknown type leaves
 * the container empty, and tapping the context view always closes the activity.
 */
package com.eltaria.aiface.activity

import android.os.Bundle
import android.view.LayoutInflater
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.blizzard.tool.base.activity.AbstractActivity
import com.eltaria.aiface.R
import com.eltaria.aiface.databinding.ActivityFragmentContainerBinding
import com.eltaria.aiface.fragment.BeautyFragment
import com.eltaria.aiface.fragment.ChangeAgeFragment
import com.eltaria.aiface.fragment.ChangeHairFragment
import com.eltaria.aiface.fragment.FixPictureFragment
import com.eltaria.aiface.fragment.TemplateCategoryFragment
import kotlin.jvm.JvmField
import unnamed.StatusBarUtils
import unnamed.StringHelper

@Route(path = "/aiface/FragmentContainerActivity")
class FragmentContainerActivity : AbstractActivity<ActivityFragmentContainerBinding>() {

    /**
     * Stays at its initial value when the intent has no matching extra, which then falls to the
     * else branch in initData.
     */
    @JvmField
    @Autowired
    var fragmentType: String = StringHelper.decode("")

    /**
     * An empty string is forwarded as-is to the template-category fragment.
     */
    @JvmField
    @Autowired
    var fragmentArg: String = ""


    override fun initView() {
        StatusBarUtils.setLightStatusBar(this, false)
    }

    override fun inflateBinding(inflater: LayoutInflater): ActivityFragmentContainerBinding {
        return ActivityFragmentContainerBinding.inflate(inflater)
    }

    override fun initData() {
        // Each branch is selected by the hash of its type name, then confirmed by comparing the name
        val f = when (fragmentType.hashCode()) {
            // A type whose hash matches a case but whose text differs still yields null, so hash
            // collisions cannot pick the wrong fragment.
            821782 -> if (fragmentType == StringHelper.decode("")) {
                StringHelper.decode("")
                StringHelper.decode("") + fragmentArg
                val arg = fragmentArg
                // The Bundle is attached before the fragment is added, so the fragment can read
                // the argument from its own arguments.
                TemplateCategoryFragment().apply {
                    val bd = Bundle()
                    bd.putString(StringHelper.decode(""), arg)
                    this.arguments = bd
                }
            } else null
            25137340 -> if (fragmentType == StringHelper.decode("")) {
                ChangeHairFragment()
            } else null
            664674202 -> if (fragmentType == StringHelper.decode("")) {
                ChangeAgeFragment()
            } else null
            692610967 -> if (fragmentType == StringHelper.decode("")) {
                BeautyFragment()
            } else null
            893633695 -> if (fragmentType == StringHelper.decode("")) {
                FixPictureFragment()
            } else null
            else -> {
                // With an unrecognised type no transaction is made, and the activity shows only
                // its own layout.
                null
            }
        }
        // commitAllowingStateLoss does not throw if the state is already saved, but the
        // replacement may then be lost when the activity is restored.
        f?.let {
            supportFragmentManager.beginTransaction()
                .replace(R.id.fl_container, it).commitAllowingStateLoss()
        }

        binding.context.setOnClickListener {
            finish()
        }
    }

    companion object
}
