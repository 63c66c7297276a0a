package unnamed

object PermissionWhitelist {
    @JvmField
    val keyAlpha = StringDecoder.decrypt("")
    @JvmField
    val keyBeta = StringDecoder.decrypt("")
    @JvmField
    val keyGamma = StringDecoder.decrypt("")
    @JvmField
    val keyDelta = StringDecoder.decrypt("")
    @JvmField
    val keyEpsilon = StringDecoder.decrypt("")
    @JvmField
    val keyZeta = StringDecoder.decrypt("")

    fun isContainWithAt(key: String): Boolean = isKnownKey(key)

    fun isKnownKey(key: String): Boolean {
        return key == keyZeta || key == StringDecoder.decrypt("")
    }
}
