package unnamed

/** Whether theme event records are reported (setting app.statistics). */
object StatisticsSwitch {
    @JvmStatic
    fun isEnabled(): Boolean = AppConfig2.setting("statistics").toBoolean()
}
