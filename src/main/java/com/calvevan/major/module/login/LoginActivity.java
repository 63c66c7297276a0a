package com.calvevan.major.module.login;

import android.app.Activity;

/** The login page (listed among the pages whose stay AppQuitUtils reports). */
public class LoginActivity extends Activity {
}
