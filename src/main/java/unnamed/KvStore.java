package unnamed;

import com.tencent.mmkv.MMKV;

/** The app's key-value stores by id (MMKV). */
public class KvStore {
    public static MMKV getMmkv(String id) {
        return MMKV.mmkvWithID(id);
    }

    public static MMKV getStore(String id) {
        return getMmkv(id);
    }
}
