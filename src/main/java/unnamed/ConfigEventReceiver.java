/*
 * Creates or tears down one AdLifecycleManager on main-thread ConfigEvents, based on
 * highPriceUnshowRecycleStatus; registerToEventBus must run before events are delivered.
 */
package unnamed;

import android.os.Build;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ConfigEventReceiver {

    public AdLifecycleManager session;

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGlobalConfig2Event(ConfigEvent event) {
        AdConfig3 config = event.getConfig();
        // A null config or a missing adReqFreqConfig leaves the current session as it is.
        if (config != null) {
            AdConfig3.HighPriceConfig adReqFreqConfig = config.adReqFreqConfig;
            if (adReqFreqConfig != null) {
                if (adReqFreqConfig.highPriceUnshowRecycleStatus == 1) {
                    // The null check stops repeated events with status 1 from starting a second
                    // manager.
                    if (session == null) {
                        session = new AdLifecycleManager();
                        session.activate();
                        session.postCheck();
                    }
                } else {
                    // Any status other than 1 cancels the timer and unregisters before the
                    // reference is dropped.
                    if (session != null) {
                        session.cancelTimer();
                        session.unregisterAll();
                    }
                    session = null;
                    StringDecoder.decrypt("");
                    StringDecoder.decrypt("");
                }
            }
        }
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
        }
    }

    public void registerToEventBus() {
        EventBusHolder.getDefault().register(this);
    }
}
