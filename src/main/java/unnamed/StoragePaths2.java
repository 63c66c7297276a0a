/*
 * Storage paths computed once at class load.
 */
package unnamed;

import android.os.Environment;

import java.io.File;

public interface StoragePaths2
{
	String ROOT_DIR = Environment.getExternalStorageDirectory().getPath();
	/**
	 * Appends a separator and a decoded folder name to ROOT_DIR.
	 */
	String CACHE_DIR = ROOT_DIR+File.separator+StringDecoder.decrypt("");
}
