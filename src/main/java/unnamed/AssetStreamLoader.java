/*
 * Glide data fetcher that opens a named asset as an InputStream and closes that same stream when
 * Glide is done with it. The AssetPathFetcher base class decides when loadResource and close are
 * called.
 */
package unnamed;

import com.bumptech.glide.load.data.AssetPathFetcher;

import android.content.res.AssetManager;

import androidx.annotation.NonNull;

import java.io.IOException;
import java.io.InputStream;

/**
 * Loads a {@link InputStream} from the assets folder.
 */

public class AssetStreamLoader extends AssetPathFetcher<InputStream> {

    public AssetStreamLoader(AssetManager manager, String filename) {
        super(manager, filename);
    }

    @Override
    public void close(InputStream data) throws IOException {
        data.close();
    }

    @Override
    public InputStream loadResource(AssetManager manager, String filename)
            throws IOException {

        // The filename is resolved inside the assets folder, and AssetManager.open throws
        // IOException if no such asset exists.
        return manager.open(filename);
    }

    @NonNull
    @Override
    public Class<InputStream> getDataClass() {
        return InputStream.class;
    }
}
