/*
 * Wraps the application context and carries the shared pools, registry, target factory, transition
 * options and request listeners, so image requests can read them from one place. Request options
 * are built from the factory on first use and reused afterwards. Transition options are looked up
 * by class, with a fallback to a shared empty instance.
 */
package unnamed;

import android.content.Context;
import android.content.ContextWrapper;
import android.widget.ImageView;

import androidx.annotation.GuardedBy;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.VisibleForTesting;

import com.bumptech.glide.GenericTransitionOptions;
import com.bumptech.glide.Glide;
import com.bumptech.glide.Registry;
import com.bumptech.glide.TransitionOptions;
import com.bumptech.glide.load.engine.bitmap_recycle.ArrayPool;
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.ImageViewTargetFactory;
import com.bumptech.glide.request.target.ViewTarget;

import java.util.List;
import java.util.Map;

/**
 * Context wrapper that holds the pool, registry, listeners and factories used for image loads.
 */
public class GlideContext extends ContextWrapper {



  /** Built lazily from {@link #engineFactory}. */
  @GuardedBy("this")
  @Nullable
  public RequestOptions engine;

  public final BitmapPool bitmapPool;

  public final List<RequestListener<Object>> requestListeners;

  public final Map<Class<?>, TransitionOptions<?, ?>> modelLoaderFactories;

  /**
   * Called from getEngine whenever the cached options are still null.
   */
  public final Glide.RequestOptionsFactory engineFactory;

  public final ImageViewTargetFactory requestManagerRetriever;

  public final ArrayPool executorPool;

  public final boolean logRequestOrigins;

  public final int logLevel;

  public final Registry registry;

  public GlideContext(
      @NonNull Context context,
      @NonNull BitmapPool bitmapPool,
      @NonNull Registry registry,
      @NonNull ImageViewTargetFactory requestManagerRetriever,
      @NonNull Glide.RequestOptionsFactory engineFactory,
      @NonNull Map<Class<?>, TransitionOptions<?, ?>> modelLoaderFactories,
      @NonNull List<RequestListener<Object>> requestListeners,
      @NonNull ArrayPool executorPool,
      boolean logRequestOrigins,
      int logLevel) {
    // Stores the application context rather than the caller's, so the wrapper does not hold on to
    // a shorter-lived context such as an activity.
    super(context.getApplicationContext());
    this.bitmapPool = bitmapPool;
    this.registry = registry;
    this.requestManagerRetriever = requestManagerRetriever;
    this.engineFactory = engineFactory;
    this.requestListeners = requestListeners;
    this.modelLoaderFactories = modelLoaderFactories;
    this.executorPool = executorPool;
    this.logRequestOrigins = logRequestOrigins;
    this.logLevel = logLevel;
  }

  @NonNull
  public ArrayPool getExecutorPool() {
    return executorPool;
  }

  /** Builds the options once and returns the cached instance afterwards. */
  public   synchronized RequestOptions getEngine() {
    if (engine == null) {
        engine = engineFactory.build().lock();
    }
    return engine;
  }

  public boolean isLogRequestOrigins() {
    return logRequestOrigins;
  }

  /** Returns the log level. */
  public int getLogLevel() {
    return logLevel;
  }

  public List<RequestListener<Object>> getRequestListeners() {
    return requestListeners;
  }

  @NonNull
  public Registry getRegistry() {
    return registry;
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public <T> TransitionOptions<?, T> getModelLoader(@NonNull Class<T> clazz) {
    // An exact class match is tried first, without scanning the map.
    TransitionOptions<?, T> result = (TransitionOptions<?, T>) modelLoaderFactories.get(clazz);
    if (result == null) {
        for (Map.Entry<Class<?>, ?> entry : modelLoaderFactories.entrySet()) {
        // Falls back to any registered supertype. If several match, the one seen last in the map's
        // iteration order is kept.
        if (entry.getKey().isAssignableFrom(clazz)) {
            result = (TransitionOptions<?, T>) entry.getValue();
        }
      }
    }

    // Never returns null: a class with no match gets the shared EMPTY_LOADER.
    return result == null ? (TransitionOptions<?, T>) EMPTY_LOADER : result;
  }

  @NonNull
  public BitmapPool getBitmapPool() {
    return bitmapPool;
  }

  @NonNull
  public <X> ViewTarget<ImageView, X> getRequestBuilder(
          @NonNull ImageView view, @NonNull Class<X> clazz) {
    // Delegates to the factory, which picks the kind of target from the requested resource class.
    return requestManagerRetriever.buildTarget(view, clazz);
  }

  @VisibleForTesting
  public static final TransitionOptions<?, ?> EMPTY_LOADER = new GenericTransitionOptions<>();
}
