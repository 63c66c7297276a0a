// Stand-in for the maker's statistics SDK's crash report page: a plain empty page.
package com.blizzard.tool.statistics.internal.crashreport;

import android.app.Activity;

public class CrashReportDialog extends Activity {
}
