package unnamed

/** The view helper under the names its callers use (ViewUtils, the Java callers' name, is a class). */
typealias ViewUtils4 = ViewUtils3
