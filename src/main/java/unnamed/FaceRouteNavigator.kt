/*
 * Collects navigation entry points for the face module: one builds an ARouter path from a
 * decrypted string and navigates to it, and the others pass the context on to FaceNavigator.
 */
package unnamed

import android.content.Context
import com.alibaba.android.arouter.launcher.ARouter

/**
 * 换脸模块 路由跳转辅助类
 */
object FaceRouteNavigator {

    fun navigateToRoute() {
        ARouter.getInstance()
            .build(StringDecoder.decrypt(""))
            .navigation()
    }

    fun openHome(context: Context) {
        FaceNavigator.bannerHostRef(context)
    }

    fun openPage(context: Context, pageType: String) {
        FaceNavigator.openMain(context)
    }

    /** The privacy and security page: the privacy policy. */
    fun openPrivacySecurity(context: Context) {
        FaceNavigator.openPrivacy(context)
    }
}
