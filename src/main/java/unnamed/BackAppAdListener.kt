package unnamed

import android.app.Activity
import android.view.ViewGroup
import com.calvevan.major.business.ad.BackAppSplashAd

/** Shows the back-to-app splash ad when the app comes back to the foreground. */
class BackAppAdListener : ActivityCallbacks.LifecycleListener {
    private val splashAd = BackAppSplashAd()

    override fun onActivityCreated2(activity: Activity) {
    }

    override fun onActivityResumed2(activity: Activity) {
        splashAd.loadAndShowAd(activity, activity.findViewById<ViewGroup>(android.R.id.content))
    }

    override fun onActivityDestroyed(activity: Activity) {
    }

    override fun onAppBackground(activity: Activity) {
    }
}
