package unnamed;

import com.bumptech.glide.load.data.AssetPathFetcher;

import android.content.res.AssetManager;
import android.os.ParcelFileDescriptor;

import androidx.annotation.NonNull;

import java.io.IOException;

/**
 * File descriptor loader for fetching data from an {@link AssetManager}
 */
public class AssetFileDescriptorLoader extends AssetPathFetcher<ParcelFileDescriptor> {

  /**
   * Constructor for AssetFileDescriptorLoader
   *
   * @param assetManager {@link AssetManager}
   * @param assetPath asset path
   */
  public AssetFileDescriptorLoader(AssetManager assetManager, String assetPath) {
    super(assetManager, assetPath);
  }

  /**
   * Opens the asset and returns its file descriptor
   *
   * @param assetManager {@link AssetManager} instance
   * @param assetPath    asset path
   * @return ParcelFileDescriptor of the asset
   * @throws IOException
   */
  @Override
  public ParcelFileDescriptor loadResource(AssetManager assetManager, String assetPath)
      throws IOException {
    return assetManager.openFd(assetPath).getParcelFileDescriptor();
  }

  /**
   * Close descriptor
   *
   * @param data ParcelFileDescriptor
   * @throws IOException
   */
  @Override
  public void close(ParcelFileDescriptor data) throws IOException {
    data.close();
  }

  /**
   * Get data class
   *
   * @return ParcelFileDescriptor class
   */
  @NonNull
  @Override
  public Class<ParcelFileDescriptor> getDataClass() {
    return ParcelFileDescriptor.class;
  }

}
