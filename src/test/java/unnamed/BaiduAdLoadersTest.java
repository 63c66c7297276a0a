package unnamed;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.baidu.mobads.sdk.api.XAdNativeResponse;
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
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static unnamed.AdLoaderTestSupport.find;
import static unnamed.AdLoaderTestSupport.idle;
import static unnamed.AdLoaderTestSupport.item;

/** The Baidu loaders, each created as the layer creates a loader for a position config naming "baidu". */
@RunWith(RobolectricTestRunner.class)
public class BaiduAdLoadersTest {
    @Rule
    public final ServerRule server = new ServerRule();

    private final AdSource baidu = new AdSource("baidu");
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

    @Test
    public void splashLoadsShowsOverThePageAndCloses() {
        SplashAdWrapper loader = new SplashAdWrapper(activity, baidu, item("baidu", "b-splash"), events, null, "splash");
        loader.load();
        idle();
        assertTrue(loader.isReady());
        loader.show(activity);
        find(content, "Ad").performClick();
        find(content, "close").performClick();
        assertEquals(Arrays.asList("loaded", "shown", "clicked", "closed"), events.list);
        assertNull(find(content, "close"));
        assertEquals(AdSourceType.SPLASH, loader.getAdSourceType());
    }

    @Test
    public void rewardVideoPlaysToItsEndAndCloses() {
        RewardVideoAdWrapper2 loader = new RewardVideoAdWrapper2(activity, baidu, item("baidu", "b-reward"), events, null, "reward");
        loader.load();
        idle();
        loader.show(activity);
        find(content, "close").performClick();
        assertEquals(Arrays.asList("loaded", "shown", "videoEnd", "closed"), events.list);
    }

    @Test
    public void rewardVideo3EarnsTheRewardWhenItsVideoEnds() {
        RewardVideoAdWrapper3 loader = new RewardVideoAdWrapper3(activity, baidu, item("baidu", "b-reward3"), events, null, "reward");
        loader.load();
        idle();
        loader.show(activity);
        find(content, "close").performClick();
        assertEquals(Arrays.asList("loaded", "shown", "reward", "videoEnd", "videoEnd", "closed"), events.list);
    }

    @Test
    public void fullScreenVideoAndInterstitialShowAndClose() {
        FullScreenVideoAdapter video = new FullScreenVideoAdapter(activity, baidu, item("baidu", "b-full"), events, null, "full");
        InterstitialAdWrapper2 interstitial = new InterstitialAdWrapper2(activity, baidu, item("baidu", "b-inter"), events, null, "inter");
        video.load();
        interstitial.load();
        idle();
        video.show(activity);
        find(content, "close").performClick();
        interstitial.show(activity);
        find(content, "close").performClick();
        assertEquals(Arrays.asList("loaded", "loaded", "shown", "videoEnd", "closed", "shown", "closed"), events.list);
    }

    @Test
    public void feedAdGoesIntoTheContainerAndCountsItsExposureAndClick() {
        FrameLayout box = new FrameLayout(activity);
        content.addView(box);
        AdContainer container = new AdContainer();
        container.setContainer(box);
        BaiduNativeLoader loader = new BaiduNativeLoader(activity, baidu, item("baidu", "b-feed"), events, container, "feed");
        loader.load();
        idle();
        loader.show(activity);
        AdLoaderTestSupport.idleFor(300);
        assertEquals(1, box.getChildCount());
        box.getChildAt(0).performClick();
        idle();
        assertEquals(Arrays.asList("loaded", "shown", "clicked"), events.list);
    }

    @Test
    public void expressAdIsAddedToTheContainer() {
        FrameLayout box = new FrameLayout(activity);
        content.addView(box);
        AdContainer container = new AdContainer();
        container.setContainer(box);
        ExpressAdLoader loader = new ExpressAdLoader(activity, baidu, item("baidu", "b-express"), events, container, "banner");
        loader.load();
        idle();
        loader.show(activity);
        idle();
        box.getChildAt(0).performClick();
        assertEquals(Arrays.asList("loaded", "shown", "clicked"), events.list);
    }

    @Test
    public void anImageOnlyFeedAdGivesNoVideoView() {
        BaiduFeedAd loader = new BaiduFeedAd(activity, baidu, item("baidu", "b-feed"), events, null, "feed");
        loader.load();
        idle();
        assertNull(loader.feedAd.getAdView());
    }

    @Test
    public void noAdFailsTheLoadOnce() {
        StandInAd.fill = false;
        BaiduFeedAd loader = new BaiduFeedAd(activity, baidu, item("baidu", "b-feed"), events, null, "feed");
        loader.load();
        idle();
        assertEquals(Collections.singletonList("failed"), events.list);
        assertFalse(loader.isReady());
    }

    @Test
    public void biddingLoserSendsTheWinnersPriceAndTheWinnerItsOwn() {
        StandInAd.priceFen = 250;
        BaiduFeedAd loser = new BaiduFeedAd(activity, baidu, item("baidu", "b-1"), events, null, "feed");
        loser.bidding = true;
        loser.load();
        idle();
        assertEquals(2.5, loser.getEcpm(), 0.0001);
        SplashAdWrapper winner = new SplashAdWrapper(activity, baidu, item("baidu", "b-2"), events, null, "splash");
        winner.bidding = true;
        StandInAd.priceFen = 400;
        winner.load();
        idle();
        loser.onLose(winner);
        XAdNativeResponse response = (XAdNativeResponse) loser.nativeResponse;
        assertEquals("203", response.lossReason);
        assertEquals(400, response.lossInfo.get("ecpm"));
        winner.show(activity);
        assertEquals("400", winner.splashAd.winPrice);
    }

    @Test
    public void feedLoaderReportsAFeedAd() {
        BaiduFeedLoader loader = new BaiduFeedLoader(activity, baidu, item("baidu", "b-feed"), events, null, "feed");
        assertEquals(AdSourceType.FEED, loader.getAdSourceType());
    }

    @Test
    public void aPositionNamingBaiduLoadsAndShowsItsRewardVideoThroughTheLayer() {
        com.xiang.yun.major.adcore.core.XYAdHandler handler = AdLoaderTestSupport.loadThroughTheLayer(server, activity, "baidu", events);
        assertEquals(RewardVideoAdWrapper3.class, handler.getLoader().getClass());
        handler.show(activity);
        find(content, "close").performClick();
        assertEquals(Arrays.asList("loaded", "shown", "reward", "videoEnd", "videoEnd", "closed"), events.list);
    }
}
