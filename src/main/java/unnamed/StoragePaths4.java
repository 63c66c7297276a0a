package unnamed;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.os.Environment;

import com.blankj.utilcode.util.AppUtils;

/**
 * The interface with storage paths constant
 */
public interface StoragePaths4 {
  String FIRST_SEGMENT = Dialog5.getDecryptedMessage("");
  String SECOND_SEGMENT = Dialog5.getDecryptedMessage("");
  String THIRD_SEGMENT = Dialog5.getDecryptedMessage("");
  String FOURTH_SEGMENT = Dialog5.getDecryptedMessage("");

  /** Placed between the parts of each path */
  String ROOT_DIR_NAME = PathDefaults.ROOT_DIR_NAME;

  class Paths {
    /** The external storage path*/
    public static String externalRoot = Environment.getExternalStorageDirectory().getPath();

    /** The base path the other paths are built on */
    public static String basePath = externalRoot + ROOT_DIR_NAME + Dialog5.getDecryptedMessage("");
    public static String nestedPath = basePath + ROOT_DIR_NAME + Dialog5.getDecryptedMessage("");
    /** Path that contains the app's package name */
    public static String packagePath = basePath + ROOT_DIR_NAME + AppUtils.getAppPackageName() + Dialog5.getDecryptedMessage("");
    public static String extraPath = basePath + ROOT_DIR_NAME + Dialog5.getDecryptedMessage("");

    /**
     * Moves the paths into the app's external documents dir when scoped storage applies
     * @param context
     */
    @TargetApi(30)
    public static void initScopedStorage(Context context) {
      int targetSdkVersion = context.getApplicationInfo().targetSdkVersion;
      if (targetSdkVersion >= 30 && Build.VERSION.SDK_INT >= 30 && !Environment.isExternalStorageManager()) {
        externalRoot = context
            .getExternalFilesDir(Environment.DIRECTORY_DOCUMENTS)
            .getAbsolutePath();

        basePath = externalRoot + ROOT_DIR_NAME + Dialog5.getDecryptedMessage("");
        nestedPath = basePath + ROOT_DIR_NAME + Dialog5.getDecryptedMessage("");
        packagePath = basePath + ROOT_DIR_NAME + AppUtils.getAppPackageName() + Dialog5.getDecryptedMessage("");
        extraPath = basePath + ROOT_DIR_NAME + Dialog5.getDecryptedMessage("");
      }
    }
  }

}
