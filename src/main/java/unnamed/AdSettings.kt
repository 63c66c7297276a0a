package unnamed

/** The ads configured for each slot. */
class AdSettings {
    private val ads = HashMap<String, List<AdEvent>>()

    fun getAds(adSlotId: String, slot: Int): List<AdEvent> = ads["$adSlotId/$slot"] ?: emptyList()

    fun putAds(adSlotId: String, slot: Int, list: List<AdEvent>) {
        ads["$adSlotId/$slot"] = list
    }
}
