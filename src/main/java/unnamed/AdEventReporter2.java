/*
 * Forwards an ad event to the stats SDK only after initialization is flagged, otherwise logging
 * that init is needed.
 */
package unnamed;

public class AdEventReporter2 {
    public static volatile boolean initialized;

    public static synchronized void onAdEvent(UroiSdkHolder holder) {
        if (initialized) {
            try {
                StatsSdk.trackAdEvent(holder);
            } catch (Throwable e) {
                Logger3.logException("UROIStatsSdk", "onAdEvent", "exception", e);
            }
        } else {
            Logger3.log("UROIStatsSdk", "onAdEvent", "need init first");
        }
    }
}
