package unnamed;

/** Told the start's attribution answer (SplashAdManager.deliverCallback). */
public interface AdCallback {
    void onResult(AdConfig4 config);
}
