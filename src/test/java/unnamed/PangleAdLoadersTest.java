package unnamed;

import android.app.Activity;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.xiang.yun.common.base.services.IModuleSceneAdService;
import com.xiang.yun.major.adcore.global.AdSourceType;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;
import java.util.Collections;

import standin.ads.StandInAd;
import standin.backend.BackendServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static unnamed.AdLoaderTestSupport.find;
import static unnamed.AdLoaderTestSupport.idle;
import static unnamed.AdLoaderTestSupport.item;

/**
 * The Pangle (CSJ) loaders, each created as the layer creates a loader for a position config naming "csj". A Pangle
 * load needs the server-side bid's answer (its adm): the bid goes to the server stand-in first; the answer's status is
 * compared with a hidden string, so the bid itself counts as failed (no price, no notice urls), and the load after
 * it loads with the answer's adm.
 */
@RunWith(RobolectricTestRunner.class)
public class PangleAdLoadersTest {
    private final AdSource csj = new AdSource("csj");
    private final String sceneAdKey = IModuleSceneAdService.class.getCanonicalName();
    private BackendServer server;
    private Activity activity;
    private ViewGroup content;
    private AdLoaderTestSupport.Events events;

    @Before
    public void setUp() throws Exception {
        AdLoaderTestSupport.reset();
        server = BackendServer.start();
        System.setProperty("app.host", server.url());
        ServiceManager.services.putIfAbsent(sceneAdKey, new IModuleSceneAdService()); // the bid's url reads its net mode
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        content = activity.findViewById(android.R.id.content);
        events = new AdLoaderTestSupport.Events();
    }

    @After
    public void tearDown() {
        System.clearProperty("app.host");
        server.stop();
    }

    private AdContainer box() {
        FrameLayout box = new FrameLayout(activity);
        content.addView(box);
        AdContainer container = new AdContainer();
        container.setContainer(box);
        return container;
    }

    /** The server-side bid, until the loader has its answer. */
    private void bid(BiddingAdBase loader) throws InterruptedException {
        loader.requestBidding();
        long end = System.currentTimeMillis() + 10_000;
        while (!events.list.contains("failed") && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        assertEquals(Collections.singletonList("failed"), events.list);
        events.list.clear();
    }

    private void bidAndLoad(BiddingAdBase loader) throws InterruptedException {
        bid(loader);
        loader.load();
        idle();
    }

    @Test
    public void theBidAsksTheServerAndKeepsItsAdmButNoPrice() throws InterruptedException {
        RewardVideoLoader loader = new RewardVideoLoader(activity, csj, item("csj", "c-bid"), events, null, "reward");
        bid(loader);
        assertEquals("csj-adm-c-bid", loader.bidAdm);
        assertEquals(0, loader.getEcpm(), 0);
        assertNull(loader.sourceName); // the win and loss notice urls: none, so no notice is sent
        assertNull(loader.trackingId);
    }

    @Test
    public void splashShowsInItsContainerAndCloses() throws InterruptedException {
        AdContainer box = box();
        CsjSplashAdAdapter loader = new CsjSplashAdAdapter(activity, csj, item("csj", "c-splash"), events, box, "splash");
        bidAndLoad(loader);
        loader.show(activity);
        find(box.getContainer(), "Ad").performClick();
        assertEquals(0, box.getContainer().getChildCount());
        assertEquals(Arrays.asList("loaded", "shown", "clicked", "closed"), events.list);
    }

    @Test
    public void rewardVideoEarnsItsRewardAndCloses() throws InterruptedException {
        RewardVideoLoader loader = new RewardVideoLoader(activity, csj, item("csj", "c-reward"), events, null, "reward");
        bidAndLoad(loader);
        loader.show(activity);
        find(content, "close").performClick();
        assertEquals(Arrays.asList("loaded", "shown", "videoEnd", "reward", "videoEnd", "closed"), events.list);
    }

    @Test
    public void rewardVideoWithoutAnAdFailsOnceWithoutLoadingAgain() throws InterruptedException {
        StandInAd.fill = false;
        RewardVideoLoader loader = new RewardVideoLoader(activity, csj, item("csj", "c-reward"), events, null, "reward");
        bid(loader);
        loader.load();
        for (int i = 0; i < 5 && !shadowOf(Looper.getMainLooper()).isIdle(); i++) {
            shadowOf(Looper.getMainLooper()).runOneTask();
        }
        assertTrue(shadowOf(Looper.getMainLooper()).isIdle());
        assertEquals(Collections.singletonList("failed"), events.list);
    }

    @Test
    public void fullScreenVideosShowOverThePageAndClose() throws InterruptedException {
        FullScreenVideoAdAgent agent = new FullScreenVideoAdAgent(activity, csj, item("csj", "c-full"), events, null, "full");
        FullScreenVideoAdProvider provider = new FullScreenVideoAdProvider(activity, csj, item("csj", "c-full2"), events, null, "full");
        bid(agent);
        bid(provider);
        agent.load();
        provider.load();
        idle();
        agent.show(activity);
        find(content, "close").performClick();
        provider.show(activity);
        find(content, "close").performClick();
        assertEquals(Arrays.asList("loaded", "loaded", "shown", "videoEnd", "videoEnd", "closed",
                "shown", "videoEnd", "videoEnd", "closed"), events.list);
        assertEquals(AdSourceType.INTERACTION, agent.getAdSourceType());
        assertEquals(AdSourceType.REWARD_VIDEO, provider.getAdSourceType());
    }

    @Test
    public void interstitialShowsOverThePageAndCloses() throws InterruptedException {
        NativeExpressInteractionAd loader = new NativeExpressInteractionAd(activity, csj, item("csj", "c-inter"), events, null, "inter");
        bidAndLoad(loader);
        loader.show(activity);
        find(content, "Ad").performClick();
        find(content, "close").performClick();
        assertEquals(Arrays.asList("loaded", "shown", "clicked", "closed"), events.list);
    }

    @Test
    public void expressAdGoesIntoItsContainerAndIsDisliked() throws InterruptedException {
        AdContainer box = box();
        ExpressAdWrapper loader = new ExpressAdWrapper(activity, csj, item("csj", "c-express"), events, box, "feed");
        bidAndLoad(loader);
        loader.show(activity);
        idle();
        find(box.getContainer(), "Ad").performClick();
        find(box.getContainer(), "Ad").performLongClick();
        assertEquals(Arrays.asList("loaded", "shown", "clicked", "closed"), events.list);
    }

    @Test
    public void nativeAdGoesIntoItsContainer() throws InterruptedException {
        AdContainer box = box();
        NativeAdLoader loader = new NativeAdLoader(activity, csj, item("csj", "c-native"), events, box, "feed");
        bidAndLoad(loader);
        loader.show(activity);
        AdLoaderTestSupport.idleFor(300);
        find(box.getContainer(), "Ad").performClick();
        idle();
        assertEquals(Arrays.asList("loaded", "shown", "clicked"), events.list);
    }
}
