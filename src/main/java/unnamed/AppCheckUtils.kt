/*
 * Boolean checks over UserSession state: two compare adSlotId() with decoded constants, and the
 * others combine it with context() and status flags.
 */
package unnamed

import android.text.TextUtils

fun isAppOpsAllowed(): Boolean {

    return UserSession.adSlotId() == StringDecoder.decrypt("CQ==")
}

fun isStatusAvailable(): Boolean {

    // False whenever context() is false, whatever the three ResultStatus flags return.
    return (ResultStatus.bannerHostRef()
            || ResultStatus.isClosedStatus()
            || ResultStatus.isEmptyStatus())
            && UserSession.context()
}

fun isCodeMatched(): Boolean {

    return UserSession.adSlotId() == StringDecoder.decrypt("DgI=")
}

fun isNameMissing(): Boolean {

    return !UserSession.context() && !TextUtils.isEmpty(UserSession.adSlotId())
}
