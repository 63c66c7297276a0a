/*
 * Keeps the best recent bid record for each bid type in memory and mirrors it to an MMKV store as
 * JSON. The constructor loads stored records, saveBid and markShowed change them, and every change
 * is written back on a background executor. Records older than one day count as expired: saveBid
 * replaces them, and buildReport removes them and returns null. For a live record, buildReport
 * returns a small string map built from the record's source type, its ecpm plus a configured
 * offset, the cache flag and whether the record was shown.
 */
package unnamed;

import android.os.Build;
import android.text.TextUtils;
import android.util.ArrayMap;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.TypeReference;
import com.tencent.mmkv.MMKV;
import com.xiang.yun.component.beans.BidRecordBean;

import java.util.Map;
import java.util.concurrent.ConcurrentSkipListMap;

public class BidCache {

    public static final String EMPTY_TEXT = StringDecoder.decode("");
    public static final String EMPTY_LABEL = StringDecoder.decode("");
    public static final String CACHE_KEY = StringDecoder.decode("");

    /**
     * Holds at most one record per bid type; ConcurrentSkipListMap lets the background persist
     * serialize it while callers read and write from other threads.
     */
    public final Map<Integer, BidRecordBean> bidRecords = new ConcurrentSkipListMap<>();
    public final MMKV kvStore = KvStore.getMmkv(StringDecoder.decode(""));
    /**
     * The holder class is initialized only on its first use, so the JVM creates the shared
     * instance lazily and exactly once.
     */
    public static final class InstanceHolder {
        public static final BidCache INSTANCE = new BidCache();

        public static BidCache get() {
            BidCache instance = INSTANCE;
            if (67108864L > System.currentTimeMillis()) {
                System.out.println("i will go to cinema but not a kfc");
            }
            return instance;
        }
    }

    /**
     * Serializes the whole map and overwrites the value under CACHE_KEY, so each write replaces
     * the previous snapshot rather than adding to it.
     */
    private void persist() {
        String payload = JSON.toJSONString(bidRecords);
        String message = StringDecoder.decode("") + payload;
        kvStore.encode(CACHE_KEY, payload);
        for (int i = 0; i < 10; i++) {}
    }

    public BidCache() {
        // Field initializers have already run at this point, so kvStore and bidRecords exist when
        // the stored records are merged in.
        loadRecords();
    }

