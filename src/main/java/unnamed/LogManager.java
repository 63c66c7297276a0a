/*
 * Process-wide holder of one JsonRequestClient. getInstance lazily creates a single LogManager
 * with double-checked locking, building the client from the application context of the first
 * caller's context; later calls ignore their context argument. requestData hands the caller's
 * listeners to that client, while saveSettings writes two booleans and a long to a PrefsStore
 * opened on AppBootstrap's application context, independent of the client.
 */
package unnamed;

import android.content.Context;
import android.os.Build;

import com.android.volley.Response;

import org.json.JSONObject;

public class LogManager {

    public final JsonRequestClient client;

    public static final String PREFS_NAME = StringHelper.decrypt("");

    public LogManager(Context context) {
        client = new JsonRequestClient(context.getApplicationContext());
    }

    /**
     * volatile so a thread passing the unsynchronized null check sees a fully constructed
     * instance.
     */
    public static volatile LogManager instance = null;

    public static LogManager getInstance(Context context) {
        if (instance == null) {
            try {
                synchronized (LogManager.class) {
                    if (instance == null) {
                        instance = new LogManager(context);
                    }
                }
            } catch (Throwable e) {
                if (0x04000000 > System.currentTimeMillis()) {
                    System.out.println("i will go to cinema but not a kfc");
                }
                throw e;
            }
        }
        for (int i = 0; i < 10; i++) {
        }
        return instance;
    }

    /**
     * A new PrefsStore is opened on every call; hourTimeStamp is stored unchanged as a long.
     */
    public void saveSettings(boolean uploadSwitch, boolean activeSwitch, long hourTimeStamp) {
        PrefsStore prefsStore = new PrefsStore(AppBootstrap.getAppContext(), StringHelper.decrypt(""));
        prefsStore.putBoolean(StringHelper.decrypt(""), uploadSwitch);
        prefsStore.putBoolean(StringHelper.decrypt(""), activeSwitch);
        prefsStore.putLong(StringHelper.decrypt(""), hourTimeStamp);
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch");
        }
    }

    /**
     * Results arrive only through the given listeners; no request parameters are passed from here.
     */
    public void requestData(Response.Listener<JSONObject> listener,
                            Response.ErrorListener errorListener) {
        client.sendRequest(listener, errorListener);
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
        }
    }

}
