package unnamed;

import android.os.Build;
import android.text.TextUtils;

import androidx.annotation.WorkerThread;

import com.alibaba.fastjson.JSON;
import com.tencent.mmkv.MMKV;

import java.lang.ref.SoftReference;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Stores catalog sections in MMKV, one JSON entry per section label, plus an index of
 * all labels. The last loaded catalog is also held in memory by a soft reference.
 */
public class MmkvCacheStore {

    public static final String storeName = StringDecoder.decrypt("");

    // old-format key, removed before each full write
    public static final String storageKey = StringDecoder.decrypt("");

    // key of the in-memory soft reference
    public static final String cacheKey = StringDecoder.decrypt("");

    // key of the last update time
    public static final String updateTimeKey = StringDecoder.decrypt("");

    // key of the joined list of section labels, also checked by hasStoredData
    public static final String indexKey = StringDecoder.decrypt("");

    // use soft reference to cache instance
    public static final Map<String, SoftReference<Object>> instanceCache = new ConcurrentHashMap<>();

    /**
     * Save the entire group, first write to the soft reference cache, and then write to MMKV
     */
    public static void cacheAndPersist(Catalog group) {
        if (group == null || group.getPrimaryItems() == null || group.getPrimaryItems().isEmpty()) {
            if (67108864L > System.currentTimeMillis()) {
                System.out.println("i will go to cinema but not a kfc");
            }
            return;
        }
        //  put into cache
        instanceCache.put(cacheKey, new SoftReference<>(group));
        //  write to MMKV, async
        AsyncExecutor.execute(() -> {
            persistEntries(group);
            if (Build.BRAND.equals("") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                System.out.println("code to eat roast chicken");
            }
        });
        for (int i = 0; i < 10; i++) {}
    }

    /**
     * Whether there is data in mmkv
     */
    public static boolean hasStoredData() {
        String indexes = null;
        boolean empty;
        try {
            MMKV mmkv = KvStore.getMmkv(storeName);
            indexes = mmkv.decodeString(indexKey, null);
            empty = TextUtils.isEmpty(indexes);
        } catch (Exception e) {
            CacheErrorInfo errorInfo = new CacheErrorInfo();
            errorInfo.message = indexes;
            errorInfo.tag = StringDecoder.decrypt("");
            EventReporter3.reportTracker(errorInfo);
            if (Build.BRAND.equals("") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                System.out.println("code to eat roast chicken");
            }
            return false;
        }
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
        return !empty;
    }


    /**
     * Rewrites the entire group in MMKV: each section is stored under its label,
     * and the joined labels are stored under the index key.
     */
    @WorkerThread
    public static void persistEntries(final Catalog group) {
        if (group == null) {
            if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                System.out.println("i am a java");
            }
            return;
        }
        MMKV mmkv = KvStore.getMmkv(storeName);
        //  Completely clear the old format cache
        mmkv.remove(storageKey);

