package unnamed

/** Numbered analytics events: the event's number and name go to the analytics SDK as a key/value event. */
object EventLogger {
    @JvmStatic
    fun log(eventId: Int, name: String) = SensorsTrackUtils.trackKeyValue(eventId.toString(), name)
}
