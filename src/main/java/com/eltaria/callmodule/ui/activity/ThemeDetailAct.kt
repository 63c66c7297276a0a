/*
 * Shows one theme in a ThemeShowFragment built from the launching intent's extras. onCreateContent
 * first calls readExtras, which sets the content view and copies the extras into the public
 * fields. It then adds the fragment using those values, so readExtras must run first. It also
 * registers the activity with ActionRegistry and subscribes to an EventBus2 event that closes it.
 * onDestroy posts events to EventBus2 and sets an event state.
 */
package com.eltaria.callmodule.ui.activity

import android.content.Intent
import android.os.Bundle
import com.eltaria.callmodule.R
import com.eltaria.callmodule.databinding.ActivityThemeDetailBinding
import com.eltaria.callmodule.ui.fragment.ThemeShowFragment
import unnamed.ActionRegistry
import unnamed.AdManager3
import unnamed.EventBus2
import unnamed.StringDecoder

class ThemeDetailAct : SimpleActivity<ActivityThemeDetailBinding>(R.layout.activity_theme_detail) {

    /**
     * When the intent has no extras, the apply block is skipped and every field keeps its default
     * shown here.
     */
    @JvmField
    var themeIdText = ""
    @JvmField
    var themeSource = ""
    @JvmField
    var spanCount = 1
    @JvmField
    var pageSize = 1
    @JvmField
    var title = ""
    @JvmField
    var thumbnailUrl = ""
    @JvmField
    var previewUrl = ""
    @JvmField
    var extraData = ""
    @JvmField
    var isLocked = false
    @JvmField
    var themeId = 0
    @JvmField
    var isPreview = false
    @JvmField
    var isFromCall = false

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (supportFragmentManager.fragments.isNotEmpty()) {
            // Passes the result to every attached fragment, so the hosted ThemeShowFragment
            // receives it too.
            for (fragment in supportFragmentManager.fragments) {
                fragment.onActivityResult(requestCode, resultCode, data)
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus2.postEvent(StringDecoder.decrypt(""), "")
        EventBus2.setEventState(StringDecoder.decrypt(""), 1)
        // The extra event is posted only when lastErrorCode is 3 or more; for example, 2 skips it.
        if (AdManager3.lastErrorCode >= 3) {
            EventBus2.postEvent(StringDecoder.decrypt(""), "")
        }
    }

    override fun onCreateContent(savedInstanceState: Bundle?) {
        readExtras()
        ActionRegistry.register(StringDecoder.decrypt(""), this)
        // Commits synchronously and without an exception if state was already saved, so the
        // fragment is attached before the subscription below.
        supportFragmentManager.beginTransaction().add(
            R.id.fc_container,
            ThemeShowFragment.newInstance(
                themeIdText,
                themeId,
                themeSource,
                spanCount,
                pageSize,
                title,
                thumbnailUrl,
                previewUrl,
                isLocked,
                isPreview,
                isFromCall,
                extraData
            )
        ).commitNowAllowingStateLoss()
        EventBus2.subscribe<String>(StringDecoder.decrypt(""), this, ::exitOnCallback)
    }

    /**
     * The package name is ignored, so any payload on this event finishes the activity.
     */
    private fun exitOnCallback(callingPackageName: String) {
        finish()
    }

    fun readExtras() {
        val binding = ActivityThemeDetailBinding.inflate(layoutInflater)
        bindViews(binding)
        setContentView(binding.root)
        intent.extras?.apply {
            themeIdText = getString(StringDecoder.decrypt(""), "").also {
                themeSource = getString(StringDecoder.decrypt(""), "")
            }
            // Fall back to the numeric id when no text id was passed
            if (themeIdText.isBlank()) {
                // With a blank text id and a numeric extra of 42, themeIdText becomes "42"; if
                // both are absent it becomes "0".
                themeIdText = getInt(StringDecoder.decrypt(""), 0).toString()
            }
            themeId = getInt(StringDecoder.decrypt(""), 0)
            spanCount = getInt(StringDecoder.decrypt(""), 1)
            pageSize = getInt(StringDecoder.decrypt(""), 1)
            // Unlike the other strings, the title's default comes from StringDecoder rather than
            // an empty literal.
            title = getString(StringDecoder.decrypt(""), StringDecoder.decrypt(""))
            thumbnailUrl = getString(StringDecoder.decrypt(""), "")
            previewUrl = getString(StringDecoder.decrypt(""), "")
            extraData = getString(StringDecoder.decrypt(""), "")
            isLocked = getBoolean(StringDecoder.decrypt(""), false)
            isFromCall = getBoolean(StringDecoder.decrypt(""), false)
            isPreview = getBoolean(StringDecoder.decrypt(""), false)
        }
    }
}
