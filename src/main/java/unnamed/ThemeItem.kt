/*
 * Value holding an item type and a preview image reference, both Ints; equality and hashing use
 * both fields.
 */
package unnamed

data class ThemeItem(
    val type: Int,
    val previewImg: Int
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ThemeItem) return false

        if (type != other.type) return false
        if (previewImg != other.previewImg) return false

        return true
    }

    /**
     * Starts from type and folds in previewImg with multiplier 31, so type 1 with previewImg 2
     * hashes to 31 * 1 + 2 = 33.
     */
    override fun hashCode(): Int {
        var result = type
        result = 31 * result + previewImg
        return result
    }
    override fun toString(): String {
        return StringDecoder.decode("") + type + StringDecoder.decode("") + previewImg + ")"
    }

}
