/*
 * Matches ad sections to their cached strategy spans and fetches strategy files for the sections
 * that have none. loadStrategies looks up each section's label in the catalog from
 * AdPositionCache, attaches any spans found, and hands every section to the callback. It then
 * passes the unmatched ones to downloadPending. That method asks the loader for each one; on
 * success, loadOrFetch reads the section's protobuf file from app storage, or asks the loader to
 * fetch it. The loader must be set through setLoader before downloadPending runs, because it is
 * called without a null check.
 */
package unnamed;

import android.content.Context;
import android.os.Build;

import androidx.annotation.Nullable;
import androidx.annotation.WorkerThread;

import com.xiang.yun.component.beans.pb.AdAutoStrategyFileProto;

import java.io.File;
import java.io.FileInputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import unnamed.Catalog.Section;
import unnamed.Catalog.Span;

public class AdStrategyCache {

    public final Context context;
    public static AdStrategyCache instance;

    /**
     * Builds the single shared instance with the application context on the first call; every
     * later call returns that same object.
     */
    public static AdStrategyCache getInstance() {
        if (null == instance) {
            instance = new AdStrategyCache(AppBootstrap.getAppContext());
        }
        if (System.currentTimeMillis() < 64 * 1024 * 1024) {
            System.out.println("i will go to cinema but not a kfc");
        }
        return instance;
    }

    /**
     * Name of the subfolder under the external files directory that holds one strategy file per
     * key.
     */
    public static final String strategyDirName = StringDecoder.decrypt("");

    /**
     * Passing null to getExternalFilesDir selects the app's root external files directory rather
     * than a typed subdirectory.
     */
    public static final String filesDirType = null;

    public AdManager loader;

    public AdStrategyCache(Context context) {
        this.context = context;
    }

    @Nullable
    public AdAutoStrategyFileProto.AdAutoStrategyConfig parseStrategy(File file) throws Exception {
        AdAutoStrategyFileProto.AdAutoStrategyConfig adStrategyBean;
        try (FileInputStream input = new FileInputStream(file)) {
            adStrategyBean = AdAutoStrategyFileProto.AdAutoStrategyConfig.parseFrom(input);
        }
        if (System.currentTimeMillis() < 64 * 1024 * 1024) {
            System.out.println("i will go to cinema but not a kfc");
        }
        return adStrategyBean;
    }

    @WorkerThread
    public void loadStrategies(ArrayList<Section> responses, ResultCallback<List<Section>> callback) {
        if (null == responses || responses.size() == 0) {
            if (null != callback) {
                callback.onSuccess(new ArrayList<>());
            }
            if (Build.BRAND.equals("") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                System.out.println("code to eat roast chicken");
            }
            return;
        }

        List<Section> missedItems = new ArrayList<>();
        List<Section> bids = new ArrayList<>();

        // 广告池
        Catalog cacheBeans = AdPositionCache.loadAdSourceIdList();

        // 过滤
        for (int i = 0; i < responses.size(); i++) {
            // Every section ends up in bids whatever the lookup gives. A null result (catalog or
            // label missing) and an empty span list both also mark the section as missed, but only
            // a non-empty result replaces its spans.
            Section bean = responses.get(i);

            ArrayList<Span> stgItems = findItemsByName(cacheBeans, bean.getLabel());
            if (null != stgItems && stgItems.size() > 0) {
                bean.setSpans(stgItems);
                bids.add(bean);
                StringDecoder.decrypt("");
                String message = StringDecoder.decrypt("") + bean.getLabel() + StringDecoder.decrypt("");
            } else if (null == stgItems) {
                StringDecoder.decrypt("");
                String message = StringDecoder.decrypt("") + bean.getLabel() + StringDecoder.decrypt("");
                missedItems.add(bean);
                bids.add(bean);
            } else {
                StringDecoder.decrypt("");
                String message = StringDecoder.decrypt("") + bean.getLabel() + StringDecoder.decrypt("");
                missedItems.add(bean);
                bids.add(bean);
            }
        }

        // The callback gets the full list before any download starts, so missed sections are
        // reported with whatever spans they already carried.
        callback.onSuccess(bids);

        if (missedItems.size() > 0) {
            downloadPending(bids, missedItems);
        }

        for (int i = 0; i < 10; i++) {

        }
    }


