/*
 * Shows Android toasts that guide the user through permission settings, all through static state
 * shared by every caller. One guide toast is built at class load and reused; showGuideToast fills
 * it and shows it at most once per 5 seconds. scheduleShow starts a cycle on a main-looper handler
 * that reshows the guide about every 5 seconds until a one-minute timeout calls destroy. The
 * destroyed flag stops every show path until scheduleShow clears it again.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;
import android.text.Html;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.test.rommatch.R;
import com.test.rommatch.view.GuideToastView;

public class GuideToastUtils {
    /**
     * Built once at class load. It stays null if the app context was null at that moment, which
     * turns showGuide and showGuideToast into no-ops for the life of the process.
     */
    public static Toast guideToast;

    static {
        if (PermissionManager.getInstance().getAppContext() != null) {
            guideToast = new Toast(PermissionManager.getInstance().getAppContext());
            guideToast.setView(new GuideToastView(PermissionManager.getInstance().getAppContext())
                    .setLogo(AppInfoUtils.getAppIcon(PermissionManager.getInstance().getAppContext(),
                            PermissionManager.getInstance().getAppContext().getPackageName())));
            guideToast.setDuration(Toast.LENGTH_LONG);
        }
        // Starts false, so the guide can show before any cycle has been scheduled.
        destroyed=false;
    }

    public static Handler handler;
    public static Runnable showTask;
    public static Runnable timeoutTask;
    public static boolean destroyed;

    public static Toast currentToast;
    public static long lastShowTime = 0;
    /**
     * enabled is latched by a user click in scheduleHint and canceled by cancelPending. Only reset
     * clears both.
     */
    public static boolean enabled, canceled;


    public static void cancelPending() {
        // Only blocks later scheduleHint calls. A hint that is already posted still runs.
        canceled = true;
    }

    /**
     * Builds a new centered toast on every call, with no throttle, so repeated calls queue
     * separate toasts.
     */
    public static void showSyncToast(CharSequence text, int duration) {
        if (PermissionManager.getInstance().getAppContext() == null) return;
        if (destroyed)
            return;
        View view = LayoutInflater.from(PermissionManager.getInstance().getAppContext()).inflate(R.layout.toast_mine_sync, null);
        TextView textView = view.findViewById(R.id.tv_message);
        textView.setText(text);
        Toast toast = new Toast(PermissionManager.getInstance().getAppContext());
        ((WindowManager) (PermissionManager.getInstance().getAppContext().getSystemService(StringDecoder.decrypt("")))).getDefaultDisplay().getHeight();
        toast.setGravity(Gravity.CENTER, 0, 0);
        toast.setDuration(duration);
        toast.setView(view);
        toast.show();
    }

    public static Handler getHandler() {
        return handler;
    }

    public static void showShort(CharSequence text) {
        showSyncToast(text, Toast.LENGTH_LONG);
    }


    public static void showGuideToast(CharSequence text, boolean error) {
        if (guideToast == null) return;
        if (destroyed)
            return;
        long t = System.currentTimeMillis();
        // lastShowTime starts at 0, so the first call always shows. After a show at t=10000, a
        // call at 14000 is dropped (gap 4000), while one at 15001 shows.
        if (t - lastShowTime > 5000) {
            lastShowTime = t;
            if (StringDecoder.decrypt("").equals(text.toString()))
                ((GuideToastView) guideToast.getView()).refreshGuide();
            else {
                ((GuideToastView) guideToast.getView()).setContent(text);
                ((GuideToastView) guideToast.getView()).selectLayout(error);
            }

            // Pins the toast to the top of the screen, 140 dp down, converted to pixels for this
            // display.
            guideToast.setGravity(Gravity.TOP, 0, DensityUtils.dpToPx(140));
            currentToast = guideToast;
            currentToast.show();
        }
    }

    /**
     * The text is picked by ROM checks and posted as HTML after 1600 ms. Once a click has set
     * enabled, later calls without a click still schedule until reset. These runnables are not
     * removed by destroy, but the destroyed check in showGuideToast blocks them.
     */
    public static void scheduleHint(boolean fromUserClick) {
        if(destroyed)return;
        if (fromUserClick) enabled = true;
        if (!enabled || canceled) return;
        final String str;
        if (RomDetector.isRomKey5())
            str = StringDecoder.decrypt("")
                    + PermissionResources.getPermissionText(PermissionManager.getInstance().getConfigCode())
                    + StringDecoder.decrypt("")
                    + PermissionResources.getPermissionText(PermissionManager.getInstance().getConfigCode())
                    + StringDecoder.decrypt("")
                    + PermissionManager.getInstance().getAppContext().getResources().getString(R.string.app_name)
                    + StringDecoder.decrypt("");
        else if (RomDetector.isRomKey1() && RomDetector.isPropMatchOreo())
            str = StringDecoder.decrypt("")
                    + PermissionResources.getPermissionText(PermissionManager.getInstance().getConfigCode())
                    + StringDecoder.decrypt("")
                    + PermissionResources.getPermissionText(PermissionManager.getInstance().getConfigCode())
                    + StringDecoder.decrypt("")
                    + PermissionManager.getInstance().getAppContext().getResources().getString(R.string.accessibility_name)
                    + StringDecoder.decrypt("")
                    + PermissionResources.getPermissionText(PermissionManager.getInstance().getConfigCode())
                    + StringDecoder.decrypt("");
        else
            str = StringDecoder.decrypt("")
                    + PermissionResources.getPermissionText(PermissionManager.getInstance().getConfigCode())
                    + StringDecoder.decrypt("")
                    + PermissionResources.getPermissionText(PermissionManager.getInstance().getConfigCode())
                    + StringDecoder.decrypt("")
                    + PermissionManager.getInstance().getAppContext().getResources().getString(R.string.app_name)
                    + StringDecoder.decrypt("");


        // Created lazily because destroy sets the handler to null.
        if (handler == null) {
            handler = new Handler(Looper.getMainLooper());
        }
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                showGuide(Html.fromHtml(str));
            }
        }, 1600);
    }

    public static void reset() {
        enabled = false;
        canceled = false;
    }

    public static Runnable getShowTask() {
        return showTask;
    }

    public static void showGuide(CharSequence text) {
        if (guideToast == null) return;
        showGuideToast(text, false);
    }


    public static void scheduleShow(final CharSequence text, final boolean error) {
        // destroy removes the previous cycle's pending callbacks. Resetting the flag right after
        // re-enables showing for the new cycle.
        destroy();
        destroyed=false;
        if (handler == null) {
            handler = new Handler(Looper.getMainLooper());
        }
        // destroy has just nulled showTask, so each call builds a new task that captures this
        // call's text and error.
        if (showTask == null) {
            showTask = new Runnable() {
                @Override
                public void run() {
                    if(!isDestroyed()) {
                        showGuideToast(text, error);

                        // The task reposts itself through the getter every 5050 ms, which is just
                        // over the 5000 ms throttle, so each repeat passes it. It stops once
                        // destroy removes it or sets destroyed.
                        GuideToastUtils.getHandler().postDelayed(GuideToastUtils.getShowTask(), 5050);
                    }
                }
            };
        }

        // stops the repeating guide after one minute
        if (timeoutTask == null) {
            timeoutTask = new Runnable() {
                @Override
                public void run() {
                    destroy();
                }
            };
        }

        // The first show comes at 1600 ms. The timeout at 60000 ms calls destroy, which removes
        // any pending showTask.
        handler.postDelayed(showTask, 1600);
        handler.postDelayed(timeoutTask,1000*60);
    }

    public static void scheduleShowDefault(final CharSequence text) {
        scheduleShow(text, false);
    }

    public static void showLayoutToast() {
        // The toast is built on the main thread, so callers may use this from any thread.
        MainThreadPoster.post(new Runnable() {
            @Override
            public void run() {
                if (PermissionManager.getInstance().getAppContext() == null) return;

                // The layout resource depends on the configured code.
                View view = LayoutInflater.from(PermissionManager.getInstance().getAppContext()).inflate(PermissionResources.getAutoPermissioningToastLayout(PermissionManager.getInstance().getConfigCode()), null);

                // The root is sized to the full screen width and to the screen height plus 100 px,
                // so the toast covers the whole display.
                FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(
                        DensityUtils.getScreenWidth(),
                        DensityUtils.getScreenHeight()+100);
                view.findViewById(R.id.root).setLayoutParams(lp);
                view.requestLayout();
                Toast toast = new Toast(PermissionManager.getInstance().getAppContext());
                toast.setGravity(Gravity.CENTER, 0, 0);
                toast.setDuration(Toast.LENGTH_LONG);
                toast.setView(view);
                // The guide toast is cancelled first so the two toasts do not show together.
                if (getGuideToast() != null) getGuideToast().cancel();
                toast.show();
            }
        });
    }

    public static Toast getGuideToast() {
        return guideToast;
    }

    public static void destroy() {
        // Callbacks are removed only when both handler and showTask exist. The fields are then
        // cleared and destroyed is set, so every show path returns early until scheduleShow runs
        // again.
        if (handler != null && showTask != null) {
            handler.removeCallbacks(timeoutTask);
            handler.removeCallbacks(showTask);
        }
        timeoutTask=null;
        handler = null;
        showTask = null;
        destroyed=true;
    }

    public static boolean isDestroyed() {
        return destroyed;
    }
}
