/*
 * Shows runtime permission prompts through PermissionUtils and limits how often they appear. One
 * lazily built instance seeds two timestamps from a PrefsStore. recordRequest writes a new time to
 * the store and to the matching field, and both request methods skip the system prompt while their
 * timestamp is under a day old. Each path of requestPermission leads to one
 * SplashAdManager.scheduleLoad call with 1 or 2, while requestWithFallback runs the caller's
 * granted or denied Runnable. After each prompt result refreshState runs, and some denials open a
 * tip dialog.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;

import androidx.core.content.ContextCompat;

import com.blankj.utilcode.constant.PermissionConstants;
import com.blankj.utilcode.util.PermissionUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.blankj.utilcode.util.UtilsTransActivity;
import com.xiang.yun.standard.PermissionTipDialog;

import java.util.List;

/**
 * Requests runtime permissions and remembers when each one was last asked for.
 */
public class PermissionManager2 {

    /**
     * Shared instance, set once by getInstance.
     */
    public static PermissionManager2 instance;
    public static final String adSlotId = StringDecoder.decrypt("");

    /**
     * Epoch milliseconds of the last prompt made by requestPermission; zero is read as never asked
     * and disables the daily limit.
     */
    public long lastPromptTime;
    /**
     * Same as lastPromptTime, but for the prompt in requestWithFallback.
     */
    public long lastAskTime;

    /**
     * Receives a record call before each prompt and a handle call after each result.
     */
    public FallbackHandler deniedHandler;

    /**
     * Both timestamps are read here, so the daily limit can take effect before any request is made
     * in this process.
     */
    public PermissionManager2() {
        PrefsStore store = new PrefsStore(
                AppBootstrap.getAppContext(), StringDecoder.decrypt(""));
        this.lastPromptTime = store.getLong(StringDecoder.decrypt(""));
        this.lastAskTime = store.getLong(StringDecoder.decrypt(""));
        this.deniedHandler = new FallbackHandler();
    }

    public static PermissionManager2 getInstance() {
        // The first check skips the lock once the instance exists, and the second check inside the
        // lock stops two threads from each building one.
        if (instance == null) {
            synchronized (PermissionManager2.class) {
                if (instance == null) instance = new PermissionManager2();
            }
        }
        return instance;
    }

    /**
     * Stores the time at which the given permission was asked for.
     */
    public void recordRequest(String permission) {
        long now = System.currentTimeMillis();
        PrefsStore store = new PrefsStore(
                AppBootstrap.getAppContext(), StringDecoder.decrypt(""));
        // The time is stored under the permission string itself as the key.
        store.putLong(permission, now);

        // Only two permission names also update an in-memory field, so the daily checks in this
        // process see the new time without reading the store again.
        if (StringDecoder.decrypt("").equals(permission)) {
            lastPromptTime = now;
        } else if (StringDecoder.decrypt("").equals(permission)) {
            lastAskTime = now;
        }
    }

    /**
     * Asks for the permission needed before the splash ad loads, at most once a day,
     * and passes the outcome code to SplashAdManager.
     */
    public void requestPermission(Context context) {
        // A matching channel skips every SDK and permission check and schedules load code 1
        // straight away.
        String channel = AppBootstrap.resolveChannel(context);
        if (StringDecoder.decrypt("").equals(channel)) {
            SplashAdManager.getInstance().scheduleLoad(1);
            return;
        }

        int sdk = Build.VERSION.SDK_INT;

        if (sdk >= Build.VERSION_CODES.M) {
            // On Q and above no check or prompt happens; load code 2 is scheduled at once.
            if (sdk >= Build.VERSION_CODES.Q) {
                StringDecoder.decrypt("");
                SplashAdManager.getInstance().scheduleLoad(2);
                return;
            }

            // If the permission is already held, no prompt is shown and load code 1 follows.
            if (ContextCompat.checkSelfPermission(context, StringDecoder.decrypt(""))
                    == PackageManager.PERMISSION_GRANTED) {
                StringDecoder.decrypt("");
                SplashAdManager.getInstance().scheduleLoad(1);
                return;
            }

            // The limit is 24*60*60*1000 = 86,400,000 ms, which fits in an int. For example, a
            // prompt made 3 hours ago gives a 10,800,000 ms difference, which is below the limit,
            // so code 2 is scheduled and no prompt appears.
            if (lastPromptTime != 0 && System.currentTimeMillis() - lastPromptTime < 24 * 60 * 60 * 1000) {
                StringDecoder.decrypt("");
                SplashAdManager.getInstance().scheduleLoad(2);
                return;
            }

            StringDecoder.decrypt("");
            // The time is stored before the prompt opens, so the prompt counts toward the daily
            // limit whatever the user answers.
            recordRequest(StringDecoder.decrypt(""));
            savePromptRecord("");

            PermissionUtils.permission(StringDecoder.decrypt(""))
                    .rationale(new PermissionUtils.OnRationaleListener() {
                        @Override
                        public void rationale(UtilsTransActivity activity, ShouldRequest shouldRequest) {
                            // The rationale step goes straight on to a second request and shows no
                            // explanation of its own.
                            shouldRequest.again(true);
                        }
                    })
                    .callback(new PermissionUtils.FullCallback() {
                        @Override
                        public void onGranted(List<String> permissionsGranted) {
                            StringDecoder.decrypt("");
                            StringDecoder.decrypt("");
                            // refreshState runs before the load is scheduled in both callbacks.
                            refreshState();
                            SplashAdManager.getInstance().scheduleLoad(1);
                        }

                        @Override
                        public void onDenied(List<String> permissionsDeniedForever,
                                             List<String> permissionsDenied) {
                            StringDecoder.decrypt("");
                            StringDecoder.decrypt("");
                            refreshState();
                            SplashAdManager.getInstance().scheduleLoad(2);
                        }
                    })
                    .theme(activity -> ScreenUtils.setFullScreen(activity))
                    .request();
        } else {
            // Below M, runtime permissions are granted at install time, so no prompt is needed and
            // code 1 follows.
            StringDecoder.decrypt("");
            SplashAdManager.getInstance().scheduleLoad(1);
        }
    }

