package unnamed

fun String.decrypt(): String = StringDecoder.decrypt(this)

object StringDecoder {
    @JvmField
    val decoder: StringDecryptor = StringDecryptor()

    @JvmStatic
    fun decrypt(encodedText: String): String {
        return decoder.decrypt(encodedText, "86472393")
    }

    @JvmStatic
    fun decode(encodedText: String): String = decrypt(encodedText)

    @JvmStatic
    fun s(encodedText: String): String = decrypt(encodedText)

    @JvmStatic
    fun string(encodedText: String): String = decrypt(encodedText)
}
