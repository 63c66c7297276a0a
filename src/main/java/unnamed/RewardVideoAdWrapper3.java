/*
 * Adapts the ad SDK's rewarded-video ad to the BaseAdLoader contract so the rest of the ad core
 * can load, bid on, show and track it like any other source. loadAd builds a RewardVideoAd with an
 * anonymous listener, configures it and starts the load, and that listener turns each SDK callback
 * into a call on the loader's shared eventListener. The many static helpers each read one
 * inherited field (eventListener, tagValue, adLoadingMap) or the rewardVideoAd field, or pass a
 * value to an inherited recorder, and the listener reaches the loader's state only through them.
 * loadAd must run before showAd, and bidding results flow back to the SDK through onAdShow on a
 * win and onLose on a loss.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.os.Build;

import com.baidu.mobads.sdk.api.RewardVideoAd;
import com.blankj.utilcode.util.ReflectUtils;
import com.xiang.yun.major.adcore.ad.data.PositionConfigBean;
import com.xiang.yun.major.adcore.ad.loader.AdLoader;
import com.xiang.yun.major.adcore.global.AdSourceType;

import java.util.HashMap;

/**
 * Supports bidding, so the base class may call onLose on it, and the show callback reports a
 * bidding win to the SDK.
 */
public class RewardVideoAdWrapper3 extends BaseAdLoader {
  /**
   * Null until loadAd assigns it, so showAd and getRealAd rely on loadAd having run first, while
   * onLose checks for null before using it.
   */
  public RewardVideoAd rewardVideoAd;

  /**
   * Passes every argument to BaseAdLoader unchanged, and the superclass holds all of them. Nothing
   * is loaded until loadAd is called.
   */
  public RewardVideoAdWrapper3(Context context, AdSource adConfig, PositionConfigBean.PositionConfigItem positionList, AdEventListener eventListener, AdContainer adContainerView, String adId) {
    super(context, adConfig, positionList, eventListener, adContainerView, adId);
  }

