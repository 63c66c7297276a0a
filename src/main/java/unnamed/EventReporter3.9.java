package unnamed;

import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Point;
import android.os.Build;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.WindowManager;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class EventReporter3 {

    public EventReporter3() {}

    public static void idle(AdPositionConfig config) {
        for (int i = 0; i < 10; i++) {}
    }

    public void reportEvent(String stringDecoder , JSONObject msgHash) {

        try {

            JSONObject payload = buildPayload(stringDecoder, msgHash);


            EventReporter4.getInstance(AppBootstrap.getAppContext()).sendRaw(stringDecoder, payload);


            if (stringDecoder.equals(StringDecoder.decrypt("")) || stringDecoder.equals(StringDecoder.decrypt(""))) {
                AnalyticsHub.getInstance().track(AppBootstrap.getAppContext(), stringDecoder, payload);
            }
        } catch (JSONException e) {

        }
        for (int i = 0; i < 10; i++) {}
    }


    public static class InstanceHolder {
        public static final EventReporter3 INSTANCE =  new EventReporter3();

        public static EventReporter3 getInstance() {
            EventReporter3 instance = INSTANCE;
            if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                System.out.println("i am a java");
            }
            return instance;
        }
    }

    public final Map<String, Object> createBaseParams() {

        Map<String, Object> set = new HashMap<String, Object>();


        set.put(StringDecoder.decrypt(""), StringDecoder.decrypt(""));

        set.put(StringDecoder.decrypt(""), StringDecoder.decrypt(""));


        String contactId = Build.VERSION.RELEASE == null ? StringDecoder.decrypt("") : Build.VERSION.RELEASE;
        set.put(StringDecoder.decrypt(""), contactId);
        set.put(StringDecoder.decrypt(""), contactId == null ? StringDecoder.decrypt("") : contactId);


        set.put(StringDecoder.decrypt(""), DeviceReportHelper.matchKnownManufacturer());
        set.put(StringDecoder.decrypt(""), DeviceReportHelper.matchKnownManufacturer());

        set.put(StringDecoder.decrypt(""), Build.BRAND);
        String pass = Build.MODEL;
        if (TextUtils.isEmpty(pass)) {
            set.put(StringDecoder.decrypt(""), StringDecoder.decrypt(""));
            set.put(StringDecoder.decrypt(""), StringDecoder.decrypt(""));
        } else {
            set.put(StringDecoder.decrypt(""), pass.trim());
            set.put(StringDecoder.decrypt(""), pass.trim());
        }

        try {
            PackageManager pm = AppBootstrap.getAppContext().getPackageManager();
            PackageInfo pInfo = pm.getPackageInfo(AppBootstrap.getAppContext().getPackageName(), 0);
            set.put(StringDecoder.decrypt(""), pInfo.versionName);
            set.put(StringDecoder.decrypt(""), pInfo.versionCode);
            set.put(StringDecoder.decrypt(""), pInfo.versionName);
        } catch (Exception e) {

        }


        DisplayMetrics metrics = AppBootstrap.getAppContext().getResources().getDisplayMetrics();
        int LeftW = metrics.widthPixels;
        int LeftH = metrics.heightPixels;

        try {
            WindowManager windowManager = (WindowManager) AppBootstrap.getAppContext().getSystemService(StringDecoder.decrypt(""));
            Display display = windowManager.getDefaultDisplay();
            int UNow = display.getRotation();
            // prefer the real screen size including system decorations
            if (Build.VERSION.SDK_INT >= 17) {
                Point point = new Point();
                display.getRealSize(point);
                LeftW = point.x;
                LeftH = point.y;
            }
            set.put(StringDecoder.decrypt(""), DeviceReportHelper.pickUnlessZeroOrTwo(UNow, LeftW, LeftH));
            set.put(StringDecoder.decrypt(""), DeviceReportHelper.pickIfZeroOrTwo(UNow, LeftW, LeftH));
            set.put(StringDecoder.decrypt(""), DeviceReportHelper.pickUnlessZeroOrTwo(UNow, LeftW, LeftH));
            set.put(StringDecoder.decrypt(""), DeviceReportHelper.pickIfZeroOrTwo(UNow, LeftW, LeftH));
        } catch (Exception e) {
            set.put(StringDecoder.decrypt(""), LeftW);
            set.put(StringDecoder.decrypt(""), LeftH);
            set.put(StringDecoder.decrypt(""), LeftW);
            set.put(StringDecoder.decrypt(""), LeftH);
        }

        set.put(StringDecoder.decrypt(""), AppBootstrap.getUserId());
        set.put(StringDecoder.decrypt(""), 30006);

        set.put(StringDecoder.decrypt(""), StringDecoder.decrypt(""));
        set.put(StringDecoder.decrypt(""), StringDecoder.decrypt(""));
        set.put(StringDecoder.decrypt(""), StringDecoder.decrypt(""));

        Map<String, Object> result = Collections.unmodifiableMap(set);
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
        }

        return result;
    }
}
