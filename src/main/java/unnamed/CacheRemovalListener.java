package unnamed;

import com.google.common.annotations.GwtCompatible;
import com.google.common.cache.RemovalNotification;

/**
 * An object that can receive a notification when an entry is removed from a cache.
 */
@GwtCompatible
public interface CacheRemovalListener<K, V> {
    /**
     * Notifies the listener that a removal occurred.
     */
    void onRemoval(RemovalNotification<K, V> notification);
}
