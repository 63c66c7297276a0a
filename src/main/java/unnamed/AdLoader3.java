/*
 * Declares a loader that takes a PrivacyCallback listener, reports whether it is loaded, and
 * loads.
 */
package unnamed;

public interface AdLoader3 {
  void setListener(PrivacyCallback listener);

  boolean isLoaded();

  void loadAd();
}
