/*
 * Lazily created, process-wide reporter that sends JSON payloads through a ReportClient.
 * getInstance builds the single instance with double-checked locking, and the instance keeps the
 * application context. report wraps a string in a one-field JSON object and sends it. Around that
 * send it posts EventCode 1 to the default EventBus before the request, 2 on a response and 3 on
 * an error. sendRaw forwards a ready-built object to a given URL.
 */
package unnamed;

import android.content.Context;
import android.os.Build;

import com.android.volley.Response;
import com.android.volley.VolleyError;

import org.json.JSONException;
import org.json.JSONObject;

public class EventReporter4 {

    /**
     * Volatile, so the double-checked locking in getInstance gives other threads a fully
     * constructed reporter.
     */
    public static volatile EventReporter4 instance;
    public ReportClient client;
    public Context appContext;


    public EventReporter4(Context context) {
        // Holds the application context rather than the passed one, so a caller such as an
        // Activity is not kept alive by the singleton.
        this.appContext = context.getApplicationContext();
        client = new ReportClient(context);
    }

    /**
     * Only the first call's context is used, and later calls get the same instance whatever
     * context they pass.
     */
    public static EventReporter4 getInstance(Context context) {
        if (instance == null) {
            synchronized (EventReporter4.class) {
                // The second null check inside the lock stops two threads that both passed the
                // first check from each creating a reporter.
                if (instance == null) {
                    instance = new EventReporter4(context);
                }
            }
        }
        EventReporter4 reporter = instance;
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
        return reporter;
    }

    public static final String blankKey = StringCipher.decrypt("");


    public void sendRaw(String url, JSONObject json){
        client.sendRaw(url, json);
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
   }


    public void report(String s) {
        // Subscribers get code 1 before the payload is built, even when building it then fails.
        org.greenrobot.eventbus.EventBus.getDefault().post(new EventCode(1));

        JSONObject json = new JSONObject();
        try {
            // If put throws JSONException, no request is sent, so neither code 2 nor code 3 is
            // posted.
            json.put(StringCipher.decrypt(""), s);

        client.request(json, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject jsonObject) {
                org.greenrobot.eventbus.EventBus.getDefault().post(new EventCode(2));
                if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                    System.out.println("i am a java");
                }

            }
        }, new Response.ErrorListener() {

            @Override
            public void onErrorResponse(VolleyError volleyError) {
                org.greenrobot.eventbus.EventBus.getDefault().post(new EventCode(3));
                for (int i = 0; i < 10; i++) {}

            }
        });
        } catch (JSONException e) {
            e.printStackTrace();
        }
        if (Build.BRAND.equals("noah")) {
            if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                System.out.println("code to eat roast chicken");
            }
        }

    }
}
