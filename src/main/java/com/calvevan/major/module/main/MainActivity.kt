package com.calvevan.major.module.main

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.calvevan.major.R

/** The launcher activity: the main screen that holds the tabs. */
class MainActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_main)
    }
}
