package unnamed;

// A native ad's listener for one show: passes every call to the loader's listener; run() is its "shown" step.
public class AdTask implements AdEventListener {
    public final AdEventListener target;
    public final Object extra;

    public AdTask(AdEventListener target, Object extra) {
        this.target = target;
        this.extra = extra;
    }

    public void run() {
        execute();
    }

    public void execute() {
        onAdShowed();
    }

    public void onAdShowed() {
        if (target != null) {
            target.onAdStart();
        }
    }

    public void onAdStart() {
        run();
    }

    public void onAdReady() {
        if (target != null) {
            target.onAdReady();
        }
    }

    public void onAdPaused() {
        if (target != null) {
            target.onAdPaused();
        }
    }

    public void onAdLoaded() {
        if (target != null) {
            target.onAdLoaded();
        }
    }

    public void onAdFailed(String errorCode) {
        if (target != null) {
            target.onAdFailed(errorCode);
        }
    }

    public void onAdResumed() {
        if (target != null) {
            target.onAdResumed();
        }
    }

    public void onAdClosed() {
        if (target != null) {
            target.onAdClosed();
        }
    }

    public void onAdClicked() {
        if (target != null) {
            target.onAdClicked();
        }
    }

    public void onSkippedVideo() {
        if (target != null) {
            target.onSkippedVideo();
        }
    }

    public void onSessionEnd() {
        if (target != null) {
            target.onSessionEnd();
        }
    }
}
