package com.test.rommatch.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.test.rommatch.R;

import unnamed.AppInfoUtils;

/** The auto-start guide for HarmonyOS builds: shows which app to switch on over the settings page. */
public class HosAutoStartGuideActivity extends AppCompatActivity {

    public static int guideType = 1;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_permission_hos_autostart_guide);
        ((TextView) findViewById(R.id.tips_tv1)).setText(AppInfoUtils.getAppLabel(getApplicationContext(), getPackageName()));
        findViewById(R.id.root).setOnClickListener(v -> finish());
    }

    public static void launch(Context context, int type) {
        guideType = type;
        Intent intent = new Intent(context, HosAutoStartGuideActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }
}
