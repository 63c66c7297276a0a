package unnamed

/** Reports the outcome of a call intent (CallIntentResultHandler) to analytics; remembers whether the last one completed. */
class AnalyticsLogger private constructor() {
    var enabled = false
        private set

    companion object {
        @JvmStatic
        val instance = AnalyticsLogger()

        @JvmStatic
        fun setEnabled(value: Boolean) {
            instance.enabled = value
        }

        @JvmStatic
        fun logEvent(logger: AnalyticsLogger, completed: Boolean, event: String) =
            SensorsTrackUtils.trackKeyValue(event, completed.toString())
    }
}
