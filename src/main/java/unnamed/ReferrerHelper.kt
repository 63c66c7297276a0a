/*
 * Resets a stored int to 0. Then, on API 22 and up, it reads the launching activity's referrer
 * and, when its authority is non-empty, sends it through NetworkApi and counts it with
 * EventTracker.
 */
package unnamed

import android.os.Build
import androidx.appcompat.app.AppCompatActivity

object ReferrerHelper {

    @JvmStatic
    fun checkReferrer(activity: AppCompatActivity) {
        PreferenceStore3.putInt(StringDecoder.decrypt(""), 0)
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP_MR1) {
            val referrer = activity.referrer ?: return
            val refType = referrer.authority
            val tag = StringDecoder.decrypt("")
            val log = StringDecoder.decrypt("")
            if (!refType.isNullOrEmpty()) {
                NetworkApi.getInstance().sendToken(refType)
                EventTracker.trackCount(refType)
            }
        }
    }
}
