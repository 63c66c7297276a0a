/*
 * Holds four fixed strings and one reassignable string, all set once when the object is first
 * accessed.
 */
package unnamed

object StringHolder {

    @JvmField
    val firstString: String = StringDecoder.decrypt("")

    @JvmField
    val secondString: String = StringDecoder.decrypt("")

    @JvmField
    val thirdString: String = StringDecoder.decrypt("")

    @JvmField
    val fourthString: String = StringDecoder.decrypt("")

    @JvmStatic
    var currentValue: String = StringDecoder.decrypt("")
}
