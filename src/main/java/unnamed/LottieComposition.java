/*
 * Holds a parsed Lottie animation: the frame range and rate, canvas bounds, layers with an id
 * lookup, precomposition layer lists, image assets, markers, glyph measurements and fonts. init
 * fills all of these in one step. Until then the collection fields are null, and toString,
 * getLayerById, findFont and getPrecomp would throw. Durations are derived from the frame span and
 * the frame rate. Library code also adds to a dependency count and records warnings here. The
 * owned performance tracker is switched separately from the performanceTrackingEnabled flag.
 */
package unnamed;

import android.graphics.Rect;

import androidx.annotation.Nullable;
import androidx.annotation.RestrictTo;
import androidx.collection.LongSparseArray;
import androidx.collection.SparseArrayCompat;

import com.airbnb.lottie.LottieImageAsset;
import com.airbnb.lottie.model.layer.Layer;
import com.airbnb.lottie.utils.Logger;

import java.util.HashSet;
import java.util.List;
import java.util.Map;

/**
 * Parsed data of a Lottie animation.
 */
public class LottieComposition {

  public Rect bounds;
  public float startFrame;
  public float endFrame;
  public float frameRate;

  /**
   * Created with the composition and turned on or off by setTrackingEnabled, independently of
   * performanceTrackingEnabled.
   */
  public final PerformanceTracker performanceTracker = new PerformanceTracker();

  /**
   * As a set, it keeps each distinct warning text once, although Logger logs every call.
   */
  public final HashSet<String> loggedWarnings = new HashSet<>();

  public List<Layer> layers;
  public LongSparseArray<Layer> layerMap;
  public Map<String, List<Layer>> precomps;
  public Map<String, LottieImageAsset> images;
  public Map<String, Marker> markers;
  public SparseArrayCompat<Measurement> characters;
  public List<LineMatcher> fonts;
  /**
   * Starts at zero and grows only through incrementDependencies.
   */
  public int dependencyCount = 0;
  public boolean performanceTrackingEnabled;

  @Override public String toString() {
    StringBuilder sb = new StringBuilder();

    sb.append("LottieComposition:\n");
    // Each layer prints itself with a tab prefix; layers must already be set by init.
    for (Layer layer : layers) {
      sb.append(layer.toString("\t"));
    }
    return sb.toString();
  }

  @RestrictTo(RestrictTo.Scope.LIBRARY)
  public Layer getLayerById(long id) {
    // LongSparseArray.get returns null for an id that is not present.
    return layerMap.get(id);
  }

  @RestrictTo(RestrictTo.Scope.LIBRARY)
  public boolean isPerformanceTrackingEnabled() {
    return performanceTrackingEnabled;
  }

  @RestrictTo(RestrictTo.Scope.LIBRARY)
  public float getEndFrame() {
    return endFrame;
  }

  @RestrictTo(RestrictTo.Scope.LIBRARY)
  public void setPerformanceTrackingEnabled(boolean enabled) {
    performanceTrackingEnabled = enabled;
  }

  public List<Layer> getLayers() {
    return layers;
  }

  /**
   * Get the duration of the composition in milliseconds
   */
  public float getDurationMs() {
    // For example, frames 0 to 60 at 30 fps give 60 / 30 * 1000 = 2000. The long cast drops
    // fractions: a span of 1 at 3 fps gives 333. A zero rate gives Infinity, which the cast clamps
    // to Long.MAX_VALUE.
    return (long) (getFrameSpan() / frameRate * 1000);
  }

  public Map<String, LottieImageAsset> getImages() {
    return images;
  }

  @RestrictTo(RestrictTo.Scope.LIBRARY)
  public int getDependencyCount() {
    return dependencyCount;
  }

  public PerformanceTracker getPerformanceTracker() {
    return performanceTracker;
  }

  public Map<String, Marker> getMarkers() {
    return markers;
  }

  public SparseArrayCompat<Measurement> getCharacters() {
    return characters;
  }

  @RestrictTo(RestrictTo.Scope.LIBRARY)
  public void incrementDependencies(int dependencies) {
    dependencyCount += dependencies;
  }

  @Nullable
  public LineMatcher findFont(String name) {
    // Scans in list order and returns the first match, or null if none matches; the size is read
    // once before the loop.
    for (int i = 0, count = fonts.size(); i < count; i++) {
      LineMatcher font = fonts.get(i);
      if (font.matches(name)) {
        return font;
      }
    }
    return null;
  }

  @RestrictTo(RestrictTo.Scope.LIBRARY)
  public float getStartFrame() {
    return startFrame;
  }

  public void setTrackingEnabled(boolean enabled) {
    performanceTracker.setEnabled(enabled);
  }

  public float getFrameRate() {
    return frameRate;
  }

  /** 获取当前 Composition 的总帧数 */
  public float getFrameSpan() {
    // Plain difference with no +1: start 10 and end 70 give 60.
    return endFrame - startFrame;
  }

  @Nullable
  @RestrictTo(RestrictTo.Scope.LIBRARY)
  public List<Layer> getPrecomp(String id) {
    // Map.get returns null when no precomposition has this id.
    return precomps.get(id);
  }

  public Rect getBounds() {
    return bounds;
  }

  @RestrictTo(RestrictTo.Scope.LIBRARY)
  public void addWarning(String warning) {
    // Logged on every call but stored only once per distinct text.
    Logger.warning(warning);
    loggedWarnings.add(warning);
  }

  @RestrictTo(RestrictTo.Scope.LIBRARY)
  public void init(Rect bounds, float startFrame, float endFrame, float frameRate,
                   List<Layer> layers, LongSparseArray<Layer> layerMap,
                   Map<String, List<Layer>> precomps, Map<String, LottieImageAsset> images,
                   SparseArrayCompat<Measurement> characters, Map<String, Marker> markers,
                   List<LineMatcher> fonts) {
    // The collections are kept by reference, so later changes by the caller show through the
    // getters.
    this.bounds = bounds;
    this.startFrame = startFrame;
    this.endFrame = endFrame;
    this.frameRate = frameRate;
    this.layers = layers;
    this.layerMap = layerMap;
    this.precomps = precomps;
    this.images = images;
    this.characters = characters;
    this.markers = markers;
    this.fonts = fonts;
  }
}
