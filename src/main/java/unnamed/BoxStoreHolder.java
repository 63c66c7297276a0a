package unnamed;

import io.objectbox.BoxStore;

// The app's one ObjectBox store; callers name it boxStore or store.
public final class BoxStoreHolder {
    public static final BoxStore boxStore = new BoxStore();
    public static final BoxStore store = boxStore;

    private BoxStoreHolder() {
    }
}
