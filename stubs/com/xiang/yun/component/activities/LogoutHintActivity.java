// Stand-in for the maker's logout hint page: a plain page telling the user the account is logged out.
package com.xiang.yun.component.activities;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

public class LogoutHintActivity extends Activity {
    public static void start(Context context) {
        Intent intent = new Intent(context, LogoutHintActivity.class);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TextView text = new TextView(this);
        text.setText("Logged out");
        setContentView(text);
    }
}
