package com.calvevan.major.module.setting;

import android.app.Activity;

/** The settings page (listed among the pages whose stay AppQuitUtils reports). */
public class SettingActivity extends Activity {
}
