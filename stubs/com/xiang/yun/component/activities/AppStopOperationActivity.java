// Stand-in for the maker's "app stopped operating" page: a blank page the launch controller opens when the server stops the app.
package com.xiang.yun.component.activities;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

public class AppStopOperationActivity extends Activity {
    public static void start(Context context) {
        Intent intent = new Intent(context, AppStopOperationActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }
}
