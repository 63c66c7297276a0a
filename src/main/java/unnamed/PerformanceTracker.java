package unnamed;

/** The render-time tracker of the Lottie composition copy (LottieComposition): only whether tracking is on. */
public class PerformanceTracker {
    private boolean enabled;

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }
}
