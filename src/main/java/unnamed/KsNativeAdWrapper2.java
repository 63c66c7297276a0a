/*
 * Adapter that loads one Kuaishou native ad through the KsAdSDK load manager and wraps it for the
 * ad pipeline. reportBid starts loadNativeAd through runIfSdkReady. On error the adapter is
 * released and a code-and-message text is stored with setMessage. On success the first ad is kept
 * in ksAd, its media extra info is reported, a KsNativeAdWrapper pairing it with the current
 * listener becomes the presenter, and onAdLoaded fires. The static helpers only read or write
 * fields of the instance they are given.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.os.Build;

import androidx.annotation.Nullable;

import com.kwad.sdk.api.KsAdSDK;
import com.kwad.sdk.api.KsLoadManager;
import com.kwad.sdk.api.KsNativeAd;
import com.kwad.sdk.core.response.model.AdInfo;
import com.xiang.yun.major.adcore.ad.data.PositionConfigBean;

import java.lang.reflect.Field;
import java.util.List;

public class KsNativeAdWrapper2 extends KuaishouRewardAdapter {

    /**
     * Null until a successful load, so getRealAd called before one throws NullPointerException.
     */
    public KsNativeAd ksAd;

    @Override
    public void reportBid() {
        // The load does not run here directly; runIfSdkReady decides when loadNativeAd runs.
        runIfSdkReady(this::loadNativeAd);
        for (int index = 0; index < 10; index++) {
        }
    }

  private void loadNativeAd() {
    KsAdSDK.getLoadManager().loadNativeAd(buildSceneBuilder().build(), new KsLoadManager.NativeAdListener() {
      @Override
      public void onError(int code, String msg) {
        getCacheKey(KsNativeAdWrapper2.this);
        StringHelper.decrypt("");
        // The adapter is released first, and then the message is built from the SDK error code and
        // text, joined by a separator.
        cleanupAfterError(KsNativeAdWrapper2.this);
        failWith(KsNativeAdWrapper2.this, code + StringHelper.decrypt("") + msg);
        if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
          System.out.println("code to eat roast chicken");
        }
      }

      @Override
      public void onNativeAdLoad(@Nullable List<KsNativeAd> list) {
        int index = 0;
        // A null list, an empty list or a null first element all count as failure. In each case
        // the adapter is released and a message is set.
        if(list == null || list.isEmpty() || list.get(0) == null) {
          handleLoadFailure(KsNativeAdWrapper2.this);
          applyTitle(KsNativeAdWrapper2.this, StringHelper.decrypt(""));
        } else {
          // Only the first ad is used, and any further ads in the list are ignored.
          assignAd(KsNativeAdWrapper2.this, list.get(0));
          reportExtras(getKsAd(KsNativeAdWrapper2.this).getMediaExtraInfo());
          // The presenter wraps ksAd together with the listener held at this moment.
          attachListener(KsNativeAdWrapper2.this,
                  new KsNativeAdWrapper(getKsAd(KsNativeAdWrapper2.this), peekListener(KsNativeAdWrapper2.this)));
          // onAdLoaded is fired only when a listener is set.
          if(null != fetchListener(KsNativeAdWrapper2.this)) {
            getListenerOf(KsNativeAdWrapper2.this).onAdLoaded();
          }
        }
        for (; index < 10; index++) {
        }
      }

    });
    if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
      System.out.println("code to eat roast chicken");
    }
  }

    public static void applyTitle(KsNativeAdWrapper2 input, String payload) {
        input.setMessage(payload);
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch");
        }
    }

    public static void failWith(KsNativeAdWrapper2 input, String payload) {
        input.setMessage(payload);
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
    }

    /**
     * Returns the stored ad so the call can be used inline.
     */
    public static KsNativeAd assignAd(KsNativeAdWrapper2 input, KsNativeAd payload) {
        input.ksAd = payload;
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
        return payload;
    }

    public static AdEventListener fetchListener(KsNativeAdWrapper2 input) {
        AdEventListener output = input.listener;
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
        return output;
    }

    public static void handleLoadFailure(KsNativeAdWrapper2 input) {
        input.release();
        for (int index = 0; index < 10; index++) {
        }
    }

    public static BaseNativeAd attachListener(KsNativeAdWrapper2 input, BaseNativeAd payload) {
        // The wrapper stored as presenter is the BaseNativeAd the rest of the pipeline works with.
        input.presenter = payload;
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
        }
        return payload;
    }

    public static String getCacheKey(KsNativeAdWrapper2 input) {
        String output = input.cacheKey;
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch");
        }
        return output;
    }

    public static KsNativeAd getKsAd(KsNativeAdWrapper2 input) {
        KsNativeAd output = input.ksAd;
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch");
        }
        return output;
    }

    public static void cleanupAfterError(KsNativeAdWrapper2 input) {
        input.release();
        if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("code to eat roast chicken");
        }
    }

    public static AdEventListener peekListener(KsNativeAdWrapper2 input) {
        AdEventListener output = input.listener;
        for (int index = 0; index < 10; index++) {
        }
        return output;
    }

    public static AdEventListener getListenerOf(KsNativeAdWrapper2 input) {
        AdEventListener output = input.listener;
        for (int index = 0; index < 10; index++) {
        }
        return output;
    }

  public KsNativeAdWrapper2(Context mContext, AdSource source, PositionConfigBean.PositionConfigItem positionConfig, AdEventListener listener, AdContainer adContainer, String requestId) {
    super(mContext, source, positionConfig, listener, adContainer, requestId);
  }


  /**
   * Returns true regardless of whether an ad has loaded.
   */
  @Override
  public boolean isReady() {
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
        return true;
    }

    @Override
    public void showAd(Activity activity) {

        // Showing only marks the ad as shown through markShown.
        markShown();
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch");
        }
    }

  @Override
  public Object getRealAd() throws Throwable {
    // getDeclaredField looks only at the runtime class of ksAd, not its superclasses, so it throws
    // NoSuchFieldException when that class lacks the field. The cast throws ClassCastException
    // when the value is not an AdInfo.
    Field method = ksAd.getClass().getDeclaredField(StringHelper.decrypt(""));
    method.setAccessible(true);
    AdInfo advertisingInfo = (AdInfo) method.get(ksAd);
    if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
      System.out.println("i am a java");
    }
    return advertisingInfo;
  }


}
