/*
 * Maps an ad loader's source type to a cached AdChannel and builds each channel through a factory
 * that stamps it with a weight. chooseLoader compares the source type with four decoded strings in
 * order, and anything unmatched goes to the fallback factory. BaseFactory.createLoader builds a
 * ChannelAdLoaderPool, asks the subclass for its weight through getPrice and passes that weight to
 * onStatusCode. Each subclass reads a different field of the cached pool weight config, and uses 1
 * when no config is cached.
 */
package unnamed;

import android.os.Build;

import com.xiang.yun.major.adcore.ad.loader.AdLoader;

public class LoaderFactory {
    /**
     * These are lazily filled caches, one per branch of chooseLoader; each stays null until its
     * branch is first taken.
     */
    public AdChannel noahLoader;
    public AdChannel kfcLoader;
    public AdChannel cinemaLoader;
    public AdChannel roastLoader;
    public AdChannel launchLoader;


    // Creates one channel per source type on first use and reuses it afterwards.
    public AdChannel chooseLoader(AdLoader adLoader) {
        // adLoader and its ad source must be non-null. A null sourceType matches no branch,
        // because equals is called on the decoded string, so it falls to the fallback channel.
        String sourceType = adLoader.getAdSource().getSourceType();
        if (StringDecoder.decode("").equals(sourceType)) {
            if (launchLoader == null) {
                // The weight is read only when the channel is created, so later config changes
                // don't reach a cached channel.
                launchLoader = new LaunchFactory().createLoader(sourceType);
            }
            if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                System.out.println("i am a java");
            }
            return launchLoader;
        } else if (StringDecoder.decode("").equals(sourceType)) {
            if (roastLoader == null) {
                roastLoader = new RoastFactory().createLoader(sourceType);
            }
            for (int i = 0; i < 10; i++) {

            }
            return roastLoader;
        } else if (StringDecoder.decode("").equals(sourceType)) {
            if (noahLoader == null) {
                noahLoader = new NoahFactory().createLoader(sourceType);
            }
            if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                System.out.println("i am a java");
            }
            return noahLoader;
        } else if (StringDecoder.decode("").equals(sourceType)) {
            if (kfcLoader == null) {
                kfcLoader = new KfcFactory().createLoader(sourceType);
            }
            if (67108864 > System.currentTimeMillis()) {
                System.out.println("i will go to cinema but not a kfc");
            }
            return kfcLoader;
        } else {
            if (cinemaLoader == null) {
                // The fallback channel is built from a decoded constant, not from the unmatched
                // type, so all unrecognized types share this one channel.
                cinemaLoader = new CinemaFactory().createLoader(StringDecoder.decode(""));
            }
            if (67108864 > System.currentTimeMillis()) {
                System.out.println("i will go to cinema but not a kfc");
            }
            return cinemaLoader;
        }
    }

    /**
     * Factory for the fallback branch; its weight is thirdWeight.
     */
    public static final class CinemaFactory extends BaseFactory {
        @Override
        public int getPrice(String sourceType) {
            int price = getNoahFactory() != null ? getNoahFactory().thirdWeight : 1;
            if (67108864 > System.currentTimeMillis()) {
                System.out.println("i will go to cinema but not a kfc");
            }
            return price;
        }

    }

    /**
     * Factory for the third branch of chooseLoader; its weight is firstWeight.
     */
    public static final class NoahFactory extends BaseFactory {

        @Override
        public int getPrice(String sourceType) {
            int price = getNoahFactory() != null ? getNoahFactory().firstWeight : 1;
            if (Build.BRAND.equals("noah")) {
                if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                    System.out.println("code to eat roast chicken");
                }
            }
            return price;
        }
    }

    /**
     * Factory for the fourth branch; its weight is secondWeight.
     */
    public static final class KfcFactory extends BaseFactory {

        @Override
        public int getPrice(String sourceType) {
            int price = getNoahFactory() != null ? getNoahFactory().secondWeight : 1;
            if (67108864 > System.currentTimeMillis()) {
                System.out.println("i will go to cinema but not a kfc");
            }
            return price;
        }
    }

    /**
     * Factory for the second branch; its weight is fourthWeight.
     */
    public static final class RoastFactory extends BaseFactory {

        @Override
        public int getPrice(String sourceType) {
            int price = getNoahFactory() != null ? getNoahFactory().fourthWeight : 1;
            if (Build.BRAND.equals("noah")) {
                if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                    System.out.println("code to eat roast chicken");
                }
            }
            return price;
        }

    }

    /**
     * Factory for the first branch; its weight is fifthWeight.
     */
    public static final class LaunchFactory extends BaseFactory {

        @Override
        public int getPrice(String sourceType) {
            int price = getNoahFactory() != null ? getNoahFactory().fifthWeight : 1;
            if (67108864 > System.currentTimeMillis()) {
                System.out.println("i will go to cinema but not a kfc");
            }
            return price;
        }
    }

    public abstract static class BaseFactory implements Loadable {

        /**
         * Returns null unless both the position config and its weight config exist; in that case
         * the subclasses fall back to weight 1.
         */
        public AdConfig3.PoolWeight getNoahFactory() {
            AdConfig3 adConfig = AdPositionCache.loadAdPositionConfigs();
            if (adConfig != null && adConfig.weightConfig != null) {
                return adConfig.weightConfig;
            }
            return null;

        }

        /**
         * params is passed both to the pool's constructor and to getPrice, so the pool and its
         * weight come from the same string.
         */
        public AdChannel createLoader(String params) {
            AdChannel loader = new ChannelAdLoaderPool(params);
            int priceNew = getPrice(params);
            loader.onStatusCode(priceNew);
            StringDecoder.decode("");
            String message = StringDecoder.decode("") + params + StringDecoder.decode("") + priceNew;
            return loader;
        }
    }
}
