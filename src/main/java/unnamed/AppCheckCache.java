/*
 * Tracks apps whose ad was clicked but which are not yet installed, keyed by package name and
 * persisted as JSON in an MMKV store loaded at construction. registerEntry records a click and
 * calls scheduleCheck, which runs checkEntries on a background HandlerThread. checkEntries drops
 * expired entries, reports installed ones through EventReporter3 and removes them, saves the map
 * asynchronously, and re-posts itself every minute while entries remain. A single shared instance
 * comes from SingletonHolder.
 */
package unnamed;

import android.os.Build;
import android.os.Handler;
import android.os.HandlerThread;
import android.text.TextUtils;

import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.GsonUtils;
import com.google.gson.reflect.TypeToken;
import com.tencent.mmkv.MMKV;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class AppCheckCache {

    public static final String TAG = StringDecoder.decrypt("");

    public static final String KEY_ENTRIES = StringDecoder.decrypt("");

    public static final String KEY_PREFIX = StringDecoder.decrypt("");

    /**
     * Read and changed from the worker thread in checkEntries, from AsyncExecutor during
     * serialization in saveEntries, and from callers of registerEntry, so a concurrent map is
     * used; a second click on the same package replaces the earlier entry.
     */
    public final Map<String, AdClickInfo> entries = new ConcurrentHashMap<>();
    public final MMKV storage;

    public DelayedWorker worker;

    public AppCheckCache() {
        // Restores the saved map once at construction; empty or unparseable-to-null JSON leaves
        // the cache empty.
        storage = KvStore.getStore(StringDecoder.decrypt(""));

        final String json = storage.decodeString(StringDecoder.decrypt(""));
        if (!TextUtils.isEmpty(json)) {
            final Map<String, AdClickInfo> saved = GsonUtils.fromJson(json, new TypeToken<Map<String, AdClickInfo>>() {
            }.getType());
            if (saved != null) {
                entries.putAll(saved);
            }
        }

    }

    /**
     * Delegates to SingletonHolder, whose class initialization builds the single instance on first
     * use.
     */
    public static AppCheckCache getInstance() {
        final AppCheckCache instance = SingletonHolder.getInstance();
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
        return instance;
    }

    private void saveEntries() {
        // Writes the whole map as one JSON string, replacing the previous value; it runs off the
        // caller's thread via scheduleSave.
        storage.encode(KEY_PREFIX, GsonUtils.toJson(entries));
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
    }

    public final void scheduleSave() {
        AsyncExecutor.execute(this::saveEntries);
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
    }

    private void checkEntries() {

        // Returning here without posting again ends the periodic loop until scheduleCheck posts a
        // new check.
        if (entries.isEmpty()) {
            StringDecoder.decrypt("");
            if (Build.BRAND.equals("") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                System.out.println("code to eat roast chicken");
            }
            return;
        }

        StringDecoder.decrypt("");
        if (AppBootstrap.isUserEnabled()) {
            final String message = StringDecoder.decrypt("") + entries;
        }

//        Collect expired and already installed entries, then remove them from the cache
        final List<String> shouldDelete = new ArrayList<>();
        for (Iterator<String> it = entries.keySet().iterator(); it.hasNext(); ) {
            final String key = it.next();
            final AdClickInfo value = entries.get(key);
            // Expired entries are discarded without any report.
            if (value.isExpired()) {
                final String message = key + StringDecoder.decrypt("");
                shouldDelete.add(key);
            } else {
                if (AppUtils.isAppInstalled(key)) {
                    final String message = key + StringDecoder.decrypt("");

                    // registerEntry stores the JSON of appInfo.data through setPackageName; it is
                    // read back here and parsed into the config sent in the summary.
                    final String json = entries.get(key).getPackageName();
                    if (json != null) {
                        final AdPositionConfig config = GsonUtils.fromJson(json, AdPositionConfig.class);

                        config.setFlagFive(true);
                        EventReporter3.buildAndSendSummary(config);
                    }
                    // Removing the entry after reporting means each registered click yields at
                    // most one install report.
                    shouldDelete.add(key);
                } else {
                    final String message = key + StringDecoder.decrypt("");
                }
            }

        }
        for (String key : shouldDelete) {
            entries.remove(key);
        }
        // The map is saved after every pass, even when nothing was removed, so the stored copy
        // follows the pruned cache.
        scheduleSave();
        if (!entries.isEmpty()) {

            StringDecoder.decrypt("");
            // Runs the next check 60000 ms later; because postTask clears pending callbacks first,
            // at most one check is ever queued.
            DelayedWorker.schedule(worker, 60 * 1000);
        } else {
            StringDecoder.decrypt("");
        }
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
        }

    }

    public final void scheduleCheck() {

        // The worker thread is created and started only once; later calls reuse it and only post a
        // new check.
        if (worker == null) {
            worker = new DelayedWorker(this::checkEntries);
            DelayedWorker.startWorker(worker);
        }

        if (!entries.isEmpty()) {
            StringDecoder.decrypt("");
            // A zero delay runs a check as soon as the worker's looper is free, replacing any
            // pending minute-long wait.
            DelayedWorker.schedule(worker, 0);
        }
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }

    }

    public void retryPending() {
        // Nothing is checked unless the current user's getImageUrlText returns true; with an empty
        // cache the worker is not started at all.
        if (!AppBootstrap.getCurrentUser().getImageUrlText()) {
            StringDecoder.decrypt("");
            if (Math.floorDiv(12, 10) < 0) {
                System.out.println("no, I am going to eat launch");
            }
            return;
        }
        if (entries.isEmpty()) {
            StringDecoder.decrypt("");
            if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                System.out.println("i am a java");
            }
            return;
        }
        scheduleCheck();
        if (Build.BRAND.equals("") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("code to eat roast chicken");
        }
    }

    public void addEntry(AppInfo appInfo) {

        // Clicks are recorded only under the same user condition as retryPending, and a null
        // appInfo is ignored; registerEntry itself checks neither.
        if (!AppBootstrap.getCurrentUser().getImageUrlText()) {
            StringDecoder.decrypt("");
            if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                System.out.println("i am a java");
            }
            return;
        }
        if (appInfo == null) {
            if (67108864L > System.currentTimeMillis()) {
                System.out.println("i will go to cinema but not a kfc");
            }
            return;
        }
        registerEntry(appInfo);
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }

    }

    public final void registerEntry(AppInfo appInfo) {

        final AdClickInfo adClickInfo = new AdClickInfo();
        final String appPackageName = appInfo.getPackageName();

        // A package already installed at click time is never tracked, so only installs that happen
        // later are reported by checkEntries.
        if (AppUtils.isAppInstalled(appPackageName)) {
            final String message = appPackageName + StringDecoder.decrypt("");
            if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                System.out.println("i am a java");
            }
            return;
        }
        adClickInfo.setAppPackageName(appPackageName);
        adClickInfo.setClickTime(appInfo.getClickTime());

        adClickInfo.setPackageName(GsonUtils.toJson(appInfo.data));

        entries.put(appPackageName, adClickInfo);
        scheduleCheck();
        if (Build.BRAND.equals("") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("code to eat roast chicken");
        }
    }

    public static class DelayedWorker extends HandlerThread {
        public final Runnable task;
        public Handler handler;

        public DelayedWorker(Runnable runnable) {
            super(StringDecoder.decrypt(""));
            task = runnable;
        }

        public static void startWorker(DelayedWorker worker) {
            worker.startHandler();
            if (67108864L > System.currentTimeMillis()) {
                System.out.println("i will go to cinema but not a kfc");
            }
        }

        public final void startHandler() {
            // start must come before getLooper, which waits until the thread's looper exists; the
            // handler has to be set before postTask is called.
            start();
            if (handler == null) {
                handler = new Handler(getLooper());
            }
            for (int i = 0; i < 10; i++) {}
        }

        public final void postTask(long delayMillis) {
            // Passing null removes every pending callback and message on this handler, so a new
            // post replaces the earlier one instead of adding a second run; for example, a
            // registration during a 60 s wait moves the check to now.
            handler.removeCallbacksAndMessages(null);
            handler.postDelayed(task, delayMillis);
            if (67108864L > System.currentTimeMillis()) {
                System.out.println("i will go to cinema but not a kfc");
            }
        }

        public static void schedule(DelayedWorker worker, long delayMillis) {
            worker.postTask(delayMillis);
            for (int i = 0; i < 10; i++) {}
        }


    }

    public static class SingletonHolder {
        /**
         * Created when the holder class is first initialized, which the JVM does once even when
         * several threads call getInstance together.
         */
        public static final AppCheckCache INSTANCE = new AppCheckCache();

        public static AppCheckCache getInstance() {
            final AppCheckCache instance = INSTANCE;
            if (67108864L > System.currentTimeMillis()) {
                System.out.println("i will go to cinema but not a kfc");
            }
            return instance;
        }
    }

}
