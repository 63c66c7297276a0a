/*
 * Installs itself as the process-wide default uncaught-exception handler and turns each crash into
 * a key=value report file under external storage. A crash flows through uncaughtException, which
 * restores the earlier handler, then through reportException and handleException, which fill the
 * shared reportProps with package, build, storage and memory data plus the stack trace and write
 * it out via writeReportFile and store. After that, SILENT mode passes the crash to the saved
 * handler and every other mode kills the process. writeReportFile sets isFatalError or isLowMemory
 * from marker strings, and handleException skips onReportSent when either is set.
 * sendPendingReports lists saved files later and either starts a ReportSender thread or posts a
 * notification that opens CrashReportDialog. install must run first, since appContext and
 * defaultHandler come only from it.
 */
package unnamed;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Looper;
import android.os.StatFs;
import android.widget.Toast;

import androidx.core.app.NotificationCompat;

import com.blankj.utilcode.util.AppUtils;
import com.blizzard.tool.statistics.R;
import com.blizzard.tool.statistics.internal.crashreport.CrashReportDialog;
import com.blizzard.tool.statistics.internal.crashreport.ReportingInteractionMode;
import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.FilenameFilter;
import java.io.IOException;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Properties;

public class CrashReporter implements
        java.lang.Thread.UncaughtExceptionHandler {
    /**
     * Keys for the values that collectDeviceInfo, handleException and writeReportFile put into
     * reportProps; every constant here is built once at class load by StringDecoder.decrypt.
     */
    public static final String LOG_TAG = StringDecoder.decrypt("");
    public static final String KEY_VERSION_NAME = StringDecoder.decrypt("");
    public static final String KEY_VERSION_CODE = StringDecoder.decrypt("");
    public static final String KEY_APP_INFO = StringDecoder.decrypt("");
    public static final String KEY_PACKAGE_NAME = StringDecoder.decrypt("");
    public static final String KEY_FILES_PATH = StringDecoder.decrypt("");
    public static final String KEY_MODEL = StringDecoder.decrypt("");
    public static final String KEY_OS_VERSION = StringDecoder.decrypt("");
    public static final String KEY_BOARD = StringDecoder.decrypt("");
    public static final String KEY_BRAND = StringDecoder.decrypt("");
    public static final String KEY_DEVICE = StringDecoder.decrypt("");
    public static final String KEY_DISPLAY = StringDecoder.decrypt("");
    public static final String KEY_FINGERPRINT = StringDecoder.decrypt("");
    public static final String KEY_HOST = StringDecoder.decrypt("");
    public static final String KEY_ID = StringDecoder.decrypt("");
    public static final String KEY_MODEL_INFO = StringDecoder.decrypt("");
    public static final String KEY_PRODUCT = StringDecoder.decrypt("");
    public static final String KEY_TAGS = StringDecoder.decrypt("");
    public static final String KEY_BUILD_TIME = StringDecoder.decrypt("");
    public static final String KEY_BUILD_TYPE = StringDecoder.decrypt("");
    public static final String KEY_BUILD_USER = StringDecoder.decrypt("");
    public static final String KEY_TOTAL_STORAGE = StringDecoder.decrypt("");
    public static final String KEY_FREE_STORAGE = StringDecoder.decrypt("");
    public static final String KEY_CUSTOM_DATA = StringDecoder.decrypt("");
    public static final String KEY_STACK_TRACE = StringDecoder.decrypt("");
    // Markers looked up in the stack trace; a match suppresses the follow-up handling
    public static final String MARKER_FATAL_A = StringDecoder.decrypt("");
    public static final String MARKER_FATAL_B = StringDecoder.decrypt("");
    public static final String MARKER_LOW_MEMORY = StringDecoder.decrypt("");
    public static final String KEY_DEVICE_ID = StringDecoder.decrypt("");
    public static final String KEY_DENSITY = StringDecoder.decrypt("");
    public static final String KEY_MAX_MEMORY = StringDecoder.decrypt("");
    public static final String KEY_EXTRA = StringDecoder.decrypt("");
    public static final String KEY_PREVIOUS_REPORT = StringDecoder.decrypt("");
    /**
     * Added to the report file name when reportProps holds KEY_PREVIOUS_REPORT; allReportsPrefixed
     * tests names for it, and REPORT_FILE_SUFFIX ends every name.
     */
    public static final String PREFIX_REPORT = StringDecoder.decrypt("");
    public static final String REPORT_FILE_SUFFIX = StringDecoder.decrypt("");
    /**
     * Intent extra under which showNotification passes the report file name to CrashReportDialog.
     */
    public static final String EXTRA_REPORT_PATH = StringDecoder.decrypt("");

    /**
     * Singleton created lazily by getInstance; all other state lives on this one object.
     */
    public static CrashReporter instance = null;
    public Context appContext;
    public Thread.UncaughtExceptionHandler defaultHandler;
    /**
     * Shared by every report and never cleared, so an entry from an earlier crash stays until the
     * same key is written again.
     */
    public Properties reportProps = new Properties();
    /**
     * Serialized by buildCustomParams into KEY_CUSTOM_DATA on every report.
     */
    public Map<String, String> customParams = new HashMap<>();
    /**
     * Default SILENT hands each crash on to the handler saved by install.
     */
    public ReportingInteractionMode interactionMode = ReportingInteractionMode.SILENT;
    /**
     * Supplies resource ids for toast and notification text by key; Bundle.getInt yields 0 for an
     * absent key.
     */
    public Bundle config = new Bundle();
    /**
     * Filled and cached on first call to getReportDir.
     */
    public String reportDir = null;
    public static Uri pendingUri;

    /**
     * Reset by handleException before each write and set by writeReportFile when the stack trace
     * holds the marker strings.
     */
    public boolean isFatalError = false;
    public boolean isLowMemory = false;

    /**
     * Synchronized so two threads calling at once cannot create two instances.
     */
    public static synchronized CrashReporter getInstance() {
        if (instance == null) {
            instance = new CrashReporter();
        }
        return instance;
    }

    /**
     * The previous default handler is saved before being replaced, so restoreDefaultHandler and
     * SILENT mode can hand crashes back to it.
     */
    public void install(Context context) {
        this.defaultHandler = Thread.getDefaultUncaughtExceptionHandler();
        Thread.setDefaultUncaughtExceptionHandler(this);
        this.appContext = context;
    }

    public void setInteractionMode(ReportingInteractionMode mode) {
        this.interactionMode = mode;
    }

    @Override
    public void uncaughtException(Thread thread, Throwable throwable) {
        // Restoring first means any other thread that crashes while this report is written goes
        // straight to the earlier handler; failures while reporting are swallowed so the process
        // still ends below.
        try {
            this.restoreDefaultHandler();
            this.reportException(throwable);
        } catch (Exception ignored) {}

        if (this.interactionMode == ReportingInteractionMode.TOAST) {
            try {
                // Four seconds gives the toast thread started by handleException time to show
                // before the process ends.
                Thread.sleep(4000L);
            } catch (InterruptedException exception) {
                Logger.error(LOG_TAG, StringDecoder.decrypt(""), exception);
            }
        }

        // SILENT needs install to have saved a handler, or defaultHandler is null here.
        if (this.interactionMode == ReportingInteractionMode.SILENT) {
            this.defaultHandler.uncaughtException(thread, throwable);
        } else {
            StringDecoder.decrypt("");
            try {
                // The app label is fetched only for the log line; if the package lookup fails,
                // that failure is logged instead.
                CharSequence label = this.appContext.getPackageManager()
                        .getApplicationInfo(this.appContext.getPackageName(), 0)
                        .loadLabel(this.appContext.getPackageManager());
                Logger.error(LOG_TAG, label + StringDecoder.decrypt("") + throwable.getMessage(), throwable);
            } catch (PackageManager.NameNotFoundException exception) {
                Logger.error(LOG_TAG, StringDecoder.decrypt(""), exception);
            } finally {
                // The finally block makes the process end whether or not the label lookup worked,
                // with exit code 10 after killProcess.
                Logger.recordCrash(LOG_TAG, StringDecoder.decrypt("") + android.os.Process.myPid(), this);
                android.os.Process.killProcess(android.os.Process.myPid());
                System.exit(10);
            }
        }
    }

    /**
     * Writes package, build, storage, density and memory data into reportProps; any exception
     * stops the remaining puts, leaves those already written, and is logged.
     */
    public final void collectDeviceInfo(Context context) {
        String displayVersion;
        int versionCode;
        try {
            final PackageInfo packageInfo = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            // A null versionName is replaced by a decoded fallback so the put below never stores
            // null.
            if (packageInfo != null) {
                displayVersion = packageInfo.versionName == null
                        ? StringDecoder.decrypt("")
                        : packageInfo.versionName;
                versionCode = packageInfo.versionCode;
                this.reportProps.put(KEY_VERSION_NAME, displayVersion);
                this.reportProps.put(KEY_VERSION_CODE, versionCode + "");
            } else {
                this.reportProps.put(KEY_PACKAGE_NAME, StringDecoder.decrypt(""));
            }
            this.reportProps.put(KEY_PACKAGE_NAME, context.getPackageName());
            this.reportProps.put(KEY_MODEL, Build.MODEL);
            this.reportProps.put(KEY_OS_VERSION, Build.VERSION.RELEASE);
            this.reportProps.put(KEY_BOARD, Build.BOARD);
            this.reportProps.put(KEY_BRAND, Build.BRAND);
            this.reportProps.put(KEY_DEVICE, Build.DEVICE);
            this.reportProps.put(KEY_DISPLAY, Build.DISPLAY);
            this.reportProps.put(KEY_FINGERPRINT, Build.FINGERPRINT);
            this.reportProps.put(KEY_HOST, Build.HOST);
            this.reportProps.put(KEY_ID, Build.ID);
            this.reportProps.put(KEY_MODEL_INFO, Build.MODEL);
            // The app version code from the utility library is appended to Build.PRODUCT after two
            // decoded separators.
            int pivotIndex = AppUtils.getAppVersionCode();
            this.reportProps.put(KEY_PRODUCT, Build.PRODUCT + StringDecoder.decrypt("") + StringDecoder.decrypt("") + pivotIndex);
            this.reportProps.put(KEY_TAGS, Build.TAGS);
            this.reportProps.put(KEY_BUILD_TIME, Build.TIME + "");
            this.reportProps.put(KEY_BUILD_TYPE, Build.TYPE);
            this.reportProps.put(KEY_BUILD_USER, Build.USER);
            this.reportProps.put(KEY_TOTAL_STORAGE, getTotalStorage() + "");
            this.reportProps.put(KEY_FREE_STORAGE, getFreeStorage() + "");
            this.reportProps.put(KEY_FILES_PATH, context.getFilesDir().getAbsolutePath());
            // Whatever MemoryMonitor.dumpMemory returns is stored under KEY_DEVICE_ID, with a
            // decoded fallback when it is null.
            String deviceID = new MemoryMonitor(this.appContext).dumpMemory();
            if (deviceID != null)
                this.reportProps.put(KEY_DEVICE_ID, deviceID);
            else
                this.reportProps.put(KEY_DEVICE_ID, StringDecoder.decrypt(""));
            this.reportProps.put(KEY_DENSITY, String.valueOf(context.getResources().getDisplayMetrics().density));
            // maxMemory is in bytes and divided twice by 1024 with integer division, so 268435456
            // bytes gives "256" before the decoded suffix.
            this.reportProps.put(KEY_MAX_MEMORY, Integer.toString((int) (Runtime.getRuntime().maxMemory() / 1024 / 1024)) + StringDecoder.decrypt(""));
        } catch (Exception e) {
            Logger.error(LOG_TAG, StringDecoder.decrypt(""), e);
        }
    }

    /**
     * Builds one report: a null mode falls back to interactionMode and a null throwable becomes a
     * new Exception, so getMessage and printStackTrace below always have an object.
     */
    public void handleException(Throwable throwable, ReportingInteractionMode mode) {
        if (mode == null)
            mode = this.interactionMode;
        if (throwable == null)
            throwable = new Exception(StringDecoder.decrypt(""));
        if (mode == ReportingInteractionMode.TOAST) {
            // Toast needs a thread with a Looper and the crashing thread may have none, so a fresh
            // thread prepares one and then loops to keep the toast alive; the text id comes from
            // config.
            new Thread() {
                @Override
                public void run() {
                    Looper.prepare();
                    Toast.makeText(CrashReporter.this.appContext, CrashReporter.this.config.getInt(StringDecoder.decrypt("")), Toast.LENGTH_LONG).show();
                    Looper.loop();
                }
            }.start();
        }

        collectDeviceInfo(this.appContext);
        this.reportProps.put(KEY_CUSTOM_DATA, buildCustomParams());

        StringWriter stringWriter = new StringWriter();
        PrintWriter printWriter = new PrintWriter(stringWriter);
        // A null message is appended as the text "null" by PrintWriter.append.
        printWriter.append(throwable.getMessage());
        throwable.printStackTrace(printWriter);
        Logger.logThrowable(throwable);
        // Each cause in the chain is printed in full after the main trace, in order from the
        // nearest cause outward.
        Throwable cause = throwable.getCause();
        while (cause != null) {
            cause.printStackTrace(printWriter);
            cause = cause.getCause();
        }

        String result = stringWriter.toString();
        this.reportProps.put(KEY_STACK_TRACE, result);
        printWriter.close();
        // Cleared here so the flags reflect only the report written next.
        this.isFatalError = false;
        this.isLowMemory = false;

        // path is null when writing failed; it is still passed to recordCrash.
        String path = writeReportFile();
        Logger.recordCrash(LOG_TAG, path, this);
        // A report that matched the fatal or low-memory markers skips onReportSent.
        if (this.isFatalError || this.isLowMemory)
            return;
        // NOTIFICATION mode never reaches onReportSent from here.
        if (mode == ReportingInteractionMode.SILENT || mode == ReportingInteractionMode.TOAST) {
            onReportSent(this.appContext, null);
        }
    }

    /**
     * prefixed is true only when every listed file starts with PREFIX_REPORT. SILENT and TOAST
     * always start a sender, NOTIFICATION starts one only when prefixed holds, and otherwise
     * NOTIFICATION posts a notification for the last name in the listing.
     */
    public void sendPendingReports() {
        String[] reportFiles = listReportFiles();
        if (reportFiles != null && reportFiles.length > 0) {
            final boolean prefixed = allReportsPrefixed(reportFiles);
            if (this.interactionMode == ReportingInteractionMode.SILENT ||
                    this.interactionMode == ReportingInteractionMode.TOAST ||
                    (this.interactionMode == ReportingInteractionMode.NOTIFICATION && prefixed)) {
                if (this.interactionMode == ReportingInteractionMode.TOAST)
                    Toast.makeText(this.appContext, this.config.getInt(StringDecoder.decrypt("")), Toast.LENGTH_LONG).show();
                new ReportSender().start();
                return;
            }

            if (this.interactionMode == ReportingInteractionMode.NOTIFICATION)
                getInstance().showNotification(reportFiles[reportFiles.length - 1]);
        }
    }

    /**
     * Returns the written file's path, or null after logging any failure.
     */
    public final String writeReportFile() {
        try {
            Logger.debug(LOG_TAG, StringDecoder.decrypt(""));
            long nowTime = System.currentTimeMillis();
            String nowTimeStr = reportProps.getProperty(KEY_PREVIOUS_REPORT);
            // Path is the report dir, the optional prefix, a decoded piece, the current millis and
            // the suffix; at 123456 ms the name ends in 123456 followed by REPORT_FILE_SUFFIX.
            String reportFilePath = getReportDir() + (nowTimeStr != null ? PREFIX_REPORT : "") + StringDecoder.decrypt("") + nowTime + REPORT_FILE_SUFFIX;
            File reportFile = new File(reportFilePath);
            // Opened in append mode, so two reports in the same millisecond land in one file.
            FileOutputStream trace = new FileOutputStream(reportFile, true);

            Logger.recordCrash(LOG_TAG, reportFilePath, this);
            String stackTrace = reportProps.getProperty(KEY_STACK_TRACE);
            // Both fatal markers must appear to set isFatalError; the low-memory marker is checked
            // only when they do not. The check runs on the raw trace before the rewrite below, and
            // it needs KEY_STACK_TRACE to be set, as handleException does.
            if (stackTrace.contains(MARKER_FATAL_A) && stackTrace.contains(MARKER_FATAL_B))
                this.isFatalError = true;
            else if (stackTrace.contains(MARKER_LOW_MEMORY))
                this.isLowMemory = true;
            // replaceAll treats the decoded pattern as a regular expression, and each match
            // becomes a newline before the trace is stored.
            stackTrace = stackTrace.replaceAll(StringDecoder.decrypt(""), "\n");
            reportProps.setProperty(KEY_STACK_TRACE, stackTrace);
            store(trace, reportProps);

            trace.flush();
            trace.close();
            return reportFilePath;
        } catch (Exception e) {
            Logger.error(LOG_TAG, StringDecoder.decrypt(""), e);
        }
        return null;
    }

    /**
     * Builds a notification whose tap opens CrashReportDialog with the report file name; the icon
     * comes from config when its key exists, otherwise the system error icon.
     */
    public void showNotification(String reportFile) {
        NotificationManager notificationManager = (NotificationManager) this.appContext.getSystemService(StringDecoder.decrypt(""));
        int iconResource = this.config.containsKey(StringDecoder.decrypt(""))
                ? this.config.getInt(StringDecoder.decrypt(""))
                : android.R.drawable.stat_notify_error;
        CharSequence tickerText = this.appContext.getText(this.config.getInt(StringDecoder.decrypt("")));

        long when = System.currentTimeMillis();
        CharSequence contentTitle = this.appContext.getText(this.config.getInt(StringDecoder.decrypt("")));
        CharSequence contentText = this.appContext.getText(this.config.getInt(StringDecoder.decrypt("")));

        // Cancelling id 1008 first and reusing it in notify keeps at most one crash notification.
        notificationManager.cancel(1008);
        Intent notificationIntent = new Intent(this.appContext, CrashReportDialog.class);
        notificationIntent.putExtra(EXTRA_REPORT_PATH, reportFile);
        Logger.recordCrash(LOG_TAG, reportFile, this);
        // The tracking helper calls around getActivity and notify receive the same context,
        // request code, intent and flags as the real calls.
        PushAutoTrackHelper.hookIntentGetActivity(this.appContext, 0, notificationIntent, PendingIntent.FLAG_UPDATE_CURRENT);
        // FLAG_UPDATE_CURRENT makes an existing pending intent take this intent's extras, so the
        // dialog receives the newest file name.
        PendingIntent contentIntent = PendingIntent.getActivity(this.appContext, 0, notificationIntent, PendingIntent.FLAG_UPDATE_CURRENT);
        PushAutoTrackHelper.hookPendingIntentGetActivity(contentIntent, this.appContext, 0, notificationIntent, PendingIntent.FLAG_UPDATE_CURRENT);

        NotificationCompat.Builder nb = new NotificationCompat.Builder(
                this.appContext)
                .setSmallIcon(iconResource)
                .setContentTitle(contentTitle)
                .setContentText(contentText)
                .setContentIntent(contentIntent)
                .setWhen(when)
                .setTicker(tickerText);
        Notification n = nb.build();
        notificationManager.notify(1008, n);
        PushAutoTrackHelper.onNotify(notificationManager, 1008, n);
    }

    /**
     * Bytes free on the data partition: 1000 available blocks of 4096 bytes give 4096000.
     */
    public static long getFreeStorage() {
        StatFs stat = new StatFs(Environment.getDataDirectory().getPath());
        long blockSize = stat.getBlockSize();
        long availableBlocks = stat.getAvailableBlocks();
        return availableBlocks * blockSize;
    }

    /**
     * Bytes in the whole data partition, found as block count times block size.
     */
    public static long getTotalStorage() {
        StatFs stat = new StatFs(Environment.getDataDirectory().getPath());
        long blockSize = stat.getBlockSize();
        long totalBlocks = stat.getBlockCount();
        return totalBlocks * blockSize;
    }

    /**
     * Restores only when install saved a handler; otherwise the current default stays in place.
     */
    public void restoreDefaultHandler() {
        if (this.defaultHandler != null) {
            Thread.setDefaultUncaughtExceptionHandler(this.defaultHandler);
        }
    }

    /**
     * Built once from the external storage root plus three decoded pieces, and the directory is
     * created if missing; later calls return the cached string.
     */
    public final String getReportDir() {
        if (this.reportDir == null) {
            this.reportDir = Environment.getExternalStorageDirectory() + StringDecoder.decrypt("");
            this.reportDir += StringDecoder.decrypt("");
            this.reportDir += StringDecoder.decrypt("");
            File f = new File(this.reportDir);
            if (!f.exists()) {
                f.mkdirs();
            }
        }
        return this.reportDir;
    }

    /**
     * Returns null before install has set appContext; File.list also returns null when the
     * directory cannot be read. Only names ending in the decoded suffix are kept.
     */
    public String[] listReportFiles() {
        if (this.appContext == null) {
            return null;
        }
        File dir = new File(getReportDir());
        return dir.list(new FilenameFilter() {
            @Override
            public boolean accept(File dir, String name) {
                return name != null && name.endsWith(StringDecoder.decrypt(""));
            }
        });
    }

    /**
     * An empty array returns true, since no name fails the test.
     */
    public boolean allReportsPrefixed(String[] fileNames) {
        for (String fileName : fileNames) {
            if (!fileName.startsWith(PREFIX_REPORT))
                return false;
        }
        return true;
    }

    public void setConfig(Bundle config) {
        this.config = config;
    }

    /**
     * Synchronized on the instance, but the field it sets is static.
     */
    public synchronized void setPendingUri(Uri uri) {
        pendingUri = uri;
    }

    // Writes a header line with the current date, then one key=value line per property
    public synchronized void store(OutputStream os, Properties properties) throws IOException {
        // A null Properties writes nothing, not even the header.
        if (properties == null) {
            return;
        }
        // The line separator is read from a system property, with "\n" when it is absent.
        String lineSeparator = System.getProperty(StringDecoder.decrypt(""));
        if (lineSeparator == null) {
            lineSeparator = "\n";
        }
        StringBuilder sb = new StringBuilder(200);
        OutputStreamWriter outputStreamWriter = new OutputStreamWriter(os, StringDecoder.decrypt(""));
        String info = StringDecoder.decrypt("");
        outputStreamWriter.write(info);
        outputStreamWriter.write(new Date().toString());
        outputStreamWriter.write(lineSeparator);
        // Keys and values are cast to String, so a non-String entry throws ClassCastException;
        // Properties gives no fixed order, so line order may vary between reports. The stream is
        // flushed here, and the caller closes it.
        for (Map.Entry<Object, Object> entry : properties.entrySet()) {
            sb.append((String) entry.getKey());
            sb.append('=');
            sb.append((String) entry.getValue());
            sb.append(lineSeparator);
            String line = sb.toString();
            outputStreamWriter.write(line);
            sb.setLength(0);
        }
        outputStreamWriter.flush();
    }

    /**
     * Saves and queues the report through ReportStorage, then shows the crash_tip toast on a new
     * Looper thread, for the same reason as in handleException.
     */
    public final void notifyUser(Context appContext, final String packageName) {
        ReportStorage.saveReport(packageName);
        ReportStorage.queueReport(packageName);
        new Thread() {
            @Override
            public void run() {
                Looper.prepare();
                Toast.makeText(CrashReporter.this.appContext, R.string.crash_tip, Toast.LENGTH_LONG).show();

                Looper.loop();
            }
        }.start();
    }

    /**
     * Uses the current interactionMode, so a SILENT or TOAST setting also decides whether
     * onReportSent runs.
     */
    public void reportException(Throwable throwable) {
        handleException(throwable, this.interactionMode);
    }

    /**
     * Does nothing here; being public and not final, it can be overridden in a subclass to act
     * once a report is written.
     */
    public void onReportSent(Context context, String reportPath) {

    }

    /**
     * Each entry becomes key, a decoded separator, value and "\n", in HashMap order; an empty map
     * gives "".
     */
    public final String buildCustomParams() {
        String data = "";
        for (Iterator<Map.Entry<String, String>> iterator = this.customParams.entrySet().iterator(); iterator.hasNext(); ) {
            Map.Entry<String, String> entry = iterator.next();
            data += (String) entry.getKey() + StringDecoder.decrypt("") + (String) entry.getValue() + "\n";
        }
        return data;
    }

    /**
     * Background thread that hands its packageName to notifyUser; any exception is reported
     * through Logger.logSendError rather than thrown.
     */
    public final class ReportSender extends Thread {
        public String reportName = null;
        public String packageName = null;

        /**
         * Sets the outer appContext only if it is still null, so a context given by install is
         * kept.
         */
        public void initContext(Context context) {
            if (CrashReporter.this.appContext == null)
                CrashReporter.this.appContext = context;
        }

        @Override
        public void run() {
            try {
                CrashReporter.this.notifyUser(CrashReporter.this.appContext, this.packageName);
            } catch (Exception e) {
                Logger.logSendError(StringDecoder.decrypt(""), "", this);
            }
        }

        public void setPackageName(String packageName) {
            this.packageName = packageName;
        }
    }
}
