package unnamed

/** The ad switch under the name the call-show ad model asks it: true while ads are on (AdSwitch). */
object AdCheck {
    @JvmStatic
    fun isCallDeeplyForbidden(): Boolean = AdSwitch.isAdEnabled()
}
