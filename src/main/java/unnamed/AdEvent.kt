package unnamed

/** One ad of a slot in the ad settings. */
class AdEvent(@JvmField val priority: Int)
