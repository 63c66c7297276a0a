/*
 * Sets a video live wallpaper or an in-app activity wallpaper. Each setter first stores the path
 * and auto flag through WallpaperUtil. It then either refreshes VideoWallpaperService, when that
 * service is already this app's live wallpaper, or opens the system live-wallpaper chooser for
 * that service. isLiveWallpaperSet decides which branch runs. The static wallpaperPaths list is
 * shared state: applyWallpaperAt rotates through it, and canShowWallpaper requires it to be
 * non-empty.
 */
package unnamed;

import android.app.Activity;
import android.app.WallpaperInfo;
import android.app.WallpaperManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;

import androidx.fragment.app.Fragment;

import com.eltaria.wallpapersdk.activity.DynamicWallpaperPreviewActivity;
import com.eltaria.wallpapersdk.service.VideoWallpaperService;

import java.util.ArrayList;
import java.util.List;

public class WallpaperHelper {

    /**
     * Read by applyWallpaperAt and canShowWallpaper. An empty list makes the first a no-op and
     * makes the second return false.
     */
    public static List<String> wallpaperPaths = new ArrayList<>();

    public static void applyWallpaperToActivity(String path, boolean isAuto, Activity activity, boolean isFinish) {
        WallpaperUtil.setActivityWallpaperPath(path, activity);
        WallpaperUtil.setActivityWallpaperAuto(isAuto, activity);
        // The activity is cast to ContextProvider and activated only on the isFinish path. A
        // failed cast is caught and printed, and the stored path and flag remain.
        if (isFinish) {
            try {
                ((ContextProvider) activity).setActive(true);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    public static void applyWallpaperFromFragment(String path, boolean isAuto, Fragment fragment, int requestCode,
            WallpaperCallback callback) {
        WallpaperUtil.setLiveWallpaperPath(path, fragment.getActivity());
        WallpaperUtil.setLiveWallpaperAuto(isAuto, fragment.getActivity());
        // When it is already this app's live wallpaper, the preview opens with the fixed request
        // code 2048 instead of requestCode. The fragment must be attached, since getActivity is
        // used throughout.
        if (isLiveWallpaperSet(fragment.getActivity())) {
            DynamicWallpaperPreviewActivity.startPreview(fragment, 2048, callback);
        } else {
            Intent intent = new Intent(WallpaperManager.ACTION_CHANGE_LIVE_WALLPAPER);
            intent.putExtra(WallpaperManager.EXTRA_LIVE_WALLPAPER_COMPONENT,
                    new ComponentName(fragment.getActivity(), VideoWallpaperService.class));
            try {
                fragment.startActivityForResult(intent, requestCode);
            } catch (Exception e) {
                e.printStackTrace();
                // When no chooser can be started, the host activity gets RESULT_OK. Unlike
                // startLiveWallpaper, this method does not notify the callback.
                fragment.getActivity().setResult(Activity.RESULT_OK);
            }
        }
    }

    public static boolean isWallpaperSupported(Context context) {
        return WallpaperUtil.isSupported(context);
    }

    public static void applyWallpaperWithMode(String path, boolean isAuto, Activity activity, int requestCode,
            WallpaperCallback callback, int mode) {
        // Checked up front, so the later ContextProvider casts cannot fail.
        if (!(activity instanceof ContextProvider)) {
            throw new IllegalArgumentException("activity need to implements IWallpaper");
        }
        // Mode 2 stores the activity wallpaper and activates it. Any other mode stores it without
        // activating it and then also starts the live wallpaper.
        if (mode == 1) { // 只有动态壁纸
            startLiveWallpaper(path, isAuto, activity, requestCode, callback);
        } else if (mode == 2) {
            applyWallpaperToActivity(path, isAuto, activity, true);
        } else {
            applyWallpaperToActivity(path, isAuto, activity, false);
            startLiveWallpaper(path, isAuto, activity, requestCode, callback);
        }
    }

    public static void applyWallpaperAt(int index, Context context) {
        if (wallpaperPaths == null || wallpaperPaths.isEmpty()) {
            return;
        }
        // Wraps the index into range: 7 with three paths gives 1, and the wrapped value is what
        // gets saved. A negative index stays negative, and get would throw.
        index = index % wallpaperPaths.size();
        WallpaperUtil.setLiveWallpaperPath(wallpaperPaths.get(index), context);
        WallpaperUtil.setWallpaperIndex(index, context);
    }

    public static String getCurrentWallpaperPath(Context context) {
        return WallpaperUtil.getWallpaperPath(context);
    }

    /**
     * True only when the wallpaper is enabled, paths exist, and the time since the last show, in
     * System.currentTimeMillis units, has reached the interval. For example, a show 10000 ms ago
     * with a 60000 ms interval gives false.
     */
    public static boolean canShowWallpaper(Context context) {
        //没过间隔时间，不可用展示动态壁纸
        return WallpaperUtil.isWallpaperEnabled(context) && !wallpaperPaths.isEmpty()
                && System.currentTimeMillis() - WallpaperUtil.getLastShowTime(context)
                >= WallpaperUtil.getShowInterval(context);
    }

    public static void startLiveWallpaper(String path, boolean isAuto, Activity activity, int requestCode,
            WallpaperCallback callback) {
        WallpaperUtil.setLiveWallpaperPath(path, activity);
        WallpaperUtil.setLiveWallpaperAuto(isAuto, activity);
        // When already active, updateWallpaper makes the running service pick up the newly stored
        // path without going through the chooser.
        if (isLiveWallpaperSet(activity)) {
            try {
                VideoWallpaperService.updateWallpaper(activity);
                ((ContextProvider) activity).setActive(true);
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            Intent intent = new Intent(WallpaperManager.ACTION_CHANGE_LIVE_WALLPAPER);
            intent.putExtra(WallpaperManager.EXTRA_LIVE_WALLPAPER_COMPONENT,
                    new ComponentName(activity, VideoWallpaperService.class));
            try {
                activity.startActivityForResult(intent, requestCode);
            } catch (Exception e) {
                e.printStackTrace();
                // 兜底
                activity.setResult(Activity.RESULT_OK);
                // The callback is optional. When one is given, it receives a user-facing message
                // saying the device cannot set this wallpaper.
                if (callback != null) {
                    callback.onError("您的机型不支持设置该壁纸");
                }
            }
        }
    }

    /**
     * getWallpaperInfo returns null for a static wallpaper. Only a live wallpaper whose service
     * class name and package both match this app, ignoring case, counts as set.
     */
    public static boolean isLiveWallpaperSet(Context context) {
        WallpaperManager wManager = WallpaperManager.getInstance(context);
        if (wManager != null) {
            WallpaperInfo info = wManager.getWallpaperInfo();
            if (info != null) {
                if (context != null
                        && VideoWallpaperService.class.getName().equalsIgnoreCase(info.getServiceName())
                        && context.getPackageName().equalsIgnoreCase(info.getPackageName())) {
                    return true;
                }
            }
        }
        return false;
    }

    public static int getWallpaperIndex(Context context) {
        return WallpaperUtil.getWallpaperIndex(context);
    }

    /**
     * Returns the show interval, the same value canShowWallpaper compares against, not a
     * timestamp.
     */
    public static long getWallpaperTime(Context context) {
        return WallpaperUtil.getShowInterval(context);
    }

    public interface WallpaperCallback {

        void onError(String msg);

        void onActivityReady(Activity activity);
    }
}
