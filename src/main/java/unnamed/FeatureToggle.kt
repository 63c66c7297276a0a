package unnamed

/**
 * The switch between the app's two sets of request routes; off picks the default set.
 */
object FeatureToggle {
    @JvmStatic
    var on: Boolean = false

    @JvmStatic
    fun isOn(): Boolean = on
}
