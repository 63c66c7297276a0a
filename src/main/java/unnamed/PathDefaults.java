package unnamed;

import java.io.File;

/** Defaults of the storage paths in {@link StoragePaths4}. */
public final class PathDefaults {
    /** Placed between the parts of each path. */
    public static final String ROOT_DIR_NAME = File.separator;
}
