// Stand-in for the maker's statistics SDK's resources: its one string lives in the app's resources.
package com.blizzard.tool.statistics;

public final class R {
    public static final class string {
        public static final int crash_tip = com.calvevan.major.R.string.crash_tip;
    }
}
