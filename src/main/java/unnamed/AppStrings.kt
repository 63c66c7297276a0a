/*
 * Holds strings produced by StringDecoder.decrypt once, when the object is first used, and getters
 * that choose between pairs of them on every read. The choice depends on FeatureToggle.isOn() or
 * on whether the host from RequestPayloadBuilder.selectHost matches the configured netModeHost.
 */
package unnamed

/**
 * Decoded string constants and the labels chosen from them.
 */
object AppStrings {

    @JvmField
    val expectedToken: String = StringDecoder.decrypt("")

    @JvmField
    val primaryName: String = StringDecoder.decrypt("")

    /** The theme list address under ThemeListViewModel's name. */
    @JvmField
    val websiteUrl: String = primaryName

    @JvmField
    val fallbackName: String = StringDecoder.decrypt("")

    @JvmField
    val activeLabel: String = StringDecoder.decrypt("")

    @JvmField
    val inactiveLabel: String = StringDecoder.decrypt("")

    @JvmField
    val placeholderOne: String = StringDecoder.decrypt("")

    @JvmField
    val placeholderTwo: String = StringDecoder.decrypt("")

    @JvmField
    val placeholderThree: String = StringDecoder.decrypt("")

    @JvmField
    val placeholderFour: String = StringDecoder.decrypt("")

    @JvmField
    val placeholderFive: String = StringDecoder.decrypt("")

    @JvmField
    val placeholderSix: String = StringDecoder.decrypt("")

    @JvmField
    val placeholderSeven: String = StringDecoder.decrypt("")

    @JvmField
    val placeholderEight: String = StringDecoder.decrypt("")

    @JvmField
    val placeholderNine: String = StringDecoder.decrypt("")

    @JvmField
    val alternateLabel: String = StringDecoder.decrypt("")

    @JvmField
    val altActiveLabel: String = StringDecoder.decrypt("")

    @JvmField
    val placeholderTen: String = StringDecoder.decrypt("")

    /**
     * A getter with no backing field, so the toggle is checked again on each read and a change
     * shows up at once.
     */
    @JvmStatic
    @get:JvmName("getCurrentLabel")
    val currentLabel: String get() = if (FeatureToggle.isOn()) activeLabel else inactiveLabel

    /**
     * True only when the host chosen for the current device support flag equals AppConfig2's
     * netModeHost. Each read calls both again.
     */
    @JvmStatic
    @get:JvmName("isEnabled")
    val isEnabled: Boolean get() = RequestPayloadBuilder.selectHost(DeviceInfo2.isSupported()) == AppConfig2.getInstance().config.netModeHost

    @get:JvmName("getPrimaryName")
    val primaryNameDyn: String get() = if (FeatureToggle.isOn()) primaryName else fallbackName

    /**
     * Because it reads isEnabled, every access repeats the host comparison.
     */
    @get:JvmName("getLabel")
    val labelDyn: String get() = if (isEnabled) altActiveLabel else alternateLabel
}