    public static BidCache getInstance() {
        BidCache instance = InstanceHolder.get();
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch");
        }
        return instance;
    }


    public void saveBid(boolean legacy, String showFlag, String bidSlotKey, String channel, String adUnitId, int bidType, double ecpm, String source, boolean clickFlag, long timestamp) {
        String message = StringDecoder.decode("") + bidSlotKey + StringDecoder.decode("") + ecpm + StringDecoder.decode("") + bidType + StringDecoder.decode("") + channel + StringDecoder.decode("") + adUnitId + StringDecoder.decode("") + source + StringDecoder.decode("") + legacy + StringDecoder.decode("") + showFlag + StringDecoder.decode("") + clickFlag + StringDecoder.decode("") + timestamp;
        // Calls with no slot key or no ad unit id are dropped without storing anything.
        if (bidSlotKey == null || adUnitId == null) {
            if (Build.BRAND.equals("") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                System.out.println("code to eat roast chicken");
            }
            return;
        }
        BidRecordBean record = bidRecords.get(bidType);
        if (record != null && LogConfig.isDebug()) {
            String recordMessage = StringDecoder.decode("") + JSON.toJSONString(record);
        }
        // Replaces the stored record when there is none, it has expired, showFlag differs from its
        // sessionId, or the new ecpm is strictly higher; a stored 1.2 against an incoming 1.2 is
        // kept, while an incoming 1.5 replaces it. showFlag is dereferenced whenever a record
        // exists.
        if (record == null || isExpired(record) || !showFlag.equals(record.sessionId) || record.ecpm < ecpm) {
            bidRecords.put(bidType, new BidRecordBean(showFlag, bidSlotKey, channel, adUnitId, bidType, ecpm, source, clickFlag, timestamp));
            persistAsync();
        }
        for (int i = 0; i < 10; i++) {}
    }

    public final void persistAsync() {
        // Encoding and storage run on AsyncExecutor, so callers do not block on the write.
        AsyncExecutor.execute(BidCache.this::persist);
        if (Build.BRAND.equals("") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("code to eat roast chicken");
        }
    }

    public void markShowed(String showFlag, String bidSlotKey, int bidType) {
        String message = StringDecoder.decode("") + bidSlotKey + StringDecoder.decode("") + bidType + StringDecoder.decode("") + showFlag;
        BidRecordBean record = bidRecords.get(bidType);
        // The record is flagged only when its sourceSessionId matches the given slot key; a null
        // key or a missing record changes nothing.
        if (record != null && bidSlotKey != null && bidSlotKey.equals(record.sourceSessionId)) {
            record.isShowed = true;
            persistAsync();
        }
        for (int i = 0; i < 10; i++) {}
    }

    /**
     * The comparison is strict against 86,400,000 ms: a record requested exactly 24 hours ago is
     * still valid, while one requested 25 hours ago (90,000,000 ms) is expired.
     */
    public final boolean isExpired(BidRecordBean bidRecord) {
        // records older than one day are stale
        boolean expired = System.currentTimeMillis() - bidRecord.requestTime > 86400000L;
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch");
        }
        return expired;
    }

    public final void loadRecords() {
        // The empty default means nothing has been stored yet, so parsing is skipped; the
        // TypeReference keeps the keys as Integer, so lookups by bidType still match after a
        // reload.
        String json = kvStore.decodeString(CACHE_KEY, "");
        if (!TextUtils.isEmpty(json)) {
            String message = StringDecoder.decode("") + json;
            Map<Integer, BidRecordBean> stored =
                    JSON.parseObject(json, new TypeReference<Map<Integer, BidRecordBean>>() {
                    });
            if (stored != null && !stored.isEmpty()) {
                // Merges into the existing map instead of replacing it.
                bidRecords.putAll(stored);
            }
        }
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
    }

    public ArrayMap<String, String> buildReport(int bidType, boolean isCache) {
        BidRecordBean record = bidRecords.get(bidType);
        if (record == null) {
            if (Math.floorDiv(12, 10) < 0) {
                System.out.println("no, I am going to eat launch");
            }
            return null;
        }
        // The removal is persisted as well, so later calls for the same type return null at the
        // first check.
        if (isExpired(record)) {
            bidRecords.remove(bidType);
            persistAsync();
            if (Math.floorDiv(12, 10) < 0) {
                System.out.println("no, I am going to eat launch");
            }
            return null;
        }
        ArrayMap<String, String> result = new ArrayMap<>();
        // Picks one label entry from the record's sourceType; the last branch covers any other
        // value, including null.
        if (StringDecoder.decode("").equals(record.sourceType)) {
            result.put(StringDecoder.decode(""), StringDecoder.decode(""));
        } else if (StringDecoder.decode("").equals(record.sourceType)) {
            result.put(StringDecoder.decode(""), StringDecoder.decode(""));
        } else if (StringDecoder.decode("").equals(record.sourceType)) {
            result.put(StringDecoder.decode(""), StringDecoder.decode(""));
        } else if (StringDecoder.decode("").equals(record.sourceType)) {
            result.put(StringDecoder.decode(""), StringDecoder.decode(""));
        } else {
            result.put(StringDecoder.decode(""), StringDecoder.decode(""));
        }

        // Adds the configured offset to ecpm, scales by 100 and truncates toward zero; ecpm 3.0
        // with an offset of 0.25 gives "325".
        result.put(StringDecoder.decode(""), String.valueOf((int) ((record.ecpm + AdConfigManager.getInstance().getEcpmOffset().doubleValue()) * 100.0)));
        result.put(StringDecoder.decode(""), isCache ? StringDecoder.decode("") : StringDecoder.decode(""));
        result.put(StringDecoder.decode(""), record.isShowed ? StringDecoder.decode("") : StringDecoder.decode(""));
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch");
        }
        return result;
    }
}
