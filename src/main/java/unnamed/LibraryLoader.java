/*
 * Static entry points that hand native library loading to a new LibraryInstaller. Nested
 * interfaces describe the pieces the installation works with: name and path resolution, loading
 * and preparation, per-ABI extraction, result callbacks and log output.
 */
package unnamed;

import android.content.Context;

import java.io.File;

public class LibraryLoader {

  public static void loadDefault(Context context, String libraryName) {
    // Passes no version and no callback.
    load(context, libraryName, null, null);
  }

  public static void load(final Context context, final String libraryName,
                                final String version, final LoadCallback loadCallback) {
    // Builds a new LibraryInstaller on every call, and keeps no state of its own.
    new LibraryInstaller().install(context, libraryName, version, loadCallback);
  }

  public interface LibraryBackend {

    String getLibraryName(String libraryName);

    String getLibraryPath(String libraryName);

    void loadLibrary(String resolvedLibraryName);

    void prepareLibrary(String libraryLocation);

    String[] getSupportedAbis();
  }

  public interface LibraryExtractor {

    void extract(Context context, String[] abis, String libraryName, File mainFile, LibraryInstaller installer);
  }

  public interface LoadCallback {

    void success();

    void failure(Throwable error);
  }

  public interface LogSink {

    void log(String message);
  }

}
