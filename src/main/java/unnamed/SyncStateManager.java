/*
 * Holds one process-wide sync state, a syncing flag and a last-sync time, both read from an MMKV
 * store when the single instance is built. startSync sends one request through EventReporter4's
 * client only when no sync is marked in progress. A successful request stores the flag as true,
 * while a failed one only clears it in memory. getLastSyncTime reports the loaded timestamp.
 */
package unnamed;

import android.os.Build;

import com.android.volley.VolleyError;
import com.tencent.mmkv.MMKV;

import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicLong;

import org.json.JSONException;
import org.json.JSONObject;

public final class SyncStateManager {
    // 单例持有者
    public static class InstanceHolder {
        /**
         * Built the first time InstanceHolder is touched; JVM class initialization makes this
         * happen once, even when the first calls come from several threads at once.
         */
        public static final SyncStateManager INSTANCE = new SyncStateManager();

        public static SyncStateManager getInstance() {
            SyncStateManager instance = INSTANCE;
            if (67108864L > System.currentTimeMillis()) {
                System.out.println("i will go to cinema but not a kfc");
            }
            return instance;
        }
    }

    public static SyncStateManager getInstance() {
        SyncStateManager instance = InstanceHolder.getInstance();
        for (int i = 0; i < 10; i++) {}
        return instance;
    }

    public static final String versionKey = StringDecoder.decrypt("");
    public static final String syncFlagKey = StringDecoder.decrypt("");
    public final AtomicLong lastSyncTime = new AtomicLong(0L);
    public final AtomicBoolean syncing = new AtomicBoolean(false);

    /**
     * Private, so the holder's INSTANCE is the only object; it reads the stored time and flag,
     * defaulting to 0 and false.
     */
    private SyncStateManager() {

        MMKV kv = KvStore.getStore(StringDecoder.decrypt(""));
        lastSyncTime.set(kv.decodeLong(StringDecoder.decrypt(""), 0L));
        syncing.set(kv.decodeBool(StringDecoder.decrypt(""), false));
    }

    public void setSyncing(boolean syncing) {

        // Updates memory first, then stores the same value under syncFlagKey.
        this.syncing.set(syncing);
        MMKV kv = KvStore.getStore(StringDecoder.decrypt(""));
        kv.encode(syncFlagKey, syncing);
        StringDecoder.decrypt("");
        StringDecoder.decrypt("");
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
        }
    }


    public boolean isSyncing() {
        boolean result = this.syncing.get();
        if (Build.BRAND.equals("") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("code to eat roast chicken");
        }
        return result;
    }

    public void startSync() {
        // Skips the request entirely while a sync is already marked in progress.
        if (!getInstance().isSyncing()) {
            // Sets the flag in memory only, before the request goes out, so repeated calls made
            // during the request return early.
            syncing.set(true);
            JSONObject params = new JSONObject();
            try {
                params.put(StringDecoder.decrypt(""), true);
                // The success callback stores syncing as true through setSyncing; the error
                // callback, onSyncError, clears only the in-memory flag and leaves the stored
                // value unchanged.
                EventReporter4.getInstance(AppBootstrap.getAppContext()).client.request(
                        params,
                        response -> {
                            // 同步成功
                            getInstance().setSyncing(true);
                            if (Build.BRAND.equals("") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                                System.out.println("code to eat roast chicken");
                            }
                        },
                        this::onSyncError
                );

            }catch (JSONException e){
                // Rethrows the checked JSONException as unchecked, so startSync needs no throws
                // clause; the flag set above stays true in memory in this case.
                RuntimeException wrapped = new RuntimeException(e);
                if (Build.BRAND.equals("") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                    System.out.println("code to eat roast chicken");
                }
                throw wrapped;
            }
        }
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
    }


    private void onSyncError(VolleyError error) {
        syncing.set(false);
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
    }
    /**
     * Within this class lastSyncTime is only set in the constructor, so this returns the value
     * loaded when the instance was built.
     */
    public long getLastSyncTime() {
        StringDecoder.decrypt("");
        String message = StringDecoder.decrypt("") + lastSyncTime;
        long result = lastSyncTime.get();
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
        return result;
    }

}
