package unnamed;

/** Told the splash request's answer (SplashAdManager.requestAd). */
public interface AdListener2 {
    void onLoaded(AdRequest adRequest);
}
