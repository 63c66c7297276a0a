package unnamed

/** The name FaceSwapViewModel calls the common helpers (the start of a day) by. */
typealias TimeUtils = CommonUtils
