/*
 * Reads the channel from SplashAdManager's config and checks it against a fixed list of decoded
 * strings. When the config or its channel is null, the channel falls back to an empty string.
 * getChannel and readChannel return the same value, and isKnownChannel tests getChannel's result
 * for membership in placeholders.
 */
package unnamed

import kotlin.jvm.JvmStatic

/**
 * App 渠道读取器
 *
 * 从 SplashAdManager 的配置中获取渠道信息。
 */
object AppChannelReader {

    /**
     * ArrayList.contains compares with equals against these seven entries, so duplicate entries do
     * not change the result.
     */
    @JvmField
    val placeholders = arrayListOf(
        StringDecoder.decrypt(""),
        StringDecoder.decrypt(""),
        StringDecoder.decrypt(""),
        StringDecoder.decrypt(""),
        StringDecoder.decrypt(""),
        StringDecoder.decrypt(""),
        StringDecoder.decrypt("")
    )

    /**
     * 判断当前渠道是否在列表中。
     */
    @JvmStatic
    fun isKnownChannel(): Boolean {
        val debugFlag = StringDecoder.decrypt("") + getChannel()
        return placeholders.contains(getChannel())
    }

    /**
     * 获取 App 配置中的渠道值。
     *
     * @return 渠道值
     */
    @JvmStatic
    fun getChannel(): String {
        // Because of the empty-string fallback, this method never returns null, even when the
        // config is missing.
        val channelStr = if (SplashAdManager.getInstance().getConfig() != null && SplashAdManager.getInstance().getConfig().channel != null) SplashAdManager.getInstance().getConfig().channel else ""
        return channelStr
    }

    /**
     * 读取渠道。
     *
     * @return 渠道值
     */
    fun readChannel(): String {
        // This performs the same lookup as getChannel but fetches the manager once. It lacks
        // @JvmStatic, so Java callers reach it through INSTANCE.
        val manager = SplashAdManager.getInstance()
        val chVal = if (manager.getConfig() != null && manager.getConfig().channel != null) manager.getConfig().channel else ""
        val channel = chVal
        return channel
    }
}
