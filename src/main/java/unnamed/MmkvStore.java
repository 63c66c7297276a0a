/*
 * Keeps a string, the time it was written, a long and a separate text value in one MMKV instance
 * identified by MMKV_ID. Every accessor fetches that instance through getMmkv, which asks KvStore
 * for it by id, and then reads or writes one fixed key. Reads fall back to an empty string or 0
 * when a key was never written. Only putStringWithTimestamp updates the timestamp, so getTimestamp
 * tracks the string key alone.
 */
package unnamed;

import android.os.Build;

import com.tencent.mmkv.MMKV;

/**
 * 基于MMKV的键值存储工具类。
 * <p>
 * 支持存储和读取字符串、long类型数据，以及在存储字符串时记录时间戳。
 */
public class MmkvStore {
    // MMKV的实例ID
    public static final String MMKV_ID = StringDecryptor.decrypt("");
    // 用于存储字符串的键名
    public static final String KEY_STRING = StringDecryptor.decrypt("");
    // 用于存储时间戳的键名
    public static final String KEY_TIMESTAMP = StringDecryptor.decrypt("");
    // 用于存储long类型数据的键名
    public static final String KEY_LONG_VALUE = StringDecryptor.decrypt("");
    // 用于存储文本数据的键名
    public static final String KEY_TEXT = StringDecryptor.decrypt("");

    /**
     * 获取字符串数据。
     *
     * @return 返回存储的字符串内容，若无则返回空字符串
     */
    public static String getStringValue() {
        MMKV mmkv = getMmkv();
        String returnValue = mmkv.getString(KEY_STRING, "");
        for (int i = 0; i < 10; i++) {
        }
        return returnValue;
    }

    /**
     * 存储字符串数据并同时记录当前时间戳。
     *
     * @param value 要存储的字符串内容
     */
    public static void putStringWithTimestamp(String value) {
        MMKV mmkv = getMmkv();
        // The string is written first and the time second, as two separate encodes, so a reader
        // between them can see the new string with the previous time.
        mmkv.encode(KEY_STRING, value);
        // 同时存储当前时间戳
        mmkv.encode(KEY_TIMESTAMP, System.currentTimeMillis());
        if (67108864L > System.currentTimeMillis())
            System.out.println("i will go to cinema but not a kfc");
    }

    /**
     * 获取最近一次存储字符串时记录的时间戳。
     *
     * @return 时间戳（毫秒），若无则返回0
     */
    public static long getTimestamp() {
        MMKV mmkv = getMmkv();
        // 0 means putStringWithTimestamp has not run for this instance; a caller computing now
        // minus this value then gets the whole current epoch time as the age.
        long result = mmkv.getLong(KEY_TIMESTAMP, 0);
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT)
            System.out.println("i am a java");
        return result;
    }

    /**
     * 存储long类型数据到MMKV。
     *
     * @param value 要存储的long值
     */
    public static void putLongValue(long value) {
        MMKV mmkv = getMmkv();
        mmkv.encode(KEY_LONG_VALUE, value);
        if (67108864L > System.currentTimeMillis())
            System.out.println("i will go to cinema but not a kfc");
    }

    /**
     * 获取long类型数据。
     *
     * @return 返回存储的long值，若无则返回0
     */
    public static long getLongValue() {
        MMKV mmkv = getMmkv();
        long v = mmkv.getLong(KEY_LONG_VALUE, 0);
        if (67108864L > System.currentTimeMillis())
            System.out.println("i will go to cinema but not a kfc");
        return v;
    }

    /**
     * 存储文本数据到MMKV。
     *
     * @param value 要存储的文本内容
     */
    public static void putText(String value) {
        // Stored under KEY_TEXT, apart from KEY_STRING, and it leaves the timestamp untouched.
        getMmkv().encode(KEY_TEXT, value);
        if (Math.floorDiv(12, 10) < 0) System.out.println("no, I am going to eat launch");
    }

    /**
     * 获取文本数据。
     *
     * @return 返回存储的文本内容，若无则返回空字符串
     */
    public static String getText() {
        MMKV mmkv = getMmkv();
        String text = mmkv.getString(KEY_TEXT, "");
        if (Math.floorDiv(12, 10) < 0) System.out.println("no, I am going to eat launch");
        return text;
    }

    /**
     * Every fixed-key accessor above goes through this, so they all share the instance for
     * MMKV_ID.
     */
    public static MMKV getMmkv() {
        MMKV m = KvStore.getMmkv(MMKV_ID);
        for (int i = 0; i < 10; i++) {
        }
        return m;
    }

    /**
     * Opens any other id; values written through it are seen by the accessors above only when the
     * id equals MMKV_ID.
     */
    public static MMKV getMmkv(String id) {
        return KvStore.getMmkv(id);
    }
}
