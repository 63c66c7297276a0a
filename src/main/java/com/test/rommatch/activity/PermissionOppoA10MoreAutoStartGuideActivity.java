/*
 * Shows three HTML-formatted auto-start tips, with the app's label filled into the third, and
 * moves its own task to the front 500 ms after creation. launch opens the screen in a new task and
 * stores the given type in the static guideType. A click handled by onClick finishes the screen.
 */
package com.test.rommatch.activity;

import android.animation.ObjectAnimator;
import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.text.HtmlCompat;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.test.rommatch.R;

import java.util.ArrayList;
import java.util.List;

import unnamed.AppInfoUtils;
import unnamed.MainThreadPoster;
import unnamed.StringDecoder;

public class PermissionOppoA10MoreAutoStartGuideActivity extends AppCompatActivity {

    /**
     * Being static, it is shared by every instance. It starts at 1 and is replaced on each launch
     * call, after startActivity has already been called.
     */
    public static int guideType = 1;
    public Handler handler = new Handler();
    public List<ObjectAnimator> animators = new ArrayList<>(10);
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The label is looked up before the layout is set and is passed as the format argument of
        // oppoa10_start_3.
        String appLabel = AppInfoUtils.getAppLabel(getApplicationContext(), getPackageName());
        setContentView(R.layout.activity_permission_open_oppo_a10_autostart_guide1);
        TextView tipsTv1 = (TextView) findViewById(R.id.tips_tv1);
        tipsTv1.setText(HtmlCompat.fromHtml(getString(R.string.oppoa10_start_1), HtmlCompat.FROM_HTML_MODE_LEGACY));
        TextView tipsTv2 = (TextView) findViewById(R.id.tips_tv2);
        tipsTv2.setText(HtmlCompat.fromHtml(getString(R.string.oppoa10_start_2), HtmlCompat.FROM_HTML_MODE_LEGACY));
        TextView tipsTv3 = (TextView) findViewById(R.id.tips_tv3);
        tipsTv3.setText(HtmlCompat.fromHtml(getString(R.string.oppoa10_start_3, appLabel), HtmlCompat.FROM_HTML_MODE_LEGACY));

        int taskId = getTaskId();
        // The move is posted through MainThreadPoster rather than the handler field, and the task
        // id is read before posting.
        MainThreadPoster.postDelayed(() -> {
            bringTaskToFront(taskId);
        }, 500);
    }

    /**
     * Any failure in the service lookup, the cast or the move is swallowed.
     */
    private void bringTaskToFront(int taskId) {
        try {
            ActivityManager am = (ActivityManager) getSystemService(StringDecoder.decrypt(""));
            am.moveTaskToFront(taskId, 0);
        } catch (Exception ignore) {

        }
    }

    public static void launch(Context context, int type) {
        Intent intent = new Intent(context, PermissionOppoA10MoreAutoStartGuideActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
        guideType = type;
    }

    @SensorsDataInstrumented
    public void onClick(View view) {
        // The screen closes first, and then the click is reported to the Sensors Data tracker.
        finish();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

}
