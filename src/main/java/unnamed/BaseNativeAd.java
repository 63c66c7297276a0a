/*
 * Abstract base for a native ad that holds its data, a main-looper Handler and a single
 * AdEventListener, and hands click, start and error events to MainThreadExecutor.runOn, which
 * calls that listener. The many public event and listener methods funnel into clickAd,
 * reportLoaded, reportError or setListener. View registration goes through renderViews, where a
 * rendered flag allows only one onViewsRegistered call. renderWithDelay posts that call 200 ms
 * later, and any renderViews call first cancels all pending posts. Subclasses supply the content
 * getters, which toJson packs into one JSON object.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.xiang.yun.component.views.style.INativeAdRender;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * description ：原生广告抽象类
 */
public abstract class BaseNativeAd<T> extends com.xiang.yun.major.adcore.ad.data.NativeAd {


  public static final String adSlotId = StringHelper.decrypt("");


  public Handler handler;
  public List<String> keywords;
  public T data;
  public T bannerHostRef;
  public List<String> imageUrls;
  public boolean rendered;

  public AdEventListener listener;
  public INativeAdRender render;


  public BaseNativeAd(T data, @Nullable AdEventListener listener) {
    // data and bannerHostRef start as the same object.
    this.data = bannerHostRef = data;
    setListener(listener);
    // Bound to the main looper, so tasks posted by renderWithDelay run on the main thread.
    handler = new Handler(Looper.getMainLooper());
    rendered = false;
  }

  private void dispatchClick() {
    if (listener != null) {
      listener.onAdClicked();
    }
  }

  private void dispatchLoaded() {
    if (listener != null) {
      listener.onAdStart();
    }
  }

  /**
   * Listeners that implement AdEventListener2 get the AdError3 object itself via onAdImpression.
   * Any other listener gets String.valueOf of it via onAdFailed, which is the text "null" when
   * adError3 is null.
   */
  private void dispatchError(AdError3 adError3) {
    if (listener != null) {
      if (listener instanceof AdEventListener2) {
        ((AdEventListener2) listener).onAdImpression(adError3);
      } else {
        listener.onAdFailed(String.valueOf(adError3));
      }
    }
  }


  @Nullable
  public AdEventListener getListener() {
    return listener;
  }

  public void setListener(AdEventListener listener) {
    this.listener = listener;
  }


  public void clickAd() {
    // The false flag is passed through to MainThreadExecutor.runOn unchanged by every reporting
    // method here.
    MainThreadExecutor.runOn(this::dispatchClick, false);
  }

  public void reportError(AdError3 adError3) {
    MainThreadExecutor.runOn(() -> dispatchError(adError3), false);
  }

  public void reportLoaded() {
    MainThreadExecutor.runOn(this::dispatchLoaded, false);
  }

  /**
   * trackExposure and invokeShowListener are aliases that end in the listener's onAdStart.
   */
  public void trackExposure() {
    reportLoaded();
  }

  public void invokeShowListener() {
    reportLoaded();
  }

  public void trackClick() {
    clickAd();
  }

  public void invokeClickListener() {
    clickAd();
  }

  public void invokeErrorListener(AdError3 adError3) {
    reportError(adError3);
  }

  /**
   * addTask, submitTask and setAdInteractionListener all replace the one stored listener; no list
   * of listeners is kept.
   */
  public void addTask(AdEventListener listener) {
    setListener(listener);
  }

  public void submitTask(AdEventListener listener) {
    setListener(listener);
  }

  public void setAdInteractionListener(AdEventListener listener) {
    setListener(listener);
  }

  /**
   * Registers the views that display AD details; only the first call takes effect.
   *
   * @param root view that contains AD details.
   * @param c    child views within root
   */
  public void renderViews(@NonNull ViewGroup root, @NonNull List<View> c) {
    // cancel any pending delayed registration.
    handler.removeCallbacksAndMessages(null);
    // register only once
    if (!rendered) {
      // The flag is set before the callback runs, so a renderViews call made from inside
      // onViewsRegistered does not register a second time.
      rendered = true;
      onViewsRegistered(root, c);
    } else {
      StringHelper.decrypt("");
    }
  }

  /**
   * Returns null unless a subclass overrides it; getSubtitle works the same way.
   */
  public String getAppName() {
    return null;
  }

  public String getSubtitle() {
    return null;
  }


  public void onViewAttached(@NonNull ViewGroup rootLayout, @NonNull View target) {
  }


  /**
   * Callback when views are registered.
   *
   * @param root      view that contains AD details.
   * @param clickable origin views
   */
  public void onViewsRegistered(@NonNull ViewGroup root, @NonNull List<View> clickable) {
    // to implementation, do nothing
  }

  public JSONObject toJson() {
    JSONObject json = new JSONObject();
    try {
      // The puts run in order, and the first JSONException skips the rest, so a partly filled
      // object can be returned.
      json.put(StringHelper.decrypt(""), getTitle());
      json.put(StringHelper.decrypt(""), getDescription());
      json.put(StringHelper.decrypt(""), getIconUrl());
      json.put(StringHelper.decrypt(""), getImageUrls());
      json.put(StringHelper.decrypt(""), getActionText());
    } catch (JSONException ignore) {

    }
    return json;
  }


  /**
   * Notifies that the view is attached, then registers it after a short delay.
   *
   * @param region view root
   * @param view   target view
   */
  public void renderWithDelay(@NonNull ViewGroup region, @NonNull View view) {
    onViewAttached(region, view);
    // The view is wrapped as a one-element list for renderViews. If renderViews is called directly
    // before the 200 ms pass, its removeCallbacksAndMessages drops this task.
    handler.postDelayed(() -> {
      List<View> viewList = new ArrayList<>();
      viewList.add(view);
      renderViews(region, viewList);
      StringHelper.decrypt("");
    }, 200L);
  }

  public void setRender(INativeAdRender render) {
    this.render = render;
  }

  public abstract String getIconUrl();

  public abstract String getDescription();

  public abstract String getAdSource();

  public abstract String getTitle();

  public abstract View getAdView();

  public abstract List<String> getImageUrls();

  public abstract void bindView();

  public abstract String getActionText();

  @DrawableRes
  public abstract int getLogoResId();

  public abstract boolean hasVideo();
}
