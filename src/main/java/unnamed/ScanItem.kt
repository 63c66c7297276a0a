package unnamed

/**
 * Immutable scan entry holding a type key, title, description and an Int icon.
 */
data class ScanItem(
    val scanType: String,
    val title: String,
    val description: String,
    val icon: Int
)
