/*
 * Finds a disk-cached file for a load request and starts fetching it, reporting results to a
 * DataFetcher callback. startNextLoad walks every pair of source key and data class, builds a
 * FetchRequest for each, and asks the disk cache for a file; once one is found it tries that
 * file's model loaders in order. The cursor fields persist between calls, so each later call
 * resumes where the previous one stopped. This object is itself the load callback, forwarding
 * ready data or failures with the current key and request.
 */
package unnamed;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.DataSource;

import java.io.File;
import java.util.List;

public class MultiFetcher implements DataFetcher, LoadCallbacks.DataCallback<Object>
{
    public final Registry<?> registry;
    public final DataFetcher.DataCallback callback;
    public       int                      sourceIndex;
    public Key                      currentLoader;
    public List<ModelLoader<File, ?>> fetchers;
    public       int                                   fetcherIndex;
    public volatile ModelLoader.LoadData<?> currentFetcher;
    public File currentFile;
    public FetchRequest             currentRequest;
    /**
     * Starts at -1 so the first increment in startNextLoad selects data class 0.
     */
    public       int                                   loadPathIndex = -1;

    public MultiFetcher(Registry<?> registry, DataFetcher.DataCallback cb)
    {
        this.registry = registry;
        this.callback = cb;
    }

    @Override
    public void cancel()
    {
        // Reads the volatile field once so a concurrent update cannot swap the fetcher between the
        // null check and the cancel.
        ModelLoader.LoadData<?> loader = currentFetcher;
        if (loader != null)
        {
            loader.fetcher.cancel();
        }
    }

    @Override
    public void onLoadFailed(@NonNull Exception e)
    {
        // Reached only after startNextLoad has started a fetcher, so currentFetcher is set here.
        callback.onDataFetcherFailed(currentRequest, e, currentFetcher.fetcher, DataSource.RESOURCE_DISK_CACHE);
    }

    @Override
    public void onDataReady(Object data)
    {
        callback.onDataFetcherReady(currentLoader, data, currentFetcher.fetcher, DataSource.RESOURCE_DISK_CACHE, currentRequest);
    }

    @Override
    public boolean startNextLoad()
    {
        List<Key> keys = registry.getSourceKeys();
        if (keys.isEmpty())
        {
            return false;
        }

        List<?> types = registry.getDataClasses();
        if (types.isEmpty())
        {
            // With no data classes, a File transcode target simply ends the search; any other
            // target is reported as having no load path.
            if (!File.class.equals(registry.getTranscodeClass()))
            {
                throw new IllegalStateException("Failed to find any load path from "
                        + registry.getModelClass() + " to "
                        + registry.getTranscodeClass());
            }
            return false;
        }

        // Walk source keys and data classes until a cached file with remaining model loaders is found.
        while (fetchers == null || !hasNext())
        {
            loadPathIndex++;
            if (loadPathIndex >= types.size())
            {
                sourceIndex++;
                if (sourceIndex >= keys.size())
                {
                    return false;
                }

                loadPathIndex = 0;
            }

            Key source = keys.get(sourceIndex);
            Class<?> type = (Class<?>) types.get(loadPathIndex);
            Transformation transformation = registry.getTransformation(type);
            currentRequest = new FetchRequest(
                    registry.getModel(),
                    source,
                    registry.getWidth(),
                    registry.getHeight(),
                    registry.getOptions(),
                    transformation,
                    type,
                    registry.getPriority());

            currentFile = registry.getDiskCache().get(currentRequest);
            // A cache miss leaves fetchers unchanged, so the loop keeps advancing to the next
            // pair.
            if (currentFile != null)
            {
                currentLoader = source;
                fetchers = registry.getModelLoaders(currentFile);
                fetcherIndex = 0;
            }
        }

        currentFetcher = null;
        boolean dataExists = false;
        // Loaders whose load data is null or whose data class has no load path are skipped;
        // fetcherIndex advances past each tried loader, so a later call continues with the next
        // one.
        while (!dataExists && hasNext())
        {
            ModelLoader<File, ?> loader = fetchers.get(fetcherIndex++);
            currentFetcher = loader.buildLoadData(currentFile, registry.getHeight(), registry.getOptions(), registry.getPriority());
            if (currentFetcher != null && registry.hasLoadPath(currentFetcher.fetcher.getDataClass()))
            {
                dataExists = true;
                // Passing this as the callback routes the fetch result through onDataReady or
                // onLoadFailed.
                currentFetcher.fetcher.loadData(registry.getFetchPriority(), this);
            }
        }

        return dataExists;
    }

    public final boolean hasNext()
    {
        return fetcherIndex < fetchers.size();
    }
}