    /**
     * The dialog's first action shows a toast and starts an activity for an intent whose data is a
     * URI built from this app's package name.
     */
    public final void showPermissionTipDialog(Activity activity, String message) {
        PermissionTipDialog dialog = new PermissionTipDialog(activity);
        dialog.show(StringDecoder.decrypt(""), message,
                new Runnable() {
                    @Override
                    public void run() {
                        ToastUtils.showLong(StringDecoder.decrypt(""));
                        Intent intent = new Intent(StringDecoder.decrypt(""));
                        Uri uri = Uri.fromParts(StringDecoder.decrypt(""),
                                activity.getPackageName(), null);
                        intent.setData(uri);
                        // NEW_TASK is added so the activity can be started from this callback in
                        // its own task.
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        activity.startActivity(intent);
                    }
                },
                new Runnable() {
                    // The second action is empty, so choosing it starts nothing further.
                    @Override
                    public void run() {
                    }
                });
    }

    /**
     * Runs after every prompt result in both request methods.
     */
    public void refreshState() {
        deniedHandler.handle();
    }

    /**
     * Called just before each system prompt, together with recordRequest.
     */
    public void savePromptRecord(String permission) {
        deniedHandler.record(permission);
    }

    /**
     * Runs granted if the permission is already held; otherwise asks for it at most
     * once a day and runs denied when it is refused.
     */
    public void requestWithFallback(
            Activity activity,
            String rationaleMessage,
            Runnable granted,
            Runnable denied) {

        // already granted — fire immediately
        if (ContextCompat.checkSelfPermission(activity, StringDecoder.decrypt(""))
                == PackageManager.PERMISSION_GRANTED) {
            // Only granted runs on this path; denied is never called.
            granted.run();
            return;
        }

        if (TextUtils.isEmpty(rationaleMessage)) {
            // A null or empty message is replaced by a default, so the tip dialog always gets
            // text.
            rationaleMessage = StringDecoder.decrypt("");
        }

        // asked within the last day: show the settings tip instead of another system prompt
        if (lastAskTime != 0 && System.currentTimeMillis() - lastAskTime < 24 * 60 * 60 * 1000) {
            StringDecoder.decrypt("");
            // denied runs before the tip dialog is shown.
            denied.run();
            showPermissionTipDialog(activity, rationaleMessage);
            return;
        }

        recordRequest(StringDecoder.decrypt(""));
        savePromptRecord(rationaleMessage);

        // Taken after recordRequest so the denial callback can measure how long the user took to
        // answer.
        final long requestTime = System.currentTimeMillis();
        // The anonymous callback needs an effectively final copy, because rationaleMessage may
        // have been reassigned above.
        final String finalHint = rationaleMessage;
        // PermissionConstants expands the group name into its list of permission strings before
        // they are requested.
        String[] permissions = PermissionConstants.getPermissions(StringDecoder.decrypt(""));
        PermissionUtils.permission(permissions)
                .rationale(new PermissionUtils.OnRationaleListener() {
                    @Override
                    public void rationale(UtilsTransActivity activity, ShouldRequest shouldRequest) {
                        shouldRequest.again(true);
                    }
                })
                .callback(new PermissionUtils.FullCallback() {
                    @Override
                    public void onGranted(List<String> permissionsGranted) {
                        refreshState();
                        granted.run();
                    }

                    @Override
                    public void onDenied(List<String> permissionsDeniedForever,
                                         List<String> permissionsDenied) {
                        refreshState();
                        // Both lists are checked for null before their size is read, so a missing
                        // list counts as empty.
                        boolean hasPermanentlyDenied = permissionsDeniedForever != null
                                && permissionsDeniedForever.size() > 0;
                        boolean hasDenied = permissionsDenied != null
                                && permissionsDenied.size() > 0;

                        // both lists filled and answered within 500 ms: show the settings tip
                        if (hasPermanentlyDenied && hasDenied) {
                            // For example, an answer 320 ms after the request gives elapsed 320,
                            // which is under 500, so the tip shows before denied runs; at 1,200 ms
                            // only denied runs.
                            long elapsed = System.currentTimeMillis() - requestTime;
                            if (elapsed < 500) {
                                showTip(PermissionManager2.this, activity, finalHint);
                            }
                            denied.run();
                        } else {
                            // denied runs in every denial branch, so each refusal calls it exactly
                            // once.
                            denied.run();
                        }
                    }
                })
                .theme(ScreenUtils::setFullScreen)
                .request();
    }

    /**
     * Static bridge that lets the anonymous callback reach the instance method through
     * PermissionManager2.this.
     */
    public static void showTip(PermissionManager2 pm, Activity activity, String rationaleMessage) {
        pm.showPermissionTipDialog(activity, rationaleMessage);
    }
}
