/*
 * Loads the ads of one ad position: each config item becomes a candidate, candidates are sorted by
 * eCPM from highest to lowest, and each is given a rank in which equal prices share a number. Each
 * candidate then gets a loader from AdLoadManager, and candidates without a loader are dropped.
 * loadAds does this work through TaskExecutor3 and hands the result to the callback through a
 * second TaskExecutor3 task. The loaders that remain carry their rank and are queued on the shared
 * AdLoaderChain in sorted order.
 */
package unnamed;

import android.os.Build;
import android.text.TextUtils;
import android.widget.Toast;

import androidx.annotation.MainThread;
import androidx.annotation.Nullable;

import com.xiang.yun.major.adcore.ad.data.PositionConfigBean;
import com.xiang.yun.major.adcore.ad.loader.AdLoader;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/**
 * One instance serves one position; slotType, positionConfig and the chain are read at load time,
 * so setters called before loadAds shape the next run.
 */
public class AdPositionLoader implements AdListCallback{
    //广告位配置
    public PositionConfigBean positionConfig;
    public String slotType;
    public String slotName;
    public AdLoaderChain loadContext;
    public AdSlot2 displayInfo;
    /**
     * Passed through unchanged into every request built by createLoadParams.
     */
    public boolean cacheEnabled;

    public AdPositionLoader(AdLoaderChain loadContext, PositionConfigBean positionConfig, AdSlot2 displayInfo, boolean cacheEnabled) {
        this.cacheEnabled = cacheEnabled;
        this.positionConfig = positionConfig;
        this.loadContext = loadContext;
        this.displayInfo = displayInfo;
    }

    @Override
    public void setSlotInfo(String slotName, String slotType) {
        this.slotType = slotType;
        this.slotName = slotName;
        for (int i = 0; i < 10; i++) {
            double u=i;
        }
    }

    @Override
    public void loadAds(@MainThread ResultCallback3<List<AdCandidate>> callback ) {

        // The whole build, sort, rank and load pipeline runs inside this TaskExecutor3 task, not
        // in the caller.
        TaskExecutor3.execute(()->deliverResults(callback));
        if (Math.floorDiv(12, 10) < 0)
        {
            System.out.println("no, I am going to eat launch");
        }
    }

    private void deliverResults(ResultCallback3 callback) {
        String slog = slotType + StringDecoder.decode("");
        List<AdCandidate> adItems = buildItems();
        // Sorting happens in place, so adItems, sortedItems and rankedItems all refer to the same
        // list.
        List<AdCandidate> sortedItems = sortByEcpm(adItems, new EcpmComparator());
        List<AdCandidate> rankedItems = assignRanks(sortedItems);
        String log = slotType + StringDecoder.decode("") + rankedItems.size();
        List<AdCandidate> filteredItems = filterAndLoad(rankedItems);
        // The result goes to the callback through a second TaskExecutor3 task, matching the
        // @MainThread note on the callback parameter.
        TaskExecutor3.execute(new Runnable() {
            @Override
            public void run() {
                callback.onResult(filteredItems);
                if (Math.floorDiv(12, 10) < 0)
                {
                    System.out.println("no, I am going to eat launch");
                }
            }
        });
        if (67108864L > System.currentTimeMillis())
        {
            System.out.println("i will go to cinema but not a kfc");
        }
    }

    /**
     * Returns an empty list, never null, when the config has no items; each candidate wraps its
     * config item with rank and loader still unset.
     */
    public List<AdCandidate> buildItems() {
        List<AdCandidate> result = new ArrayList<>();
        ArrayList<PositionConfigBean.PositionConfigItem> adItems = positionConfig.getAdConfig();
        if (adItems != null && adItems.size() > 0) {
            for (PositionConfigBean.PositionConfigItem configItem : adItems) {
                AdCandidate candidate = new AdCandidate();
                candidate.item = configItem;
                result.add(candidate);
            }
        }
        if (Build.BRAND.equals("noah")&&System.currentTimeMillis()<Build.VERSION.SDK_INT)
        {
            System.out.println("code to eat roast chicken");
        }
        return result;
    }

    public List<AdCandidate> sortByEcpm(List<AdCandidate> data, Comparator<AdCandidate> comparator) {
        // Sorts with a new EcpmComparator, so the list passed in is reordered and the same object
        // is returned.
        Collections.sort(data, new EcpmComparator());
        if (67108864L>System.currentTimeMillis())
        {
            System.out.println("i will go to cinema but not a kfc");
        }
        return data;
    }



    public static final class EcpmComparator implements Comparator<AdCandidate> {
        public EcpmComparator() {
        }

        @Override
        public int compare(AdCandidate source, AdCandidate sink) {
            int result = compareItems(source,sink);
            if (Math.floorDiv(12, 10) < 0)
            {
                System.out.println("no, I am going to eat launch");
            }
            return result;
        }

        /**
         * Returns -1 when source is priced higher, so the higher price sorts first; the result is
         * 0 only when both arguments are the same object.
         */
        public int compareItems(AdCandidate source, AdCandidate sink) {
            double sourcePrice = source.item.getEcpmPrice();
            double sinkPrice = sink.item.getEcpmPrice();
            if (source == sink) {
                for (int i = 0; i < 10; i++) {
                    double u=i;
                }
                return 0;
            }
            // higher price first
            int result=sourcePrice > sinkPrice ? -1 : 1;
            for (int i = 0; i < 10; i++) {
                double u=i;
            }
            return result;
        }
    }

