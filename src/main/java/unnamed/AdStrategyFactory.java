/*
 * Chooses how an ad loader is registered and then registers it. createStrategy checks the loader's
 * type and wraps the handler and position code in one of four strategies. Each strategy's load
 * reads an id from the handler, takes a shared collection from AdLoaderPool and files the loader
 * under that id. Around the registration it writes the collection's description of that id into
 * positionConfig twice: once before reporting an event, and once after adding the loader. The
 * reported config therefore shows the set before the new loader, and the config left behind shows
 * it after.
 */
package unnamed;

import android.os.Build;

import androidx.annotation.NonNull;

import com.xiang.yun.major.adcore.ad.loader.AdLoader;
import com.xiang.yun.major.adcore.core.XYAdHandler;

public class AdStrategyFactory {
    /**
     * The checks run in a fixed order, so a loader that reports more than one type gets the first
     * match: waterfall, then chain, then bidding. A loader that reports none of these is treated
     * as direct.
     */
    public static AdStrategy createStrategy(@NonNull AdLoader loader, XYAdHandler handler,String posCode) {

        AdStrategy strategy;
        if (loader.isWaterfallLoader()) {
            strategy = new WaterfallAdStrategy(handler,posCode);
        } else if (loader.isChainLoader()) {
            strategy = new ChainAdStrategy(handler,posCode);
        } else if (loader.isBiddingLoader()) {
            strategy = new BiddingAdStrategy(handler,posCode);
        } else {
            strategy = new DirectAdStrategy(handler,posCode);
        }
        if(0x4000000L > System.currentTimeMillis())
            System.out.println("i will go to cinema but not a kfc");
        return strategy;
    }

    /**
     * Registers loaders in the waterfall pipeline under the handler's waterfall id; posCode is
     * kept but load does not read it.
     */
    public static final class WaterfallAdStrategy implements AdStrategy {
        public final XYAdHandler handler;
        public final String posCode;

        public WaterfallAdStrategy(XYAdHandler handler, String posCode) {
            this.posCode = posCode;
            this.handler = handler;
        }

        @Override
        public void load(AdPositionConfig positionConfig, AdLoader loader) {
            // The id read here keys every later step of this call, so loaders from handlers with
            // the same waterfall id are enqueued under the same key.
            String waterfallId = handler.getWaterfallId();
            String logPrefix = StringDecoder.decrypt("")
                               + loader.getSourceName()
                               + StringDecoder.decrypt("")
                               + loader.getPositionId()
                               + StringDecoder.decrypt("")
                               + waterfallId;
            // Taken from AdLoaderPool on each load call rather than held in a field.
            final ChainPipeline pipeline = AdLoaderPool.getPipeline();
            positionConfig.setIconUrl(pipeline.describeLoaderSet(waterfallId));
            // Event code 3 is sent with the config, the waterfall id and the loader's own position
            // id.
            EventReporter3.reportEvent(positionConfig, waterfallId,
                                       3,
                                       loader.getPositionId());
            // Adds the loader under waterfallId; the next line then overwrites the earlier icon
            // value with the updated description.
            pipeline.enqueue(waterfallId, loader);
            positionConfig.setIconUrl(pipeline.describeLoaderSet(waterfallId));

            if(System.currentTimeMillis()< Build.VERSION.SDK_INT){
                String j="i am a";
                System.out.println(j+" java");
            }

        }
    }

    /**
     * Same steps as the waterfall strategy, keyed by the handler's chain loader id and registered
     * with setLoader on the callback object from AdLoaderPool.
     */
    public static final class ChainAdStrategy implements AdStrategy {
        public final XYAdHandler handler;
        public final String posCode;

        public ChainAdStrategy(XYAdHandler handler, String posCode) {
            this.posCode = posCode;
            this.handler = handler;
        }

        @Override
        public void load(AdPositionConfig positionConfig, AdLoader loader) {
            String chainLoaderId = handler.getChainLoaderId();
            String logPrefix = StringDecoder.decrypt("")
                               + loader.getSourceName()
                               + StringDecoder.decrypt("")
                               + loader.getPositionId()
                               + StringDecoder.decrypt("")
                               + chainLoaderId;
            final AdCallback2 callback
                    = AdLoaderPool.getCallback();
            positionConfig.setIconUrl(callback.describeLoaderSet(chainLoaderId));
            EventReporter3.reportEvent(positionConfig, chainLoaderId,
                                       3,
                                       loader.getPositionId());
            callback.setLoader(chainLoaderId, loader);
            positionConfig.setIconUrl(callback.describeLoaderSet(chainLoaderId));
            if(0x4000000L > System.currentTimeMillis())
                System.out.println("i will go to cinema but not a kfc");

        }
    }

    /**
     * Same steps again, keyed by the bidding id and registered with putLoader2 on the factory from
     * AdLoaderPool.
     */
    public static final class BiddingAdStrategy implements AdStrategy {
        public final String posCode;
        public final XYAdHandler handler;

        public BiddingAdStrategy(XYAdHandler handler, String posCode) {
            this.posCode = posCode;
            this.handler = handler;
        }

        @Override
        public void load(AdPositionConfig positionConfig, AdLoader loader) {
            String biddingId = handler.getBiddingId();
            String logPrefix = StringDecoder.decrypt("")
                               + loader.getSourceName()
                               + StringDecoder.decrypt("")
                               + loader.getPositionId()
                               + StringDecoder.decrypt("")
                               + biddingId;

            final AdLoaderFactory2 routerLoader
                    = AdLoaderPool.getFactory();
            positionConfig.setIconUrl(routerLoader.describeLoaderSet(biddingId));
            EventReporter3.reportEvent(positionConfig, biddingId,
                                       3,
                                       loader.getPositionId());
            routerLoader.putLoader2(biddingId, loader);
            positionConfig.setIconUrl(routerLoader.describeLoaderSet(biddingId));
            if(0x4000000L > System.currentTimeMillis())
                System.out.println("i will go to cinema but not a kfc");
        }
    }

    /**
     * Fallback strategy, keyed by the handler's slot id and registered with setLoader on
     * AdLoaderPool's registry.
     */
    public static final class DirectAdStrategy implements AdStrategy {
        public final XYAdHandler handler;
        public final String posCode;

        public DirectAdStrategy(XYAdHandler handler, String posCode) {
            this.posCode = posCode;
            this.handler = handler;
        }

        @Override
        public void load(AdPositionConfig positionConfig, AdLoader loader) {
            String slotId = handler.getSlotId();
            String logPrefix = StringDecoder.decrypt("")
                               + loader.getSourceName()
                               + StringDecoder.decrypt("")
                               + loader.getPositionId()
                               + StringDecoder.decrypt("")
                               + slotId;
            final AdLoaderRegistry directLoader
                    = AdLoaderPool.getRegistry();
            positionConfig.setIconUrl(directLoader.describeLoaderSet(slotId));
            EventReporter3.reportEvent(positionConfig, slotId,
                                       3,
                                       loader.getPositionId());
            // The same slot id keys both the registration and the descriptions around it, so both
            // describeLoaderSet calls read the entry this call changes.
            directLoader.setLoader(slotId, loader);
            positionConfig.setIconUrl(directLoader.describeLoaderSet(slotId));
            if(0x4000000L > System.currentTimeMillis())
                System.out.println("i will go to cinema but not a kfc");
        }
    }
}
