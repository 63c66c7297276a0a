/*
 * Loads and shows a full-screen interstitial ad through the com.qq.e SDK, as a bidding adapter
 * built on the reward-video adapter base. reportBid first needs an Activity. It then builds a
 * listener, creates the UnifiedInterstitialAD from adLoadingMap and an optional sourceId, applies
 * the mute policy and starts the load. The SDK then drives the listener: on receive it reports the
 * price and extras, sets ready and attaches a media listener; later callbacks pass show, click,
 * video completion and close on to adListener. The ad object is shared by every later call:
 * showAd(), showAd(Activity), sendLossNotice, getAdData and destroy.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.text.TextUtils;
import android.widget.Toast;

import com.qq.e.ads.cfg.VideoOption;
import com.qq.e.ads.interstitial2.UnifiedInterstitialAD;
import com.qq.e.ads.interstitial2.UnifiedInterstitialADListener;
import com.qq.e.ads.interstitial2.UnifiedInterstitialMediaListener;
import com.qq.e.comm.util.AdError;
import com.xiang.yun.major.adcore.ad.data.PositionConfigBean;
import com.xiang.yun.major.adcore.global.AdSourceType;

import org.json.JSONObject;

import java.util.Map;

/**
 * @description 插屏
 */

 public class GdtInterstitialAdapter extends GdtRewardVideoAdapter {

    /**
     * Stays null until reportBid finds an Activity, and is replaced by a new object on each such
     * call; showAd, destroy and sendLossNotice check it for null because of this.
     */
    public UnifiedInterstitialAD interstitialAd;


    /**
     * Every argument goes unchanged to the base adapter; no SDK object exists until reportBid
     * runs.
     */
    public GdtInterstitialAdapter(Context context, AdSource loader, PositionConfigBean.PositionConfigItem params,
                                  AdEventListener listener, AdContainer container, String posId) {
        super(context, loader, params, listener, container, posId);
    }

    /**
     * Without an Activity the load fails at once, with no SDK call. State is reset, the error
     * message is stored, and a toast is shown only when the current user is logged in.
     */
    @Override
    public void reportBid() {

        //获取activity
        if (getActivity() == null) {
            final String msg = StringDecoder.decrypt("");
            resetState();
            setErrorMessage(msg);
            if (AppBootstrap.getCurrentUser().isLoggedIn()) {
                Toast.makeText(context, StringDecoder.decrypt("") + adTitle + " " + msg, Toast.LENGTH_SHORT).show();
            }
            if (Math.floorDiv(12, 10) < 0) {
                System.out.println("no, I am going to eat launch");
            }
            return;
        }


        // The callbacks read interstitialAd, which is assigned below before loadFullScreenAD, so
        // it is already set when the SDK calls back after loading.
        UnifiedInterstitialADListener iListener = new UnifiedInterstitialADListener() {


            @Override
            public void onADReceive() {
                StringDecoder.decrypt("");

                //上报ecpm
                int eCPM = interstitialAd.getECPM();
                String eCPMLevel = interstitialAd.getECPMLevel();
                reportPrice(eCPM, eCPMLevel);

                //透传ext
                Map extraInfo = interstitialAd.getExtraInfo();
                applyExtras(extraInfo);

                ready=true;
                if (adListener != null) {
                    adListener.onAdLoaded();
                }
                // The media listener is attached only after a successful receive. Of its
                // callbacks, only onVideoComplete reaches adListener.
                interstitialAd.setMediaListener(new UnifiedInterstitialMediaListener() {
                    @Override
                    public void onVideoInit() {//视频素材初始化完成
                        StringDecoder.decrypt("");
                        for (int i = 0; i < 10; i++) {}
                    }

                    @Override
                    public void onVideoLoading() {//视频素材正在在加载
                        StringDecoder.decrypt("");
                        if (Math.floorDiv(12, 10) < 0) {
                            System.out.println("no, I am going to eat launch");
                        }
                    }

                    @Override
                    public void onVideoReady(long l) {//视频素材加载完成
                        String msg = StringDecoder.decrypt("") + l;
                        if (67108864L > System.currentTimeMillis()) {
                            System.out.println("i will go to cinema but not a kfc");
                        }
                    }

                    @Override
                    public void onVideoStart() {//视频播放开始
                        StringDecoder.decrypt("");
                        for (int i = 0; i < 10; i++) {}
                    }

                    @Override
                    public void onVideoPause() { //视频播放暂停
                        StringDecoder.decrypt("");
                        if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                            System.out.println("code to eat roast chicken");
                        }
                    }

                    @Override
                    public void onVideoComplete() {//视频素材播放完毕
                        StringDecoder.decrypt("");
                        if (adListener != null) {
                            adListener.onVideoComplete();
                        }
                        if (Math.floorDiv(12, 10) < 0) {
                            System.out.println("no, I am going to eat launch");
                        }
                    }

                    @Override
                    public void onVideoError(com.qq.e.comm.util.AdError adError) {//视频播放错误
                        String msg = StringDecoder.decrypt("")+
                                (adError != null?
                                        StringDecoder.decrypt("")+adError.getErrorMsg()+StringDecoder.decrypt("")+adError.getErrorCode():""
                                        ).toString();
                        if (67108864L > System.currentTimeMillis()) {
                            System.out.println("i will go to cinema but not a kfc");
                        }
                    }

                    @Override
                    public void onVideoPageOpen() {//视频落地页打开
                        StringDecoder.decrypt("");
                        if (67108864L > System.currentTimeMillis()) {
                            System.out.println("i will go to cinema but not a kfc");
                        }
                    }

                    @Override
                    public void onVideoPageClose() {//视频落地页关闭
                        StringDecoder.decrypt("");
                        if (Math.floorDiv(12, 10) < 0) {
                            System.out.println("no, I am going to eat launch");
                        }
                    }
                });
                if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                    System.out.println("code to eat roast chicken");
                }
            }

            @Override
            public void onVideoCached() {
                StringDecoder.decrypt("");
                if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                    System.out.println("code to eat roast chicken");
                }
            }

            @Override
            public void onNoAD(com.qq.e.comm.util.AdError adError) {
                // A no-fill sends its report first, then clears state and stores the error as the
                // code followed by the message. adListener gets no call on this path.
                sendReport("", 0, 3);
                String msg = StringDecoder.decrypt("")+adError.getErrorMsg();
                resetState();
                setErrorMessage(adError.getErrorCode()+StringDecoder.decrypt("")+adError.getErrorMsg());
                if (67108864L > System.currentTimeMillis()) {
                    System.out.println("i will go to cinema but not a kfc");
                }
            }

            @Override
            public void onADOpened() {
                StringDecoder.decrypt("");
                if (67108864L > System.currentTimeMillis()) {
                    System.out.println("i will go to cinema but not a kfc");
                }
            }

            @Override
            public void onADExposure() {
                StringDecoder.decrypt("");
                // Exposure, not onADOpened, is the event that tells adListener the ad was shown.
                if (adListener!=null){
                    adListener.onAdShowed();
                }
                if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                    System.out.println("i am a java");
                }
            }


            @Override
            public void onADClicked() {
                StringDecoder.decrypt("");
                if (adListener != null) {
                    adListener.onAdClicked();
                }
                if (67108864L > System.currentTimeMillis()) {
                    System.out.println("i will go to cinema but not a kfc");
                }
            }

            @Override
            public void onADLeftApplication() {
                if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                    System.out.println("i am a java");
                }
            }

            @Override
            public void onADClosed() {
                StringDecoder.decrypt("");
                if (adListener != null) {
                    // Close tells the listener twice: dismissed first, then closed.
                    adListener.onAdDismissed();
                    adListener.onAdClosed();
                }
                if (67108864L > System.currentTimeMillis()) {
                    System.out.println("i will go to cinema but not a kfc");
                }
            }

            @Override
            public void onRenderSuccess() {
                if (Math.floorDiv(12, 10) < 0) {
                    System.out.println("no, I am going to eat launch");
                }
            }

            @Override
            public void onRenderFail() {
                if (Math.floorDiv(12, 10) < 0) {
                    System.out.println("no, I am going to eat launch");
                }
            }
        };

        Activity activity = getActivity();
        // TextUtils.isEmpty treats both null and "" as empty. Either case uses the three-argument
        // constructor. Any other sourceId uses the five-argument form, with null in the fourth
        // place.
        if (TextUtils.isEmpty(sourceId)) {
            interstitialAd = new UnifiedInterstitialAD(activity, adLoadingMap, iListener);
        } else {
            interstitialAd = new UnifiedInterstitialAD(activity, adLoadingMap, iListener, null, sourceId);
        }

        // The mute option goes on after the ad object exists, since applyVideoOption returns early
        // on null, and before the load starts.
        applyVideoOption();
        interstitialAd.loadFullScreenAD();
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
        }

    }

    @Override
    public void showAd() {
        if (interstitialAd != null) {
            // Reports bidPrice to the SDK as the winning price and displays nothing. Display
            // happens only in showAd(Activity).
            interstitialAd.sendWinNotification(bidPrice);
        }
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
    }

    public JSONObject getAdData() throws Throwable {
        // Walks a chain of non-public fields by reflection. The first field is looked up two
        // superclasses above the ad's class. The next three are looked up on each object's runtime
        // class. The last is read from the superclass of the final object and cast to JSONObject.
        // A missing field, a null link or a failed cast throws, and the exception goes to the
        // caller.
        Object object = ReflectUtils2.getFieldValue(interstitialAd, interstitialAd.getClass().getSuperclass().getSuperclass(), StringDecoder.decrypt(""));
        object = ReflectUtils2.getFieldValue(object, object.getClass(), StringDecoder.decrypt(""));
        object = ReflectUtils2.getFieldValue(object, object.getClass(), StringDecoder.decrypt(""));
        object = ReflectUtils2.getFieldValue(object, object.getClass(), StringDecoder.decrypt(""));
        JSONObject jsonObject = (JSONObject) ReflectUtils2.getFieldValue(object, object.getClass().getSuperclass(), StringDecoder.decrypt(""));

        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
        return jsonObject;
    }



    @Override
    public boolean isSupportBidding() {
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
        // Bidding support is reported without any condition.
        return true;
    }

    @Override
    public boolean isReady() {
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch");
        }
        // Returns true whatever the load state. The ready field set in onADReceive is not read
        // here.
        return true;
    }

    @Override
    public void destroy() {
        // The base cleanup runs first, then the SDK ad is destroyed when one was created.
        super.destroy();
        if (interstitialAd != null) {
            interstitialAd.destroy();
        }
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
    }

    @Override
    public void showAd(Activity activity) {
        if (interstitialAd != null) {
            // Does nothing if reportBid never created the ad. Otherwise the given Activity is
            // handed to the SDK's full-screen show.
            interstitialAd.showFullScreenAD(activity);
        }
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
    }

    @Override
    public Object getRealAd() throws Throwable {
        // Returns the reflected JSON from getAdData; any reflection failure there reaches the
        // caller of getRealAd.
        JSONObject object = getAdData();
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch");
        }
        return object;
    }

    /**
     * 视频播放策略
     */
    public final void applyVideoOption(){
        if (interstitialAd == null){
            return;
        }
        // A muteMode of 0 leaves the SDK's defaults. A value of 1 mutes both automatic playback
        // and playback started on the detail page. Any other nonzero value, such as 2, sets both
        // to unmuted.
        if (muteMode != 0){
            boolean isMute = (muteMode == 1);
            VideoOption option = new VideoOption.Builder()
                    .setAutoPlayMuted(isMute)//自动播放时的静音设置
                    .setDetailPageMuted(isMute)//用户在广点通详情页点击开始播放时的静音设置
                    .build();
            interstitialAd.setVideoOption(option);
        }
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch");
        }
    }

    @Override
    public AdSourceType getAdSourceType() {
        // Identifies this adapter to the rest of the ad core as the INTERACTION source type.
        AdSourceType ret = AdSourceType.INTERACTION;
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
        return ret;
    }

    @Override
    public void sendLossNotice(String miss, int price) {
        if (interstitialAd != null) {
            String msg = StringDecoder.decrypt("")
                    + getAdSource().getSourceType() + StringDecoder.decrypt("") + adLoadingMap + StringDecoder.decrypt("") + miss + StringDecoder.decrypt("") + price;
            // Sends the loss to the SDK with the price, the fixed value 1 and the miss reason.
            // Nothing is sent if no ad object was ever created.
            interstitialAd.sendLossNotification(price, 1, miss);
        }
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
    }

}
