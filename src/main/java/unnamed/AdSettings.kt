package unnamed

/** The ads configured for each slot. */
class AdSettings {
    companion object {
        /** Whether the debug settings are in (AdLoadController's log tag): they never are here. */
        @JvmStatic
        fun isReady(): Boolean = false
    }

    private val ads = HashMap<String, List<AdEvent>>()

    fun getAds(adSlotId: String, slot: Int): List<AdEvent> = ads["$adSlotId/$slot"] ?: emptyList()

    fun putAds(adSlotId: String, slot: Int, list: List<AdEvent>) {
        ads["$adSlotId/$slot"] = list
    }
}
