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
import org.robolectric.RuntimeEnvironment;

import java.math.BigDecimal;
import java.util.Arrays;

import standin.ads.StandInAd;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static unnamed.AdLoaderTestSupport.find;
import static unnamed.AdLoaderTestSupport.idle;
import static unnamed.AdLoaderTestSupport.item;

/** The GDT loaders, each created as the layer creates a loader for a position config naming "gdt". */
@RunWith(RobolectricTestRunner.class)
public class GdtAdLoadersTest {
    @Rule
    public final ServerRule server = new ServerRule();

    private final AdSource gdt = new AdSource("gdt");
    private Activity activity;
    private ViewGroup content;
    private AdLoaderTestSupport.Events events;

    @Before
    public void setUp() {
        AdLoaderTestSupport.reset();
        AdConfigManager2.initialize(); // as the layer's start (AdConfigManager.init) does: the GDT loaders read its bid type
        AdConfigManager.getInstance().bidType = null;
        AdConfigManager.getInstance().maxPrice = null;
        events = new AdLoaderTestSupport.Events();
    }

    private void startPage() {
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        content = activity.findViewById(android.R.id.content);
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
        startPage();
        SplashAdWrapper2 loader = new SplashAdWrapper2(activity, gdt, item("gdt", "g-splash"), events, box(), "splash");
        loader.load();
        idle();
        loader.show(activity);
        find(content, "Ad").performClick();
        find(content, "close").performClick();
        assertEquals(Arrays.asList("loaded", "shown", "clicked", "closed"), events.list);
    }

    @Test
    public void rewardVideoEarnsItsRewardAndCloses() {
        startPage();
        RewardVideoAdWrapper loader = new RewardVideoAdWrapper(activity, gdt, item("gdt", "g-reward"), events, null, "reward");
        loader.load();
        idle();
        loader.show(activity);
        find(content, "close").performClick();
        assertEquals(Arrays.asList("loaded", "shown", "videoEnd", "reward", "videoEnd", "closed"), events.list);
    }

    @Test
    public void interstitialsShowOverThePageAndClose() {
        startPage();
        GdtInterstitialAd half = new GdtInterstitialAd(activity, gdt, item("gdt", "g-inter"), events, null, "inter");
        InterstitialAdWrapper full = new InterstitialAdWrapper(activity, gdt, item("gdt", "g-inter2"), events, null, "inter");
        half.load();
        full.load();
        idle();
        half.show(activity);
        find(content, "close").performClick();
        full.show(activity);
        find(content, "close").performClick();
        assertEquals(Arrays.asList("loaded", "loaded", "shown", "closed", "shown", "videoEnd", "videoEnd", "closed"), events.list);
    }

    @Test
    public void interstitialAdapterCountsItsExposureAsShownWithoutAReward() {
        startPage();
        GdtInterstitialAdapter loader = new GdtInterstitialAdapter(activity, gdt, item("gdt", "g-inter3"), events, null, "inter");
        loader.load();
        idle();
        loader.show(activity);
        find(content, "close").performClick();
        assertFalse(events.list.contains("reward"));
        assertEquals(Arrays.asList("loaded", "shown", "videoEnd", "videoEnd", "closed"), events.list);
        assertEquals(AdSourceType.INTERACTION, loader.getAdSourceType());
    }

    @Test
    public void bannerAndExpressAdsGoIntoTheirContainers() {
        startPage();
        AdContainer bannerBox = box();
        AdContainer expressBox = box();
        BannerAd banner = new BannerAd(activity, gdt, item("gdt", "g-banner"), events, bannerBox, "banner");
        ExpressAd express = new ExpressAd(activity, gdt, item("gdt", "g-express"), events, expressBox, "feed");
        banner.load();
        express.load();
        idle();
        banner.show(activity);
        express.show(activity);
        idle();
        bannerBox.getContainer().getChildAt(0).performClick();
        assertEquals(1, expressBox.getContainer().getChildCount());
        assertEquals(Arrays.asList("loaded", "loaded", "shown", "shown", "clicked"), events.list);
    }

    @Test
    public void expressAdWithoutAPageLoadsWithTheLoadersOwnContext() {
        ExpressAd express = new ExpressAd(RuntimeEnvironment.getApplication(), gdt, item("gdt", "g-express"), events, null, "feed");
        express.load();
        idle();
        assertEquals(Arrays.asList("loaded"), events.list);
    }

    @Test
    public void losersSendTheWinnersPriceInFenInTheirLossNotices() {
        startPage();
        AdConfigManager.getInstance().bidType = 2; // the SDK's own bidding: a loser tells its SDK (type 1 sends the notice urls)
        AdConfigManager.getInstance().maxPrice = new BigDecimal("0.1"); // the config's faPrice, added to the winner's yuan
        StandInAd.priceFen = 200;
        SplashAdWrapper2 splash = new SplashAdWrapper2(activity, gdt, item("gdt", "g-1"), events, box(), "splash");
        RewardVideoAdWrapper reward = new RewardVideoAdWrapper(activity, gdt, item("gdt", "g-2"), events, null, "reward");
        splash.load();
        reward.load();
        idle();
        StandInAd.priceFen = 250;
        SplashAdWrapper2 winner = new SplashAdWrapper2(activity, gdt, item("gdt", "g-3"), events, box(), "splash");
        winner.load();
        idle();
        splash.onLose(winner);
        reward.onLose(winner);
        assertEquals(260, splash.splashAd.lossPrice);
        assertEquals(260, reward.rewardVideoAd.lossPrice);
    }

    @Test
    public void aPositionNamingGdtLoadsAndShowsItsRewardVideoThroughTheLayer() {
        startPage();
        com.xiang.yun.major.adcore.core.XYAdHandler handler = AdLoaderTestSupport.loadThroughTheLayer(server, activity, "gdt", events);
        assertEquals(RewardVideoAdWrapper.class, handler.getLoader().getClass());
        handler.show(activity);
        find(content, "close").performClick();
        assertEquals(Arrays.asList("loaded", "shown", "videoEnd", "reward", "videoEnd", "closed"), events.list);
    }
}
