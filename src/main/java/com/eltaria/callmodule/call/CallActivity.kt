package com.eltaria.callmodule.call

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.telecom.Call
import android.telecom.VideoProfile
import android.text.format.DateUtils
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.appcompat.app.AppCompatActivity
import com.eltaria.callmodule.databinding.ActivityCallBinding
import unnamed.ThemeRepository

// The incoming-call screen: the current theme's video (or picture) behind the caller, answer and reject.
class CallActivity : AppCompatActivity() {
    lateinit var binding: ActivityCallBinding
    lateinit var callView: CallView
    var idleView: IdleView? = null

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
        call?.registerCallback(object : Call.Callback() {
            override fun onStateChanged(call: Call, state: Int) {
                if (state == Call.STATE_DISCONNECTED && !isFinishing) showIdleView(call)
            }
        })
    }

    /** When the call has ended: the idle view with the number and the call's length; call back, text, or close. */
    fun showIdleView(call: Call) {
        val number = call.details?.handle?.schemeSpecificPart
        val connected = call.details?.connectTimeMillis ?: 0L
        idleView = IdleView(this)
        idleView!!.phoneNumberText.text = number
        if (connected > 0) idleView!!.callTimeText.text = DateUtils.formatElapsedTime((System.currentTimeMillis() - connected) / 1000)
        idleView!!.setOnUserActionListener(object : IdleView.OnUserActionListener {
            override fun onCloseClick() = finish()

            override fun onCallClick() {
                startActivity(Intent(Intent.ACTION_DIAL, Uri.fromParts("tel", number, null)))
                finish()
            }

            override fun onSmsClick() {
                startActivity(Intent(Intent.ACTION_SENDTO, Uri.fromParts("smsto", number, null)))
                finish()
            }

            override fun onAdClick() {}
        })
        binding.root.removeAllViews()
        binding.root.addView(idleView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
    }
}
