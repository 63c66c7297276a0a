// Stand-in for the maker's statistics SDK: how a crash report is shown to the user.
package com.blizzard.tool.statistics.internal.crashreport;

public enum ReportingInteractionMode {
    SILENT, NOTIFICATION, TOAST
}
