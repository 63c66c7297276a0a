package unnamed;

import android.app.Activity;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.xiang.yun.major.adcore.global.AdSourceType;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;
import java.util.Collections;

import standin.ads.StandInAd;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static unnamed.AdLoaderTestSupport.find;
import static unnamed.AdLoaderTestSupport.idle;
import static unnamed.AdLoaderTestSupport.item;

/** The Kuaishou loaders, each created as the layer creates a loader for a position config naming "kuaishou". */
@RunWith(RobolectricTestRunner.class)
public class KsAdLoadersTest {
    @Rule
    public final ServerRule server = new ServerRule();

    private final AdSource ks = new AdSource("kuaishou");
    private Activity activity;
    private ViewGroup content;
    private AdLoaderTestSupport.Events events;

    @Before
    public void setUp() {
        AdLoaderTestSupport.reset();
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        content = activity.findViewById(android.R.id.content);
        events = new AdLoaderTestSupport.Events();
    }

    private AdContainer box() {
        FrameLayout box = new FrameLayout(activity);
        content.addView(box);
        AdContainer container = new AdContainer();
        container.setContainer(box);
        return container;
    }

    @Test
    public void splashShowsInItsContainerAndCloses() {
        AdContainer box = box();
        KsSplashAdWrapper loader = new KsSplashAdWrapper(activity, ks, item("kuaishou", "101"), events, box, "splash");
        loader.load();
        idle();
        loader.show(activity);
        idle();
        find(box.getContainer(), "Ad").performClick();
        find(box.getContainer(), "close").performClick();
        assertEquals(Arrays.asList("loaded", "shown", "clicked", "closed"), events.list);
    }

    @Test
    public void fullScreenVideoAndInterstitialShowOverThePageAndClose() {
        KsFullScreenAdLoader video = new KsFullScreenAdLoader(activity, ks, item("kuaishou", "102"), events, null, "full");
        KsInterstitialAdProvider interstitial = new KsInterstitialAdProvider(activity, ks, item("kuaishou", "103"), events, null, "inter");
        video.load();
        interstitial.load();
        idle();
        video.show(activity);
        find(content, "close").performClick();
        interstitial.show(activity);
        find(content, "close").performClick();
        assertEquals(Arrays.asList("loaded", "loaded", "shown", "videoEnd", "videoEnd", "closed", "shown", "closed"), events.list);
        assertEquals(AdSourceType.INTERACTION, interstitial.getAdSourceType());
    }

    @Test
    public void rewardVideoEarnsItsRewardAndCloses() {
        RewardVideoLoader2 loader = new RewardVideoLoader2(activity, ks, item("kuaishou", "106"), events, null, "reward");
        loader.load();
        idle();
        loader.show(activity);
        find(content, "close").performClick();
        assertEquals(Arrays.asList("loaded", "shown", "videoEnd", "reward", "videoEnd", "closed"), events.list);
    }

    @Test
    public void drawAndNativeAdsGoIntoTheirContainers() {
        AdContainer drawBox = box();
        AdContainer nativeBox = box();
        KsDrawAdLoader draw = new KsDrawAdLoader(activity, ks, item("kuaishou", "104"), events, drawBox, "draw");
        KsNativeAdWrapper2 feed = new KsNativeAdWrapper2(activity, ks, item("kuaishou", "105"), events, nativeBox, "feed");
        draw.load();
        feed.load();
        idle();
        draw.show(activity);
        feed.show(activity);
        AdLoaderTestSupport.idleFor(300);
        assertEquals(1, drawBox.getContainer().getChildCount());
        assertEquals(1, nativeBox.getContainer().getChildCount());
        nativeBox.getContainer().getChildAt(0).performClick();
        idle();
        assertEquals(Arrays.asList("loaded", "loaded", "shown", "shown", "clicked"), events.list);
    }

    @Test
    public void noAdFailsTheLoadOnce() {
        StandInAd.fill = false;
        KsDrawAdLoader loader = new KsDrawAdLoader(activity, ks, item("kuaishou", "104"), events, null, "draw");
        loader.load();
        idle();
        assertEquals(Collections.singletonList("failed"), events.list);
        assertFalse(loader.isReady());
    }

    @Test
    public void aPositionNamingKuaishouLoadsAndShowsItsFullScreenVideoThroughTheLayer() {
        com.xiang.yun.major.adcore.core.XYAdHandler handler = AdLoaderTestSupport.loadThroughTheLayer(server, activity, "kuaishou", events);
        assertEquals(KsFullScreenAdLoader.class, handler.getLoader().getClass());
        handler.show(activity);
        find(content, "close").performClick();
        assertEquals(Arrays.asList("loaded", "shown", "videoEnd", "videoEnd", "closed"), events.list);
    }
}
