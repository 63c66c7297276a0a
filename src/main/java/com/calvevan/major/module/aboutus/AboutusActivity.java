package com.calvevan.major.module.aboutus;

import android.app.Activity;

/** The about page (listed among the pages whose stay AppQuitUtils reports). */
public class AboutusActivity extends Activity {
}
