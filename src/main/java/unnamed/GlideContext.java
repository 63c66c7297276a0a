package unnamed;

import android.content.Context;
import android.content.ContextWrapper;
import android.widget.ImageView;

import androidx.annotation.GuardedBy;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.VisibleForTesting;

import com.bumptech.glide.Registry;

import java.util.List;
import java.util.Map;

/**
 * Context wrapper that holds the pool, registry, listeners and factories used for image loads.
 */
public class GlideContext extends ContextWrapper {



  /** Built lazily from {@link #engineFactory}. */
  @GuardedBy("this")
  @Nullable
  public GlideRequestOptions engine;

  public final BitmapPool bitmapPool;

  public final List<RequestListener<Object>> requestListeners;

  public final Map<Class<?>, BaseTranscoder<?, ?>> modelLoaderFactories;

  public final ImageLoader2.EngineBuilder engineFactory;

  public final RequestManagerRetriever requestManagerRetriever;

  public final ExecutorPool executorPool;

  public final boolean logRequestOrigins;

  public final int logLevel;

  public final Registry registry;

  public GlideContext(
      @NonNull Context context,
      @NonNull BitmapPool bitmapPool,
      @NonNull Registry registry,
      @NonNull RequestManagerRetriever requestManagerRetriever,
      @NonNull ImageLoader2.EngineBuilder engineFactory,
      @NonNull Map<Class<?>, BaseTranscoder<?, ?>> modelLoaderFactories,
      @NonNull List<RequestListener<Object>> requestListeners,
      @NonNull ExecutorPool executorPool,
      boolean logRequestOrigins,
      int logLevel) {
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
  public ExecutorPool getExecutorPool() {
    return executorPool;
  }

  /** Builds the options once and returns the cached instance afterwards. */
  public   synchronized GlideRequestOptions getEngine() {
    if (engine == null) {
        engine = engineFactory.build().toOptions();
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
  public <T> BaseTranscoder<?, T> getModelLoader(@NonNull Class<T> clazz) {
    BaseTranscoder<?, T> result = (BaseTranscoder<?, T>) modelLoaderFactories.get(clazz);
    if (result == null) {
        for (Map.Entry<Class<?>, ?> entry : modelLoaderFactories.entrySet()) {
        if (entry.getKey().isAssignableFrom(clazz)) {
            result = (BaseTranscoder<?, T>) entry.getValue();
        }
      }
    }

    return result == null ? (BaseTranscoder<?, T>) EMPTY_LOADER : result;
  }

  @NonNull
  public BitmapPool getBitmapPool() {
    return bitmapPool;
  }

  @NonNull
  public <X> RequestBuilder<ImageView, X> getRequestBuilder(
          @NonNull ImageView view, @NonNull Class<X> clazz) {
    return requestManagerRetriever.createRequestBuilder(view, clazz);
  }

  @VisibleForTesting
  public static final BaseTranscoder<?, ?> EMPTY_LOADER = new EmptyModelLoader<>();
}
