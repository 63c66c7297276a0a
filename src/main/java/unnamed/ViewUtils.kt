package unnamed

/** The view helper under the names its callers use. */
typealias ViewUtils = ViewUtils3

typealias ViewUtils4 = ViewUtils3
