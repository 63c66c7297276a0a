package unnamed

/** The status bar helper under the name most callers use. */
typealias StatusBarUtils = StatusBarHelper
