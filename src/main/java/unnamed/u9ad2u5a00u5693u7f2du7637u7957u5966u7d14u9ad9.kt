package unnamed

/** Another name of StringDecoder that SensorsTrackUtils calls. */
object u9ad2u5a00u5693u7f2du7637u7957u5966u7d14u9ad9 {
    @JvmStatic
    fun 駂薢乚荺敺囼聲紤麙(encodedText: String): String = StringDecoder.decrypt(encodedText)
}
