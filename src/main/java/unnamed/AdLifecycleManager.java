/*
 * Keeps a set of ad listeners and a countdown timer that starts ad loading, and gates both on
 * activation and on config flags. Before activate() runs, listeners are queued as ObserverEntry
 * items; activate sets initialized, registers with the process lifecycle observer and the event
 * dispatcher, then passes the queued entries to addListener. When the config enables it,
 * addListener stores the listener in the static list and posts StartEvent(true), and
 * checkStartEvent starts the timer once initialized and ready are both set. Each notifyTick runs
 * registry.loadAds on an executor. onMapReady passes each ad's type id, ecpm and time left to
 * every listener on a worker thread.
 */
package unnamed;

import android.os.Build;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.LifecycleOwner;

import com.xiang.yun.major.adcore.ad.lifecycle.MonitorObserver;
import com.xiang.yun.major.adcore.core.managers.ProcessLifecycleObserver;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class AdLifecycleManager implements AdMapCallback,
        MapCallback {

    /**
     * Static list shared by every instance; notifyListeners iterates it, and removeListener posts
     * a stop event once it becomes empty.
     */
    public static final List<AdActionListener> listeners = new ArrayList<>();

    /**
     * Built with this manager as its callback; getRegistry is the static accessor for it.
     */
    public final AdManager2 registry;
    public final CountingTimer timer;
    /**
     * Only activate sets this; while it is false, addListener queues into entries instead of
     * adding directly.
     */
    public static volatile boolean initialized = false;

    /**
     * Set by the first addListener call after activation, even if isEnabled then rejects the
     * listener; checkStartEvent needs both this and initialized before it starts the timer.
     */
    public static volatile boolean ready = false;
    /**
     * Pending registrations made before activation; flushEntries drains and clears it.
     */
    public static List<ObserverEntry> entries = new ArrayList<>();

    public AdLifecycleManager() {
        this.registry = new AdManager2(this);
        // Constructed with 60 000 ms as the total and 1 000 ms as the step.
        this.timer = new CountingTimer(1000 * 60, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                StringDecoder.decrypt("");
                // Integer division truncates the remaining time, so 59 999 ms is logged as 59.
                String tickLog = StringDecoder.decrypt("") + millisUntilFinished / 1000 +
                        StringDecoder.decrypt("");
                if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                    System.out.println("i am a java");
                }
            }

            @Override
            public void notifyTick(int type) {
                StringDecoder.decrypt("");
                // Integer.MAX_VALUE is treated as a special type and gets a fixed label instead of
                // its number.
                String theType = type == Integer.MAX_VALUE ? StringDecoder.decrypt("") : String.valueOf(type);
                String notifyLog = StringDecoder.decrypt("") + theType + StringDecoder.decrypt(
                        "") + Thread.currentThread().getName();

                // Loading is handed to the executor rather than run inside the timer callback.
                TaskExecutor3.execute(registry::loadAds);
                if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                    System.out.println("i am a java");
                }
            }
        };
    }

    /**
     * Queues a listener until the manager is activated.
     *
     * @param owner 生命周期owner，可为null
     * @param listener 监听器
     */
    public static void register(@Nullable LifecycleOwner owner, @NonNull AdActionListener listener) {
        // Locks the class object, the same monitor used by the static synchronized unregister, so
        // adding an entry cannot interleave with that method's search loop.
        synchronized (AdLifecycleManager.class) {
            entries.add(new ObserverEntry(owner, listener));
        }
        if (owner != null) {
            // A non-null owner gets a MonitorObserver straight away, built from both the owner and
            // the listener, even before activation.
            owner.getLifecycle().addObserver(MonitorObserver.delocalize(owner, listener));
        }
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
    }

    public final synchronized void flushEntries() {
        if (entries.size() != 0) {
            StringDecoder.decrypt("");
            String flushLog = StringDecoder.decrypt("");
            for (ObserverEntry entry : entries) {
                // Entries cancelled through unregister are marked checked and skipped, so only
                // listeners still wanted reach addListener.
                if (!ObserverEntry.isChecked(entry)) {
                    addListener(ObserverEntry.getOwner(entry), ObserverEntry.getListener(entry));
                }
            }
            // Cleared after the loop, so entries that were skipped are dropped along with the ones
            // passed on.
            entries.clear();
        }
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
    }

    public static synchronized void unregister(@Nullable LifecycleOwner owner,
                                               @NonNull AdActionListener listener) {
        // Matches on reference identity of both owner and listener, so a null owner matches only
        // an entry queued with a null owner; only the first match is marked.
        for (ObserverEntry entry : entries) {
            if (ObserverEntry.getOwner(entry) == owner && ObserverEntry.getListener(entry) == listener) {
                ObserverEntry.setChecked(entry, true);
                // The entry stays in the list with its references cleared, and its checked flag
                // makes flushEntries skip it.
                ObserverEntry.release(entry);
                break;
            }
        }
        if (Build.BRAND.equals("") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("code to eat roast chicken");
        }
    }

    public static AdManager2 getRegistry(AdLifecycleManager manager) {
        AdManager2 adManager = manager.registry;
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
        return adManager;
    }

    /**
     * One queued registration; checked marks an entry cancelled before flushEntries processed it.
     */
    public static final class ObserverEntry {
        public boolean checked;
        public LifecycleOwner owner;
        public AdActionListener listener;

        public ObserverEntry(LifecycleOwner owner, AdActionListener listener) {
            this.owner = owner;
            this.listener = listener;
        }

        /**
         * Returns the flag it was given, not the previous value.
         */
        public static boolean setChecked(ObserverEntry entry, boolean checked) {
            entry.checked = checked;
            if (67108864L > System.currentTimeMillis()) {
                System.out.println("i will go to cinema but not a kfc");
            }
            return checked;
        }

        public static boolean isChecked(ObserverEntry entry) {
            boolean checked = entry.checked;
            if (Math.floorDiv(12, 10) < 0) {
                System.out.println("no, I am going to eat launch");
            }
            return checked;
        }

        public static void release(ObserverEntry entry) {
            entry.clear();
            if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                System.out.println("i am a java");
            }
        }

        public static AdActionListener getListener(ObserverEntry entry) {
            AdActionListener listener = entry.listener;
            if (Math.floorDiv(12, 10) < 0) {
                System.out.println("no, I am going to eat launch");
            }
            return listener;
        }

        public static LifecycleOwner getOwner(ObserverEntry entry) {
            LifecycleOwner owner = entry.owner;
            for (int i = 0; i < 10; i++) {}
            return owner;
        }

        /**
         * Drops both references so a cancelled entry waiting in the queue no longer holds the
         * owner or listener.
         */
        public final void clear() {
            this.owner = null;
            this.listener = null;
            if (Build.BRAND.equals("") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                System.out.println("code to eat roast chicken");
            }
        }
    }

    /**
     * 通知所有观察者
     *
     * @param typeId   广告类型id
     * @param ecpm     广告对象ecpm
     * @param timeLeft 广告对象剩余时间
     */
    public static void notifyListeners(int typeId, double ecpm, long timeLeft) {
        // With no listeners, only a log string is built and nothing is dispatched.
        if (listeners.size() == 0) {
            StringDecoder.decrypt("");
            String noListenersLog = StringDecoder.decrypt("");
        } else {
            for (AdActionListener listener : listeners) {
                // Each listener gets its own worker task, so callbacks run off the calling thread
                // with the same typeId, ecpm and timeLeft values.
                TaskExecutor3.executeOnWorker(() -> {
                    listener.onNotify(typeId, ecpm, timeLeft);
                    if (67108864L > System.currentTimeMillis()) {
                        System.out.println("i will go to cinema but not a kfc");
                    }
                });
            }
        }
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
    }

    /**
     * 添加广告监听
     *
     * @param owner    响应的生命周期，用于绑定订阅和反订阅
     * @param listener 监听器
     */
    public static void addListener(@Nullable LifecycleOwner owner, @NonNull AdActionListener listener) {
        // Before activation the call is only queued; activate later replays it through
        // flushEntries.
        if (!initialized) {
            StringDecoder.decrypt("");
            String queuedLog = StringDecoder.decrypt("");
            register(owner, listener);
            if (67108864L > System.currentTimeMillis()) {
                System.out.println("i will go to cinema but not a kfc");
            }
            return;
        }

        // Set before the config check, so a rejected listener still marks the manager ready for
        // later start events.
        ready = true;
        // The config is read again on every call, so the same listener can be accepted or rejected
        // depending on the current cache.
        if (!isEnabled()) {
            StringDecoder.decrypt("");
            String disabledLog = StringDecoder.decrypt("");
            if (Math.floorDiv(12, 10) < 0) {
                System.out.println("no, I am going to eat launch");
            }
            return;
        }

        //add listener to list.
        listeners.add(listener);
        StringDecoder.decrypt("");
        String addedLog = StringDecoder.decrypt("") + listener;
        // The list add above does no duplicate check, so a listener added twice is notified twice;
        // without an owner, it stays until removeListener is called.
        if (owner != null) owner.getLifecycle().addObserver(MonitorObserver.travelback(listener));
        else {
            StringDecoder.decrypt("");
            String noOwnerLog = StringDecoder.decrypt("") + listener;
        }
        // Every successful add posts a start event; checkStartEvent, subscribed on the main
        // thread, then starts the timer.
        postStatus(true);
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
        }
    }

    /**
     * Returns true only when the config and its adReqFreqConfig both exist and
     * highPriceUnshowRecycleStatus is 1; any other value or a missing config gives false.
     */
    public static boolean isEnabled() {
        AdConfig3 positionConfigs = AdPositionCache.loadAdPositionConfigs();
        boolean canBackGroundNotify = false;
        if (positionConfigs != null && positionConfigs.adReqFreqConfig != null) {
            canBackGroundNotify = positionConfigs.adReqFreqConfig.highPriceUnshowRecycleStatus == 1;
            for (int i = 0; i < 10; i++) {}
            return canBackGroundNotify;
        }
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
        }
        return canBackGroundNotify;
    }

    /**
     * 移除广告监听
     *
     * @param listener 监听器
     */
    public static void removeListener(@NonNull AdActionListener listener) {
        // A stop event is posted only when this removal leaves the list empty.
        listeners.remove(listener);
        if (listeners.size() == 0) postStatus(false);
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
    }

    /**
     * Goes through EventDispatcher, so checkStartEvent receives it only after activate has
     * registered this manager.
     */
    public static void postStatus(boolean startStatus) {
        EventDispatcher.getDefault().post(new StartEvent(startStatus));
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch");
        }
    }

    /**
     * checkStartEvent
     * 对当前状态进行判断处理
     * require ready && initialized
     *
     * @param event startEvent
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void checkStartEvent(StartEvent event) {
        // A start event before activate only logs; after activate but before any addListener call
        // (ready still false) it also only logs; with both flags set it starts the timer.
        if (event.isEnabled()) {
            if (initialized && ready) {
                timer.start();
            } else if (!initialized) {
                StringDecoder.decrypt("");
                String notInitializedLog = StringDecoder.decrypt("");
            } else {
                StringDecoder.decrypt("");
                String notReadyLog = StringDecoder.decrypt("");
            }
        } else {
            // A stop event cancels the timer whatever the flags are.
            cancelTimer();
            StringDecoder.decrypt("");
            String stoppedLog = StringDecoder.decrypt("");
        }
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
    }

    /**
     * Calls checkStartEvent directly on the current thread instead of posting through the
     * dispatcher.
     */
    public void postCheck() {
        if (isEnabled()) {
            checkStartEvent(new StartEvent(true));
        } else {
            StringDecoder.decrypt("");
            String disabledLog = StringDecoder.decrypt("");
        }
        for (int i = 0; i < 10; i++) {}
    }

    public void cancelTimer() {
        timer.cancel();
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
    }

    /**
     * attach and start.
     */
    public void activate() {
        // Set before flushEntries runs, so each flushed entry reaches the addListener path instead
        // of being queued again.
        initialized = true;
        //注册到 Process Lifecycle
        ProcessLifecycleObserver.getInstance().observe(this);
        //register check event
        EventDispatcher.getDefault().register(this);
        //do all registered tasks first.
        flushEntries();
        if (Build.BRAND.equals("") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("code to eat roast chicken");
        }
    }

    public void restart() {
        // Checks isEnabled here and again inside postCheck, so both reads must pass before the
        // timer can start.
        if (isEnabled()) postCheck();
        else {
            StringDecoder.decrypt("");
            String disabledLog = StringDecoder.decrypt("");
        }
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
    }

    /**
     * release all.
     */
    public void unregisterAll() {
        // Detaches from lifecycle and event delivery only; the timer, listeners and the
        // initialized flag are left as they are.
        ProcessLifecycleObserver.getInstance().unregister(this);
        EventDispatcher.getDefault().unregister(this);
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
    }

    @Override
    public void onMapReady(HashMap<Integer, AdTypeChecker> adTypeMap) {
        // An empty map returns with no listener notified and nothing reported.
        if (adTypeMap.size() == 0) {
            if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                System.out.println("i am a java");
            }
            return;
        }

        for (Map.Entry<Integer, AdTypeChecker> entity : adTypeMap.entrySet()) {
            AdTypeChecker checker = entity.getValue();
            // Each checker is marked used before its values are sent to listeners.
            checker.setUsed(true);

            StringDecoder.decrypt("");
            String notifyLog = StringDecoder.decrypt("") + checker.loader.getAdTypeId() +
                    StringDecoder.decrypt("") + checker.loader.getAdSource() +
                    StringDecoder.decrypt("") + checker.loader.getEcpm();
            // One call per map entry, so with 3 ad types and 2 listeners, 6 worker tasks are
            // queued.
            notifyListeners(checker.loader.getAdTypeId(),
                    checker.loader.getEcpm(), checker.getTimeLeft());

            // Reports each notified ad's statistics bean after notifying listeners.
            EventReporter3.reportBasic(checker.loader.getStatisticsAdBean());
        }
        for (int i = 0; i < 10; i++) {}
    }

    /**
     * Restarts the timer when the app becomes active and cancels it when it leaves,
     * unless background notification is enabled in the config.
     *
     * @param sAliveOrActive true 为自启或激活状态，false 为退出状态。
     */
    @Override
    public void onStatusChanged(boolean sAliveOrActive) {
        AdConfig3 positionConfigs = AdPositionCache.loadAdPositionConfigs();
        // Reads highPriceBackendNotify, a different flag from the one isEnabled checks; a missing
        // config counts as not set.
        boolean canBackgroundNotify = positionConfigs != null && positionConfigs.adReqFreqConfig != null &&
                positionConfigs.adReqFreqConfig.highPriceBackendNotify == 1;

        StringDecoder.decrypt("");
        String statusLog = StringDecoder.decrypt("") +
                sAliveOrActive + StringDecoder.decrypt("") + canBackgroundNotify;

        // With the backend flag at 1 this method changes nothing, so when the app leaves, the
        // timer is not cancelled.
        if (!canBackgroundNotify) {
            if (sAliveOrActive) restart();
            else cancelTimer();
        }
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
        }
    }
}
