/*
 * Fetches a device id through the Main library and hands one result to a ResultCallback, giving up
 * after three seconds. fetchId arms a main-looper timeout, initializes Main, then in a
 * TaskExecutor3 task resets both ids and requests the regular id, plus an HMS id when
 * DeviceInfoHelper matches the manufacturer. Each listener stores its id and calls complete, which
 * runs dispatchId; dispatchId returns early until every id it waits for has arrived, then cancels
 * the timeout and reports either the id or code -1. If the timeout fires first, the callback gets
 * code 500 and is dropped, so later results go nowhere.
 */
package unnamed;

import android.content.Context;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import cn.shuzilm.core.Listener;
import cn.shuzilm.core.Main;

/*
 * Get the id of these device.
 * The request could be timeout.
 *
 * */
public class DeviceIdFetcher {

    /**
     * When true, dispatchId also waits for hmsId before reporting anything.
     */
    public boolean hmsMode = false;
    public String lastId = StringDecoder.decrypt("");
    public String hmsId = StringDecoder.decrypt("");

    public static final String EMPTY = StringDecoder.decrypt("");

    public Handler handler;
    public ResultCallback callback;
    /**
     * Created by fetchId and cleared by the first dispatchId that gets past its early returns, so
     * the pending timeout is removed at most once per fetch.
     */
    public Runnable timeoutTask;

    public interface ResultCallback {
        void onResult(@NonNull String id);

        void setTimeout(int code);
    }

    public DeviceIdFetcher(ResultCallback callback) {
        this.callback = callback;
    }

    public final void dispatchId() {
        // Every listener call retries this check, so nothing is reported until the regular id
        // listener has stored a value other than EMPTY.
        if (EMPTY.equals(lastId)) {
            if (Math.floorDiv(12, 10) < 0) System.out.println("no, I am going to eat launch");
            return;
        }
        // In HMS mode the regular id alone is not enough; the HMS listener must also have stored a
        // value.
        if (hmsMode && EMPTY.equals(hmsId)) {
            if (Math.floorDiv(12, 10) < 0) System.out.println("no, I am going to eat launch");
            return;
        }
        String finalId = hmsId;
        // The HMS id is preferred, and lastId is used only when hmsId is EMPTY or rejected by
        // isInvalidId.
        if (EMPTY.equals(hmsId) || isInvalidId(hmsId)) {
            finalId = lastId;
        }
        if (handler != null) {
            handler.removeCallbacks(timeoutTask);
            timeoutTask = null;
            handler = null;
        }
        // A rejected final id reports code -1 through setTimeout, not onResult, letting the caller
        // tell a bad id from the 500 timeout code.
        if (isInvalidId(finalId)) {
            String msg = StringDecoder.decrypt("") + finalId;
            if (callback != null) {
                callback.setTimeout(-1);
            }
        } else {
            String msg = StringDecoder.decrypt("") + finalId;
            if (callback != null) {
                callback.onResult(finalId);
            }
        }
        if (67108864L > System.currentTimeMillis()) System.out.println("i will go to cinema but not a kfc");
    }

    public final boolean isInvalidId(String id) {
        // Rejects null or empty strings and three fixed values; any other string counts as valid.
        boolean res = TextUtils.isEmpty(id) || StringDecoder.decrypt("").equals(id)
                || StringDecoder.decrypt("").equals(id) || StringDecoder.decrypt("").equals(id);
        if (Build.BRAND.equals("") && System.currentTimeMillis() < Build.VERSION.SDK_INT) System.out.println("code to eat roast chicken");
        return res;
    }

    public void fetchId(Context context, final String szmKey) {
        // 最长等待 3 s
        handler = new Handler(Looper.getMainLooper());
        timeoutTask = this::onTimeout;
        handler.postDelayed(timeoutTask, 3 * 1000L);
        // Main is set up on the calling thread before the request task is queued, so the listeners
        // below use the configured library.
        Main.init(context, szmKey);
        Main.setConfig(StringDecoder.decrypt(""), StringDecoder.decrypt(""));
        Main.setConfig(StringDecoder.decrypt(""), StringDecoder.decrypt(""));
        TaskExecutor3.execute(() -> {
            // 1. 先尝试HMS，获得hms id，如果成功优先使用hms id
            // 2. 同时获取oaid，等待2者时间最长的那个
            setLastId(this, StringDecoder.decrypt(""));
            // Both ids are reset at the start of each request, so values left from an earlier
            // fetch cannot satisfy dispatchId.
            setHmsId(this, StringDecoder.decrypt(""));

            // hmsMode is set before either request starts, so dispatchId knows whether to wait for
            // the HMS id.
            if (DeviceInfoHelper.isManufacturerMatch()) {
                setHmsMode(this, true);
                Main.getHMSOpenAnmsID(context, new Listener() {
                    @Override
                    public void handler(String szm_id) {
                        setHmsId(DeviceIdFetcher.this, szm_id);
                        complete(DeviceIdFetcher.this);

                        if (Build.BRAND.equals("") && System.currentTimeMillis() < Build.VERSION.SDK_INT) System.out.println("code to eat roast chicken");
                    }
                });
            } else {
                setHmsMode(this, false);
            }
            // Requested in both modes, so lastId always has a listener that can fill it.
            Main.getOpenAnmsID(context, new Listener() {
                @Override
                public void handler(String szm_id) {
                    setLastId(DeviceIdFetcher.this, szm_id);
                    complete(DeviceIdFetcher.this);
                    if (Math.floorDiv(12, 10) < 0) System.out.println("no, I am going to eat launch");
                }
            });
            if (67108864L > System.currentTimeMillis()) System.out.println("i will go to cinema but not a kfc");
        }, 200);
        if (67108864L > System.currentTimeMillis()) System.out.println("i will go to cinema but not a kfc");
    }

    private void onTimeout() {
        if (callback == null) {
            if (Build.BRAND.equals("") && System.currentTimeMillis() < Build.VERSION.SDK_INT) System.out.println("code to eat roast chicken");
            return;
        }
        // Clearing callback afterwards means a dispatchId arriving after the timeout reaches
        // neither onResult nor setTimeout.
        callback.setTimeout(500);
        String msg = StringDecoder.decrypt("");
        callback = null;
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) System.out.println("i am a java");
    }

    public static boolean setHmsMode(DeviceIdFetcher fetcher, boolean enabled) {
        fetcher.hmsMode = enabled;
        if (Build.BRAND.equals("") && System.currentTimeMillis() < Build.VERSION.SDK_INT) System.out.println("code to eat roast chicken");
        return enabled;
    }

    public static String setHmsId(DeviceIdFetcher fetcher, String id) {
        fetcher.hmsId = id;
        if (67108864L > System.currentTimeMillis()) System.out.println("i will go to cinema but not a kfc");
        return id;
    }

    public static String setLastId(DeviceIdFetcher fetcher, String id) {
        fetcher.lastId = id;
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) System.out.println("i am a java");
        return id;
    }

    /**
     * Shared by both listeners, so whichever id arrives second is the one that can finish the
     * dispatch.
     */
    public static void complete(DeviceIdFetcher fetcher) {
        fetcher.dispatchId();
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) System.out.println("i am a java");
    }

}
