package com.eltaria.callmodule.call

import android.os.Bundle
import android.telecom.VideoProfile
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.appcompat.app.AppCompatActivity
import com.eltaria.callmodule.databinding.ActivityCallBinding
import unnamed.ThemeRepository

// The incoming-call screen: the current theme's video (or picture) behind the caller, answer and reject.
class CallActivity : AppCompatActivity() {
    lateinit var binding: ActivityCallBinding
    lateinit var callView: CallView

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityCallBinding().apply { rootView = LinearLayout(this@CallActivity) }
        setContentView(binding.root)
        val call = CallShowInCallService.current
        val theme = ThemeRepository.findCurrentTheme()
        callView = CallView(this)
        if (theme != null && theme.isVideo() && theme.videoUrl.isNotEmpty()) {
            callView.setType(0)
            callView.setVideoSource(theme.videoUrl)
        } else {
            callView.setType(1)
            callView.setVideoSource(theme?.imageUrl)
        }
        callView.setPhoneNumber(call?.details?.handle?.schemeSpecificPart)
        callView.setOnUserActionListener(object : CallView.OnUserActionListener {
            override fun onReject() {
                call?.reject(false, null)
                finish()
            }

            override fun onAccept() {
                call?.answer(VideoProfile.STATE_AUDIO_ONLY)
            }
        })
        binding.root.addView(callView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
    }
}
