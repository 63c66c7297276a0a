package unnamed;

/** Keeps the time of the last splash answer. */
public final class ShortcutStore {
    private static final String KEY = StringDecoder.decrypt("");

    private ShortcutStore() {
    }

    public static void save(long time) {
        KvStore.getMmkv(KEY).encode(KEY, time);
    }
}
