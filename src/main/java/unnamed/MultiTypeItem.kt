package unnamed

/**
 * An item of a list whose adapter shows several kinds of rows; the type picks the row's layout.
 */
interface MultiTypeItem {
    fun getItemType(): Int
}
