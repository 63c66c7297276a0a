package com.calvevan.major.module.notify

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.widget.ImageView
import androidx.appcompat.app.AppCompatActivity
import com.bumptech.glide.Glide
import com.calvevan.major.R
import unnamed.StringDecoder

/** The top push message: its image at the top of the screen; a tap closes it. */
class NotifyTopPushActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_notify_top_push)
        val image = findViewById<ImageView>(R.id.push_image)
        Glide.with(this).load(intent.getStringExtra(StringDecoder.decrypt(""))).into(image)
        image.setOnClickListener { finish() }
    }

    companion object {
        @JvmStatic
        fun createIntent(context: Context): Intent? = Intent(context, NotifyTopPushActivity::class.java)
    }
}