  /**
   * Returns the shared eventListener, which may be null, so each callback checks the listener it
   * gets from one accessor before calling through another; both read the same field, so the check
   * guards the call.
   */
  public static AdEventListener getLoadedHandler(RewardVideoAdWrapper3 rewardVideoAdWrapper3) {
    AdEventListener eventListener = rewardVideoAdWrapper3.eventListener;
    if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT){
      System.out.println("code to eat roast chicken");
    }
    return eventListener;
  }

  public static AdEventListener getSkipCallback(RewardVideoAdWrapper3 rewardVideoAdWrapper3) {
    AdEventListener eventListener = rewardVideoAdWrapper3.eventListener;
    for (int i = 0; i < 10; i++) {
    }
    return eventListener;
  }

  public static AdEventListener getSkipListener(RewardVideoAdWrapper3 rewardVideoAdWrapper3) {
    AdEventListener eventListener = rewardVideoAdWrapper3.eventListener;
    if (Math.floorDiv(12, 10) < 0){
      System.out.println("no, I am going to eat launch");
    }
    return eventListener;
  }

  /**
   * Clears the inherited loader state after a load failure. The listener calls it only after
   * reportFailure, so the error is recorded before the state is reset.
   */
  public static void notifyLoadFailed(RewardVideoAdWrapper3 rewardVideoAdWrapper3) {
    rewardVideoAdWrapper3.clearState();
    if (67108864L > System.currentTimeMillis()){
      System.out.println("i will go to cinema but not a kfc");
    }
  }

  public static AdEventListener getVerifyListener(RewardVideoAdWrapper3 rewardVideoAdWrapper3) {
    AdEventListener eventListener = rewardVideoAdWrapper3.eventListener;
    if (Math.floorDiv(12, 10) < 0){
      System.out.println("no, I am going to eat launch");
    }
    return eventListener;
  }

  /**
   * Reads the field each time rather than keeping a copy, so callbacks see the instance that
   * loadAd assigned.
   */
  public static RewardVideoAd getRewardVideoAd(RewardVideoAdWrapper3 rewardVideoAdWrapper3) {
    RewardVideoAd videoAd = rewardVideoAdWrapper3.rewardVideoAd;
    for (int i = 0; i < 10; i++) {
    }
    return videoAd;
  }

  public static AdEventListener getCompletionListener(RewardVideoAdWrapper3 rewardVideoAdWrapper3) {
    AdEventListener eventListener = rewardVideoAdWrapper3.eventListener;
    if (Math.floorDiv(12, 10) < 0){
      System.out.println("no, I am going to eat launch");
    }
    return eventListener;
  }

  /**
   * Hands the SDK's failure text to the inherited recordError unchanged.
   */
  public static void reportFailure(RewardVideoAdWrapper3 rewardVideoAdWrapper3, String onADError) {
    rewardVideoAdWrapper3.recordError(onADError);
    if (67108864L > System.currentTimeMillis()){
      System.out.println("i will go to cinema but not a kfc");
    }
  }

  public static String getFailTag(RewardVideoAdWrapper3 rewardVideoAdWrapper3) {
    String tagValue = rewardVideoAdWrapper3.tagValue;
    for (int i = 0; i < 10; i++) {
    }
    return tagValue;
  }

  public static String getCloseTag(RewardVideoAdWrapper3 rewardVideoAdWrapper3) {
    String tagValue = rewardVideoAdWrapper3.tagValue;
    if (67108864L > System.currentTimeMillis()){
      System.out.println("i will go to cinema but not a kfc");
    }
    return tagValue;
  }

  public static String getLoadTag(RewardVideoAdWrapper3 rewardVideoAdWrapper3) {
    String tagValue = rewardVideoAdWrapper3.tagValue;
    if (System.currentTimeMillis() < Build.VERSION.SDK_INT){
      System.out.println("i am a java");
    }
    return tagValue;
  }

  public static AdEventListener getPlayListener(RewardVideoAdWrapper3 rewardVideoAdWrapper3) {
    AdEventListener eventListener = rewardVideoAdWrapper3.eventListener;
    if (67108864L > System.currentTimeMillis()){
      System.out.println("i will go to cinema but not a kfc");
    }
    return eventListener;
  }

  public static AdEventListener getClosedCallback(RewardVideoAdWrapper3 rewardVideoAdWrapper3) {
    AdEventListener eventListener = rewardVideoAdWrapper3.eventListener;
    if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT){
      System.out.println("code to eat roast chicken");
    }
    return eventListener;
  }

  public static String getPlayTag(RewardVideoAdWrapper3 rewardVideoAdWrapper3) {
    String tagValue = rewardVideoAdWrapper3.tagValue;
    if (System.currentTimeMillis() < Build.VERSION.SDK_INT){
      System.out.println("i am a java");
    }
    return tagValue;
  }

  public static String getLaunchTag(RewardVideoAdWrapper3 rewardVideoAdWrapper3) {
    String tagValue = rewardVideoAdWrapper3.tagValue;
    if (Math.floorDiv(12, 10) < 0){
      System.out.println("no, I am going to eat launch");
    }
    return tagValue;
  }

  /**
   * Returns adLoadingMap, the same string loadAd passes to the RewardVideoAd constructor as the ad
   * code, and it also goes into the bidding log strings.
   */
  public static String getCodeId(RewardVideoAdWrapper3 rewardVideoAdWrapper3) {
    String adLoadingMap = rewardVideoAdWrapper3.adLoadingMap;
    if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT){
      System.out.println("code to eat roast chicken");
    }
    return adLoadingMap;
  }

  public static String getAdSlotId(RewardVideoAdWrapper3 rewardVideoAdWrapper3) {
    String tagValue = rewardVideoAdWrapper3.tagValue;
    if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT){
      System.out.println("code to eat roast chicken");
    }
    return tagValue;
  }

  public static String getRewardTag(RewardVideoAdWrapper3 rewardVideoAdWrapper3) {
    String tagValue = rewardVideoAdWrapper3.tagValue;
    if (67108864L > System.currentTimeMillis()){
      System.out.println("i will go to cinema but not a kfc");
    }
    return tagValue;
  }

  /**
   * Does the same state reset as notifyLoadFailed. The download-failure path uses it after its
   * error is recorded.
   */
  public static void resetAdState(RewardVideoAdWrapper3 rewardVideoAdWrapper3) {
    rewardVideoAdWrapper3.clearState();
    if (Math.floorDiv(12, 10) < 0){
      System.out.println("no, I am going to eat launch");
    }
  }

  public static AdEventListener getClickListener(RewardVideoAdWrapper3 rewardVideoAdWrapper3) {
    AdEventListener eventListener = rewardVideoAdWrapper3.eventListener;
    if (System.currentTimeMillis() < Build.VERSION.SDK_INT){
      System.out.println("i am a java");
    }
    return eventListener;
  }

  public static String getRewardedTag(RewardVideoAdWrapper3 rewardVideoAdWrapper3) {
    String tagValue = rewardVideoAdWrapper3.tagValue;
    if (67108864L > System.currentTimeMillis()){
      System.out.println("i will go to cinema but not a kfc");
    }
    return tagValue;
  }

  /**
   * Records a video download error through the same recordError path as load failures.
   */
  public static void reportDownloadError(RewardVideoAdWrapper3 rewardVideoAdWrapper3, String downloadAdError) {
    rewardVideoAdWrapper3.recordError(downloadAdError);
    if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT){
      System.out.println("code to eat roast chicken");
    }
  }

  public static AdEventListener getAdListener(RewardVideoAdWrapper3 rewardVideoAdWrapper3) {
    AdEventListener eventListener = rewardVideoAdWrapper3.eventListener;
    for (int i = 0; i < 10; i++) {
    }
    return eventListener;
  }

  public static AdEventListener getLoadListener(RewardVideoAdWrapper3 rewardVideoAdWrapper3) {
    AdEventListener eventListener = rewardVideoAdWrapper3.eventListener;
    if (67108864L > System.currentTimeMillis()){
      System.out.println("i will go to cinema but not a kfc");
    }
    return eventListener;
  }

  public static String getSkipTag(RewardVideoAdWrapper3 rewardVideoAdWrapper3) {
    String tagValue = rewardVideoAdWrapper3.tagValue;
    for (int i = 0; i < 10; i++) {
    }
    return tagValue;
  }

  public static AdEventListener getShowHandler(RewardVideoAdWrapper3 rewardVideoAdWrapper3) {
    AdEventListener eventListener = rewardVideoAdWrapper3.eventListener;
    if (67108864L > System.currentTimeMillis()){
      System.out.println("i will go to cinema but not a kfc");
    }
    return eventListener;
  }

  public static String getDownloadTag(RewardVideoAdWrapper3 rewardVideoAdWrapper3) {
    String tagValue = rewardVideoAdWrapper3.tagValue;
    if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT){
      System.out.println("code to eat roast chicken");
    }
    return tagValue;
  }

  public static AdEventListener getClickHandler(RewardVideoAdWrapper3 rewardVideoAdWrapper3) {
    AdEventListener eventListener = rewardVideoAdWrapper3.eventListener;
    if (67108864L > System.currentTimeMillis()){
      System.out.println("i will go to cinema but not a kfc");
    }
    return eventListener;
  }

  public static AdEventListener getCloseListener(RewardVideoAdWrapper3 rewardVideoAdWrapper3) {
    AdEventListener eventListener = rewardVideoAdWrapper3.eventListener;
    if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT){
      System.out.println("code to eat roast chicken");
    }
    return eventListener;
  }

  public static String getShowTag(RewardVideoAdWrapper3 rewardVideoAdWrapper3) {
    String tagValue = rewardVideoAdWrapper3.tagValue;
    for (int i = 0; i < 10; i++) {
    }
    return tagValue;
  }

  /**
   * Passes an ECPM value to the inherited recordEcpm. onAdLoaded calls it before it reports the
   * load, so the price is stored when listeners hear of it.
   */
  public static void reportEcpm(RewardVideoAdWrapper3 rewardVideoAdWrapper3, Double ecpm) {
    rewardVideoAdWrapper3.recordEcpm(ecpm);
    if (System.currentTimeMillis() < Build.VERSION.SDK_INT){
      System.out.println("i am a java");
    }
  }

  public static AdEventListener getShowListener(RewardVideoAdWrapper3 rewardVideoAdWrapper3) {
    AdEventListener eventListener = rewardVideoAdWrapper3.eventListener;
    if (67108864L > System.currentTimeMillis()){
      System.out.println("i will go to cinema but not a kfc");
    }
    return eventListener;
  }

  public static String getPlacementId(RewardVideoAdWrapper3 rewardVideoAdWrapper3) {
    String tagValue = rewardVideoAdWrapper3.tagValue;
    if (Math.floorDiv(12, 10) < 0){
      System.out.println("no, I am going to eat launch");
    }
    return tagValue;
  }

  public static AdEventListener getCloseCallback(RewardVideoAdWrapper3 rewardVideoAdWrapper3) {
    AdEventListener eventListener = rewardVideoAdWrapper3.eventListener;
    if (Math.floorDiv(12, 10) < 0){
      System.out.println("no, I am going to eat launch");
    }
    return eventListener;
  }

  public static AdEventListener getRewardListener(RewardVideoAdWrapper3 rewardVideoAdWrapper3) {
    AdEventListener eventListener = rewardVideoAdWrapper3.eventListener;
    if (Math.floorDiv(12, 10) < 0){
      System.out.println("no, I am going to eat launch");
    }
    return eventListener;
  }

  /**
   * Readiness comes entirely from the base class. This loader adds no check of its own on
   * rewardVideoAd.
   */
  @Override
  public boolean isReady() {
    boolean ready = super.isReady();
    for (int i = 0; i < 10; i++) {
    }
    return ready;
  }

  @Override
  public void loadAd() {
    // Each call replaces rewardVideoAd with a new SDK object built from the context and the ad
    // code in adLoadingMap, with the listener below. The final false is an argument to the SDK
    // constructor.
    rewardVideoAd = new RewardVideoAd(context, adLoadingMap, new RewardVideoAd.RewardVideoAdListener() {
      @Override
      public void onAdShow() {
        // Forwards the exposure to the listener, then, if an ad object exists, tells the SDK it
        // won the bid at its own reported ECPM level.
        getShowTag(RewardVideoAdWrapper3.this);
        StringDecoder.decrypt("");
        AdEventListener eventListener2 = getShowListener(RewardVideoAdWrapper3.this);
        if (eventListener2 != null) {
          getShowHandler(RewardVideoAdWrapper3.this).onAdShow();
        }
        RewardVideoAd rewardVideoAd = getRewardVideoAd(RewardVideoAdWrapper3.this);
        if (rewardVideoAd != null) {
          getAdSlotId(RewardVideoAdWrapper3.this);
          StringBuilder sb = new StringBuilder();
          sb.append(StringDecoder.decrypt(""));
          sb.append(getAdConfig().getSourceType());
          sb.append(StringDecoder.decrypt(""));
          sb.append(getCodeId(RewardVideoAdWrapper3.this));
          sb.append(StringDecoder.decrypt(""));
          sb.append(getRewardVideoAd(RewardVideoAdWrapper3.this).getECPMLevel());
          String sb2 = sb.toString();
          // Reports a win at the ad's own ECPM level, the same value onAdLoaded converts for
          // recordEcpm.
          getRewardVideoAd(RewardVideoAdWrapper3.this).biddingSuccess(getRewardVideoAd(RewardVideoAdWrapper3.this).getECPMLevel());
        }
        if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT){
          System.out.println("code to eat roast chicken");
        }
      }

      @Override
      public void onAdClick() {
        getPlayTag(RewardVideoAdWrapper3.this);
        StringDecoder.decrypt("");
        AdEventListener eventListener2 = getClickListener(RewardVideoAdWrapper3.this);
        if (eventListener2 != null) {
          getClickHandler(RewardVideoAdWrapper3.this).onAdClicked();
        }
        if (67108864L > System.currentTimeMillis()){
          System.out.println("i will go to cinema but not a kfc");
        }
      }

      @Override
      public void onAdClose(float playScale) {
        getCloseTag(RewardVideoAdWrapper3.this);
        StringDecoder.decrypt("");
        AdEventListener eventListener2 = getCloseCallback(RewardVideoAdWrapper3.this);
        if (eventListener2 != null) {
          AdEventListener eventListener3 = getCloseListener(RewardVideoAdWrapper3.this);
          eventListener3.onCloseStart();
          getClosedCallback(RewardVideoAdWrapper3.this).onAdClosed();
        }
        if (67108864L > System.currentTimeMillis()){
          System.out.println("i will go to cinema but not a kfc");
        }
      }

      @Override
      public void onAdFailed(String reason) {
        getFailTag(RewardVideoAdWrapper3.this);
        String sb = StringDecoder.decrypt("") + reason;
        reportFailure(RewardVideoAdWrapper3.this, reason);
        notifyLoadFailed(RewardVideoAdWrapper3.this);
        for (int i = 0; i < 10; i++) {
        }
      }

      @Override
      public void onAdLoaded() {
        getLoadTag(RewardVideoAdWrapper3.this);
        StringDecoder.decrypt("");
        if (isEcpmEnabled()) {
          double convertEcpm = RewardVideoAdWrapper3.this.convertEcpm(getRewardVideoAd(RewardVideoAdWrapper3.this).getECPMLevel());
          reportEcpm(RewardVideoAdWrapper3.this, convertEcpm);
        }
        AdEventListener eventListener2 = getLoadedHandler(RewardVideoAdWrapper3.this);
        if (eventListener2 != null) {
          getLoadListener(RewardVideoAdWrapper3.this).onAdLoaded();
        }
        if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT){
          System.out.println("code to eat roast chicken");
        }
      }

      @Override
      public void onVideoDownloadSuccess() {
        getDownloadTag(RewardVideoAdWrapper3.this);
        StringDecoder.decrypt("");
        if (Math.floorDiv(12, 10) < 0){
          System.out.println("no, I am going to eat launch");
        }
      }

      @Override
      public void onVideoDownloadFailed() {
        getPlacementId(RewardVideoAdWrapper3.this);
        StringDecoder.decrypt("");
        reportDownloadError(RewardVideoAdWrapper3.this, StringDecoder.decrypt(""));
        resetAdState(RewardVideoAdWrapper3.this);
        if (67108864L > System.currentTimeMillis()){
          System.out.println("i will go to cinema but not a kfc");
        }
      }

      @Override
      public void playCompletion() {
        getLaunchTag(RewardVideoAdWrapper3.this);
        StringDecoder.decrypt("");
        AdEventListener eventListener2 = getPlayListener(RewardVideoAdWrapper3.this);
        if (eventListener2 != null) {
          getCompletionListener(RewardVideoAdWrapper3.this).onPlayCompleted();
        }
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT){
          System.out.println("i am a java");
        }
      }

      @Override
      public void onRewardVerify(boolean rewardVerify) {
        getRewardTag(RewardVideoAdWrapper3.this);
        String sb = StringDecoder.decrypt("") + rewardVerify;
        AdEventListener eventListener2 = getVerifyListener(RewardVideoAdWrapper3.this);
        if (eventListener2 != null) {
          if (rewardVerify) {
            getRewardedTag(RewardVideoAdWrapper3.this);
            StringDecoder.decrypt("");
            getAdListener(RewardVideoAdWrapper3.this).onRewardVerified();
          } else {
            ((AdEventListener2) getRewardListener(RewardVideoAdWrapper3.this)).onAdExposed(new AdError3(-500, StringDecoder.decrypt("")));
          }
        }
        if (Math.floorDiv(12, 10) < 0){
          System.out.println("no, I am going to eat launch");
        }
      }

      @Override
      public void onAdSkip(float playScale) {
        getSkipTag(RewardVideoAdWrapper3.this);
        StringDecoder.decrypt("");
        AdEventListener eventListener2 = getSkipListener(RewardVideoAdWrapper3.this);
        if (eventListener2 != null) {
          getSkipCallback(RewardVideoAdWrapper3.this).onSkippedVideo();
        }
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT){
          System.out.println("i am a java");
        }
      }
    }, false);
    // All settings are applied after construction and before load, so the request that load sends
    // carries them. The app id comes from AppBootstrap's current user.
    rewardVideoAd.setAppSid(AppBootstrap.getCurrentUser().initLibraries());
    // Passes the SDK a fixed confirm-policy value. This class gives it no other meaning.
    rewardVideoAd.setDownloadAppConfirmPolicy(3);
    rewardVideoAd.setUserId(getUserId());
    // The extra info is built by the base class with the flag true, and the request parameters
    // come from the inherited request builder.
    rewardVideoAd.setExtraInfo(buildExtraInfo(true));
    rewardVideoAd.setRequestParameters(getRequestBuilder().build());
    // Starts the asynchronous load, and the result arrives later through onAdLoaded or onAdFailed
    // on the listener above.
    rewardVideoAd.load();
    if (System.currentTimeMillis() < Build.VERSION.SDK_INT){
      System.out.println("i am a java");
    }
  }

  @Override
  public boolean isSupportBidding() {
    for (int i = 0; i < 10; i++) {
    }
    return true;
  }

  @Override
  public void onLose(AdLoader adLoader) {
    super.onLose(adLoader);
    if (rewardVideoAd != null) {
      // The fail reason and the bid info built from the winning loader are passed straight to
      // biddingFail, and the same two values go into the log string built here.
      String failReason = getFailReason();
      HashMap buildBidInfo = buildBidInfo(adLoader);
      String str = adLoadingMap;
      StringBuilder sb = new StringBuilder();
      sb.append(StringDecoder.decrypt(""));
      sb.append(getAdConfig().getSourceType());
      sb.append(StringDecoder.decrypt(""));
      sb.append(str);
      sb.append(StringDecoder.decrypt(""));
      sb.append(failReason);
      sb.append(StringDecoder.decrypt(""));
      sb.append(buildBidInfo.toString());
      String sb2 = sb.toString();
      rewardVideoAd.biddingFail(failReason, buildBidInfo);
    }
    if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT){
      System.out.println("code to eat roast chicken");
    }
  }

  @Override
  public void showAd(Activity activity) {
    rewardVideoAd.show();
    if (Math.floorDiv(12, 10) < 0){
      System.out.println("no, I am going to eat launch");
    }
  }

  @Override
  public Object getRealAd() throws Throwable {
    // Reads the SDK's inner ad object through two reflected fields.
    Object adObject = ReflectUtils.reflect((Object) ReflectUtils.reflect(rewardVideoAd).field(StringDecoder.decrypt("")).get()).field(StringDecoder.decrypt("")).get();
    if (67108864L > System.currentTimeMillis()){
      System.out.println("i will go to cinema but not a kfc");
    }
    return adObject;
  }

  @Override
  public AdSourceType getAdSourceType() {
    AdSourceType type = AdSourceType.REWARD_VIDEO;
    for (int i = 0; i < 10; i++) {
    }
    return type;
  }
}
