package unnamed

/** Signs a request's text with a secret key (the LTV request's sign): MD5 of the text followed by the key. */
object SignUtils {
    fun sign(key: String, text: String): String = Md5Utils.md5(text + key)
}