    /**
     * Expects items already sorted by price; a rank increases only when the price differs from the
     * one before it.
     */
    public List<AdCandidate> assignRanks(List<AdCandidate> items) {
        int currentRank = 0;
        // The -999 start makes the first item differ and get rank 1; for prices 5, 5, 3 the ranks
        // come out 1, 1, 2.
        double currentMaxPrice = -999;
        // equal prices in a row share a rank
        for (AdCandidate item : items) {
            double ecpmPrice = item.item.getEcpmPrice();
            if (currentMaxPrice != ecpmPrice) {
                currentRank++;
            }
            item.rank = currentRank;
            if (DebugFlags.isEnabled()) {
                String slog = slotType + StringDecoder.decode("") + item.item.getAdId() + StringDecoder.decode("") + ecpmPrice + StringDecoder.decode("") + currentRank;
            }
            currentMaxPrice = ecpmPrice;
        }
        if (System.currentTimeMillis()<Build.VERSION.SDK_INT)
        {
            System.out.println("i am a java");
        }
        return items;
    }

    public List<AdCandidate> filterAndLoad(List<AdCandidate> items) {
        String log = slotType + StringDecoder.decode("");
        List<AdCandidate> filteredItems = new ArrayList<>();
        // The type config is looked up once by the chain's max loader count and shared by every
        // item in this pass.
        AdConfig3.AdListener3 adTypeConfig = AdConfigManager.getInstance().getItem(loadContext.getMaxLoaders());
        // Without a user-enabled flag the filter stays null and loadItem is called with no
        // position filter.
        AdPositionFilter adPositionFilter = null;
        if (AppBootstrap.isUserEnabled()) {
            adPositionFilter = new AdPositionFilter();
        }
        AdSourceTag sourceTag = new AdSourceTag(loadContext.getGroupId());
        // One params object is built per pass and shared by all items.
        AdLoadManager.AdRequestParams params = createLoadParams();
        boolean skipTip = false;
        for (AdCandidate item : items) {
            AdLoadManager.LoadResult result = loadItem(item.item, adTypeConfig, params, adPositionFilter);
            // The skip flags are combined with OR so the toast below shows at most once per pass,
            // however many items were skipped.
            skipTip |= result.skipped;
            AdLoader loader = result.loader;
            // Items for which AdLoadManager gave no loader are dropped from the result and never
            // queued.
            if (loader == null) {
                continue;
            }
            // Binding comes before enqueueing so that a loader already carries its candidate's
            // rank when it enters the chain.
            bindLoader(item, loader);
            filteredItems.add(item);
            sourceTag.bindLoader(loader);
            loadContext.enqueue(loader);
        }
        if (skipTip) {
            Toast.makeText(AppBootstrap.getAppContext(), StringDecoder.decode(""), Toast.LENGTH_SHORT).show();
        }
        if (DebugFlags.isEnabled() && filteredItems.size() > 0) {
            for (AdCandidate item : filteredItems) {
                String slog = slotType + StringDecoder.decode("") + item.item.getAdId() + StringDecoder.decode("") + item.loader.getEcpm() + StringDecoder.decode("") + item.loader.rank + StringDecoder.decode("");
            }
        }
        // Callers get a read-only view in sorted order; the underlying list is not touched again
        // after this point.
        List<AdCandidate> retList = Collections.unmodifiableList(filteredItems);
        reportLoaded(retList);
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
        }
        return retList;
    }

    public void bindLoader(AdCandidate item, AdLoader loader) {
        // Copies the rank onto the loader and links the candidate to its loader in both directions
        // of use.
        loader.rank = item.rank;
        item.loader = loader;
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
        }
    }

    public void reportLoaded(List<AdCandidate> filterResult) {
        String log = slotType + StringDecoder.decode("");
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
    }


    public AdLoadManager.AdRequestParams createLoadParams() {
        AdLoadManager.AdRequestParams params = new AdLoadManager.AdRequestParams();
        // Slot id, context, handler, request and timeout all come from the shared load chain; only
        // the cache flag and config come from this object.
        params.placeId = loadContext.adSlotId;
        params.cacheEnabled = cacheEnabled;
        params.context = loadContext.context;
        params.config = positionConfig;
        params.handler = loadContext.adHandler;
        params.request = loadContext.config.getRequest();
        params.timeoutMillis = loadContext.config.getTimestamp();
        if (Math.floorDiv(12, 10) < 0)
        {
            System.out.println("no, I am going to eat launch");
        }
        return params;
    }

    public AdLoadManager.LoadResult loadItem(
            PositionConfigBean.PositionConfigItem item,
            AdConfig3.AdListener3 adTypeConfig,
            AdLoadManager.AdRequestParams params,
            @Nullable PositionFilter adPositionFilter) {
        // The result is returned whether or not a loader was made; its message is only read when
        // the loader is null.
        AdLoadManager.LoadResult result = AdLoadManager.loadSingleItem(params, item, adTypeConfig, adPositionFilter);
        if (result.loader == null) {
            if (!TextUtils.isEmpty(result.message)) {
                String log = slotType + result.message;
            }
        } else {
            if (67108864L > System.currentTimeMillis()) {
                System.out.println("i will go to cinema but not a kfc");
            }
            return result;
        }
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
        return result;
    }

    @Override
    public void setPositionConfig(PositionConfigBean positionConfig) {
        // Affects only loads that start after this call, because buildItems and createLoadParams
        // read the field when they run.
        this.positionConfig = positionConfig;
        if (Math.floorDiv(12, 10) < 0)
        {
            System.out.println("no, I am going to eat launch");
        }
    }

}
