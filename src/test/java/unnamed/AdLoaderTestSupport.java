package unnamed;

import android.app.Activity;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import com.xiang.yun.major.adcore.ad.data.PositionConfigBean;

import java.util.ArrayList;
import java.util.List;

import standin.ads.StandInAd;

import static org.robolectric.Shadows.shadowOf;

/** A position config naming one platform, a listener that writes down what the loader tells it, view look-ups. */
final class AdLoaderTestSupport {
    private AdLoaderTestSupport() {
    }

    static PositionConfigBean.PositionConfigItem item(String platform, String codeId) {
        PositionConfigBean.PositionConfigItem item = new PositionConfigBean.PositionConfigItem();
        item.adPlatform = platform;
        item.adId = codeId;
        return item;
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    static void idleFor(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(millis));
    }

    static void reset() {
        StandInAd.fill = true;
        StandInAd.priceFen = 300;
    }

    /** The first view under root whose text or content description is the given one. */
    static View find(View root, String text) {
        if (text.equals(String.valueOf(root.getContentDescription()))
                || root instanceof android.widget.TextView && text.equals(((android.widget.TextView) root).getText().toString())) {
            return root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View found = find(((ViewGroup) root).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    static class Events implements AdEventListener2 {
        final List<String> list = new ArrayList<>();

        public void onAdReady() {
            list.add("ready");
        }

        public void onAdStart() {
            list.add("shown");
        }

        public void onAdPaused() {
        }

        public void onAdLoaded() {
            list.add("loaded");
        }

        public void onAdFailed(String errorCode) {
            list.add("failed");
        }

        public void onAdResumed() {
        }

        public void onAdClosed() {
            list.add("closed");
        }

        public void onAdClicked() {
            list.add("clicked");
        }

        public void onSkippedVideo() {
        }

        public void onSessionEnd() {
            list.add("videoEnd");
        }

        public void onAdImpression(AdError3 adInfo) {
        }

        public void onRewardEarned(AdErrorInfo rewardInfo) {
            list.add("reward");
        }

        public void onAdExposed(AdError3 adInfo) {
            list.add("exposed");
        }
    }

    /** A screen's request for a position through the layer (the server stand-in's config for it): its handler, loaded. */
    static com.xiang.yun.major.adcore.core.XYAdHandler loadThroughTheLayer(ServerRule server, Activity activity,
                                                                        String position, Events events) {
        com.xiang.yun.major.adcore.core.XYAdHandler handler = new com.xiang.yun.major.adcore.core.XYAdHandler(
                activity, new com.xiang.yun.common.base.common.ad.XYAdRequest(position), null, events);
        handler.load();
        server.waitFor(10_000L, () -> !events.list.isEmpty());
        return handler;
    }
}
