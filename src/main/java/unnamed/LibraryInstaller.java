package unnamed;

import android.content.Context;

/** Loads a native library for LibraryLoader (a ReLinker copy): System.loadLibrary, then tells the callback. */
public class LibraryInstaller {

    public void install(Context context, String libraryName, String version, LibraryLoader.LoadCallback callback) {
        try {
            System.loadLibrary(libraryName);
        } catch (UnsatisfiedLinkError e) {
            if (callback == null) {
                throw e;
            }
            callback.failure(e);
            return;
        }
        if (callback != null) {
            callback.success();
        }
    }
}
