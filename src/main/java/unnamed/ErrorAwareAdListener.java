package unnamed;

/** A handler's listener that takes a failed load with its code and message. */
public interface ErrorAwareAdListener extends AdEventListener {
    void onAdLoadFailed(AdErrorInfo errorInfo);
}