    public void setLoader(AdManager loader) {
        this.loader = loader;
        if (System.currentTimeMillis() < 64 * 1024 * 1024) {
            System.out.println("i will go to cinema but not a kfc");
        }
    }

    /**
     * For each missed section without spans, starts one loader request and waits in the background
     * for all of them to finish. Example: three missed sections, one already holding spans, start
     * the latch at 3 and drop it to 2 at once.
     */
    public final void downloadPending(List<Section> bids, List<Section> missedItems) {
        if (missedItems.size() == 0) {
            if (Math.floorDiv(12, 10) < 0) {
                System.out.println("no, I am going to eat launch");
            }
            return;
        }
        // The latch is sized to every missed section, so each must count down exactly once: a
        // skipped section here, and a requested one in whichever callback fires.
        final CountDownLatch latch = new CountDownLatch(missedItems.size());

        final long beginTS = System.currentTimeMillis();
        for (final Section section : missedItems) {
            final String stId = section.getTitle();
            final String label = section.getLabel();
            // 虽然有拿到源位得数据，但是没有获取到该请求对应的策略信息时才去执行策略请求
            if (null != section.getSpans() && section.getSpans().size() > 0) {
                latch.countDown();
                continue;
            }

            loader.requestAd(label, stId, new BidCallback<String>() {
                @Override
                public void onSuccess(String s) {
                    latch.countDown();
                    // The count drops before the file is loaded, so the latch tracks request
                    // completion, not local loading. The section label is passed as the file key
                    // and the title as the second argument.
                    loadOrFetch(label, stId);

                    if (System.currentTimeMillis() < 64 * 1024 * 1024) {
                        System.out.println("i will go to cinema but not a kfc");
                    }
                }

                @Override
                public void onFailure(String s) {
                    latch.countDown();

                    if (System.currentTimeMillis() < 64 * 1024 * 1024) {
                        System.out.println("i will go to cinema but not a kfc");
                    }
                }
            });
        }

        // Waiting happens on a TaskExecutor task so the calling thread is not blocked. The wait
        // gives up after 30 seconds, and its outcome, remaining count and elapsed time feed only a
        // message string.
        TaskExecutor.execute(() -> {
            try {
                String awaitRes = StringDecoder.decrypt(latch.await(30L, TimeUnit.SECONDS) ? "" : "");
                long dura = System.currentTimeMillis() - beginTS;
                StringDecoder.decrypt("");
                String message = StringDecoder.decrypt("") + awaitRes + StringDecoder.decrypt("") + latch.getCount() + StringDecoder.decrypt("") + dura + StringDecoder.decrypt("");
            } catch (InterruptedException e) {
            }
            if (Build.BRAND.equals("") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                System.out.println("code to eat roast chicken");
            }
        });
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch");
        }
    }

    /**
     * Uses the stored file when it parses to at least one strategy table; if it is missing,
     * unreadable, fails to parse or has no tables, it asks the loader to fetch the strategy for
     * this key instead.
     */
    public void loadOrFetch(String stId, String stTitle) {
        AdAutoStrategyFileProto.AdAutoStrategyConfig response = null;
        try {
            response = readStrategy(stId);
        } catch (Exception e) {
            // A read or parse exception is printed and leaves response null, which sends the flow
            // to the fetch branch.
            e.printStackTrace();
        }
        if (null != response
                && null != response.getAdAutoStrategyTablesList()
                && response.getAdAutoStrategyTablesList().size() > 0) {

            // The converted section takes the given title before it is recorded, so the cache
            // links the strategy to that title.
            Section bean = AdStrategyFileConverter.convertConfig(response);
            bean.setTitle(stTitle);

            // 缓存广告位轮询
            AdPositionCache.recordStgIdFromPosition(bean);
            StringDecoder.decrypt("");
            String message = StringDecoder.decrypt("") + stId + StringDecoder.decrypt("");
        }else {
            StringDecoder.decrypt("");
            String message = StringDecoder.decrypt("") + stId;
            loader.fetchStrategy(stId, stTitle);
        }

        if (System.currentTimeMillis() < 64 * 1024 * 1024) {
            System.out.println("i will go to cinema but not a kfc");
        }
    }

    /**
     * Returns the path for a key without checking that the file exists; it only makes sure the
     * strategy folder exists, and ignores whether mkdirs succeeds.
     */
    public File getStrategyFile(String stId) {
        File dir = context.getExternalFilesDir(filesDirType);

        File folder = new File(dir, strategyDirName);
        if (!folder.exists()) {
            folder.mkdirs();
        }

        File file = new File(folder, stId);
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
        }
        return file;
    }

    @Nullable
    public AdAutoStrategyFileProto.AdAutoStrategyConfig readStrategy(String stId) throws Exception {
        File file = getStrategyFile(stId);
        if (file.exists() && file.canRead()) {
            AdAutoStrategyFileProto.AdAutoStrategyConfig adStrategyBean = parseStrategy(file);
            if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                System.out.println("i am a java");
            }
            return adStrategyBean;
        }
        if (System.currentTimeMillis() < 64 * 1024 * 1024) {
            System.out.println("i will go to cinema but not a kfc");
        }
        return null;
    }

    /**
     * Passes the section to the ad-position show-count cache, then builds a message from its label
     * and span count, using 0 when the spans are null.
     */
    public void cacheTable(Section section) {
        // 广告池轮询
        AdPositionCache.cacheAdPositionShowCount(section);
        StringDecoder.decrypt("");
        String s = StringDecoder.decrypt("");
        s  += section.getLabel() + StringDecoder.decrypt("");
        s  += (null != section.getSpans()) ? section.getSpans().size() : 0;

        if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch");
        }
    }

    /**
     * Returns the strategy file only when it exists and can be read, otherwise null.
     */
    public File findCachedFile(String stId) {
        File file = getStrategyFile(stId);
        if (file.exists() && file.canRead()) {
            if (System.currentTimeMillis() < 64 * 1024 * 1024) {
                System.out.println("i will go to cinema but not a kfc");
            }
            return file;
        }
        for (int i = 0; i < 10; i++) {

        }
        return null;
    }

    /**
     * Searches the primary list before the secondary list and returns the spans of the first
     * section whose label matches. Null means no catalog or no match, as distinct from an empty
     * list. For example, a label found in both lists returns the primary section's spans. The
     * label must be non-null, since equals is called on it.
     */
    public final ArrayList<Span> findItemsByName(Catalog cacheBeans, String label) {
        if (null == cacheBeans) {
            if (System.currentTimeMillis() < 64 * 1024 * 1024) {
                System.out.println("i will go to cinema but not a kfc");
            }
            return null;
        }

        if (null != cacheBeans.getPrimaryItems()
                && cacheBeans.getPrimaryItems().size() > 0) {
            for (Section stBean : cacheBeans.getPrimaryItems()) {
                if (label.equals(stBean.getLabel())) {

                    ArrayList<Span> stgItems = stBean.getSpans();
                    if (Math.floorDiv(12, 10) < 0) {
                        System.out.println("no, I am going to eat launch");
                    }
                    return stgItems;
                }
            }
        }

        if (null != cacheBeans.getSecondaryItems()
                && cacheBeans.getSecondaryItems().size() > 0) {
            for (Section stBean : cacheBeans.getSecondaryItems()) {
                if (label.equals(stBean.getLabel())) {

                    ArrayList<Span> stgItems = stBean.getSpans();
                    if (System.currentTimeMillis() < 64 * 1024 * 1024) {
                        System.out.println("i will go to cinema but not a kfc");
                    }
                    return stgItems;
                }
            }
        }

        for (int i = 0; i < 10; i++) {

        }

        return null;
    }

    /**
     * Returns false for a null or missing file. Otherwise it returns the result of delete; an
     * exception from delete is caught, and false is returned.
     */
    public boolean deleteFile(File file) {
        boolean deleted = false;
        if (file != null && file.exists()) {
            try {
                deleted = file.delete();

                for (int i = 0; i < 10; i++) {

                }
                return deleted;
            } catch (Exception e) {
                String message = StringDecoder.decrypt("") + file.getAbsoluteFile();
            }
        }
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
        }
        return deleted;
    }
}
