package com.calvevan.major.module.login;

import android.app.Activity;

/** The device-choice page of login (listed among the pages whose stay AppQuitUtils reports). */
public class SelectDeviceActivity extends Activity {
}
