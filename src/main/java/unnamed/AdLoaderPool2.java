/*
 * Abstract ad channel that caps how many ad loaders run at once. canDisplay admits a loader only
 * while the set holds fewer than maxSize entries, adds it under the write lock, and schedules its
 * load on TaskExecutor3. onLoadResult takes it back out. maxSize comes from onStatusCode, and key
 * is filled once from a loader's tag.
 */
package unnamed;

import android.text.TextUtils;

import com.xiang.yun.major.adcore.ad.loader.AdLoader;

import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;
import java.util.concurrent.locks.ReadWriteLock;
import java.util.concurrent.locks.ReentrantReadWriteLock;

public abstract class AdLoaderPool2 implements AdChannel {

    public Set<AdLoader> loaders = new HashSet<>();
    public String key;
    /**
     * Starts at 0, so until onStatusCode sets it, canDisplay rejects every loader because 0 >= 0.
     */
    public int maxSize;

    public final ReadWriteLock lock = new ReentrantReadWriteLock();

    /**
     * Fallback for onLoadResult when the exact instance is absent: drops only the first loader
     * whose source name and ad id both equal the given one's; onLoadResult calls it while holding
     * the write lock.
     */
    public final void removeMatching(AdLoader loader) {
        Iterator<AdLoader> iterator = loaders.iterator();
        while (iterator.hasNext()) {
            AdLoader next = iterator.next();
            if (next.getSourceName().equals(loader.getSourceName())
                    && next.getAdId().equals(loader.getAdId())) {
                iterator.remove();
                break;
            }
        }
    }

    public int getSize() {
        return loaders.size();
    }

    @Override
    public void onStatusCode(int code) {
        maxSize = code;
    }

    public void initKey(AdLoader loader, String message) {
        // Only a call made while key is empty sets it; later calls keep the earlier value.
        if (TextUtils.isEmpty(key)) {
            this.key = StringDecoder.decrypt("") +
                    loader.getTag();
        }
    }

    @Override
    public boolean canDisplay(AdLoader loader) {
        int currentSize = getSize();
        if (currentSize >= maxSize) {
            initKey(loader, StringDecoder.decrypt("") +
                    getChannelName() + StringDecoder.decrypt("") + currentSize +
                    StringDecoder.decrypt("") + maxSize + StringDecoder.decrypt("")
                    + loader.getAdId() + StringDecoder.decrypt(""));
            return false;
        }
        // The loader enters the set before its load is scheduled, so it is already there for
        // onLoadResult to remove.
        lock.writeLock().lock();
        try {
            // Add the loader
            loaders.add(loader);
        } finally {
            lock.writeLock().unlock();
        }
        TaskExecutor3.execute(loader::load);

        initKey(loader, StringDecoder.decrypt("") + getChannelName() + StringDecoder.decrypt("") +
                currentSize + StringDecoder.decrypt("") + maxSize + StringDecoder.decrypt("")
                + loader.getAdId() + StringDecoder.decrypt(""));
        return true;
    }

    @Override
    public void onLoadResult(AdLoader loader, boolean success) {
        lock.writeLock().lock();
        try {
            boolean removed = loaders.remove(loader);
            if (!removed) {
                // Try to remove any matching loader
                removeMatching(loader);
            }
        } finally {
            lock.writeLock().unlock();
        }
    }
}