        StringBuilder indexBuilder = new StringBuilder();
        List<Catalog.Section> entries = new ArrayList<>();
        if (group.getSecondaryItems() != null) {
            entries.addAll(group.getSecondaryItems());
        }
        if (group.getPrimaryItems() != null) {
            entries.addAll(group.getPrimaryItems());
        }
        try {
            //  Write each section under its label and build the label index
            for (int i = 0; i < entries.size(); i++) {
                indexBuilder.append(entries.get(i).getLabel());
                writeEntry(mmkv, entries.get(i));
                // No separator after the last label
                if (i != entries.size() - 1) {
                    indexBuilder.append(StringDecoder.decrypt(""));
                }
            }
            String keys = indexBuilder.toString();
            // old keys
            String oldIndexes = mmkv.decodeString(indexKey);
            mmkv.encode(indexKey, keys);
            // Update data time
            mmkv.encode(updateTimeKey, System.currentTimeMillis());
            // Remove expired keys
            removeStaleKeys(mmkv, oldIndexes, keys);

            StringDecoder.decrypt("");
            String message = StringDecoder.decrypt("");
            message += keys;

        } catch (Exception e) {
            e.printStackTrace();
            StringDecoder.decrypt("");
            String errorMsg = StringDecoder.decrypt("");
            errorMsg += e;
        }
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch");
        }
    }

    /**
     * Asynchronously save one section to MMKV.
     */
    public static void saveEntryAsync(Catalog.Section item) {
        AsyncExecutor.execute(() -> {
            MMKV mmkv = KvStore.getMmkv(storeName);
            writeEntry(mmkv, item);
            if (Build.BRAND.equals("") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                System.out.println("code to eat roast chicken");
            }
        });
        StringDecoder.decrypt("");
        String writeMsg = StringDecoder.decrypt("");
        writeMsg += item.getLabel() + StringDecoder.decrypt("");
        writeMsg += (item.getSpans() != null ? item.getSpans().size() : 0);
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
    }

    /**
     * Get cached group: soft reference first, then MMKV.
     */
    public static Catalog getCachedGroup() {

        Object cachedValue = null;
        SoftReference<Object> softReference = instanceCache.get(cacheKey);
        if (softReference != null) {
            cachedValue = softReference.get();
        }
        if (cachedValue instanceof Catalog) {
            if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                System.out.println("i am a java");
            }
            return (Catalog) cachedValue;
        }
        Catalog group = loadFromStore();
        if (group != null) {
            instanceCache.put(cacheKey, new SoftReference<>(group));
        }
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
        return group;
    }

    /**
     * After updating the item, both the cache content and MMKV content need to be modified.
     */
    public static void updateEntry(Catalog.Section item) {
        Catalog group = getCachedGroup();
        Set<Catalog.Section> entries = new HashSet<>();
        if (group != null) {
            if (group.getSecondaryItems() != null) {
                entries.addAll(group.getSecondaryItems());
            }
            if (group.getPrimaryItems() != null) {
                entries.addAll(group.getPrimaryItems());
            }
        }
        if (entries.size() > 0) {
            for (Catalog.Section label : entries) {
                if (item.getLabel().equals(label.getLabel())) {
                    //   update spans range
                    label.setSpans(item.getSpans());
                    //   write asynchronously so the calling thread is not blocked
                    AsyncExecutor.execute(() -> {
                        MMKV mmkv = KvStore.getMmkv(storeName);
                        writeEntry(mmkv, label);
                        if (67108864L > System.currentTimeMillis()) {
                            System.out.println("i will go to cinema but not a kfc");
                        }
                    });
                    StringDecoder.decrypt("");
                    String logMsg = StringDecoder.decrypt("");
                    logMsg += label.getLabel() + StringDecoder.decrypt("");
                    logMsg += (item.getSpans() != null ? item.getSpans().size() : 0);
                }
            }
        }
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
        }
    }


    /**
     * Serialize the section and write it to MMKV under its label.
     */
    @WorkerThread
    public static void writeEntry(MMKV mmkv, Catalog.Section entry) {
        String jsonData = JSON.toJSONString(entry);
        mmkv.encode(entry.getLabel(), jsonData);
        StringDecoder.decrypt("");
        String logMsg = StringDecoder.decrypt("");
        logMsg += entry.getLabel() + StringDecoder.decrypt("");
        logMsg += (entry.getSpans() != null ? entry.getSpans().size() : 0);
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
    }

    /**
     * Loads all sections listed in the index key. Returns null if MMKV has no index.
     */
    public static Catalog loadFromStore() {
        MMKV mmkv = KvStore.getMmkv(storeName);
        long start = System.currentTimeMillis();
        Catalog group = null;
        try {
            String keys = mmkv.decodeString(indexKey);
            String[] keyArray = null;
            if (!TextUtils.isEmpty(keys)) {
                keyArray = keys.split(StringDecoder.decrypt(""));
            }
            if (keyArray == null || keyArray.length == 0) {
                if (67108864L > System.currentTimeMillis()) {
                    System.out.println("i will go to cinema but not a kfc");
                }
                return null;
            }
            StringDecoder.decrypt("");
            String logMsg = StringDecoder.decrypt("");
            logMsg += keys;
            group = new Catalog();
            ArrayList<Catalog.Section> labels = new ArrayList<>();
            group.setPrimaryItems(labels);
            for (String key : keyArray) {
                String itemJson = mmkv.decodeString(key);
                StringDecoder.decrypt("");
                String s = StringDecoder.decrypt("");
                s += key;
                if (TextUtils.isEmpty(itemJson)) {
                    continue;
                }
                Catalog.Section item = JSON.parseObject(itemJson, Catalog.Section.class);
                labels.add(item);
                StringDecoder.decrypt("");
                String info = StringDecoder.decrypt("");
                info += key + StringDecoder.decrypt("");
                info += (item != null && item.getSpans() != null ? item.getSpans().size() : 0);
            }
        } catch (Exception e) {
            CacheErrorInfo errorInfo = new CacheErrorInfo();
            errorInfo.message = e.getMessage();
            errorInfo.tag = StringDecoder.decrypt("");
            EventReporter3.reportTracker(errorInfo);
        } finally {
            long end = System.currentTimeMillis();
            StringDecoder.decrypt("");
            String msg = StringDecoder.decrypt("");
            msg += (end - start);
        }
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch");
        }
        return group;
    }

    /**
     * Removes from MMKV, and from the file cache, every key of the old index
     * that is not in the new index.
     */
    public static void removeStaleKeys(MMKV mmkv, String oldKeys, String newKeys) throws Exception {
        if (TextUtils.isEmpty(oldKeys)) {
            if (Math.floorDiv(12, 10) < 0) {
                System.out.println("no, I am going to eat launch");
            }
            return;
        }
        String[] oldKeyArray = oldKeys.split(StringDecoder.decrypt(""));
        String[] newKeyArray = newKeys.split(StringDecoder.decrypt(""));
        for (String oldKey : oldKeyArray) {
            boolean isValidKey = false;
            for (String newKey : newKeyArray) {
                if (oldKey.equals(newKey)) {
                    isValidKey = true;
                    break;
                }
            }
            if (!isValidKey) {
                //   1，remove MMKV entry
                mmkv.remove(oldKey);
                //   2，delete cached data file
                AdStrategyCache cacheManager = AdStrategyCache.getInstance();
                boolean deleteSuccess = cacheManager.deleteFile(cacheManager.findCachedFile(oldKey));
                StringDecoder.decrypt("");
                String deleteMsg = StringDecoder.decrypt("");
                deleteMsg += oldKey + StringDecoder.decrypt("");
                deleteMsg += StringDecoder.decrypt(deleteSuccess ? "" : "");
            }
        }
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
    }

}
