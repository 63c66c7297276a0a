/*
 * Initializes Umeng analytics and sharing, plus Bugly crash reporting, using AppConfig values and
 * the APK channel. The schedule methods defer these calls through MainThreadExecutor. initUmeng
 * either only pre-initializes or fully initializes and configures sharing, WeChat credentials and
 * the WeChat file provider. Every path dereferences AppConfig's appInfo with !!, so AppConfig must
 * be populated first or a NullPointerException is thrown.
 */
package unnamed

import android.app.Application
import com.tencent.bugly.crashreport.CrashReport
import com.umeng.commonsdk.UMConfigure
import com.umeng.socialize.PlatformConfig
import com.umeng.socialize.UMShareAPI
import com.umeng.socialize.UMShareConfig
import kotlin.jvm.JvmStatic

/**
 * 第三方 SDK（友盟、Bugly）初始化。
 */
object ThirdPartySdkInitializer {

    /**
     * 友盟 SDK 初始化。
     *
     * DEBUG 为 true 时仅预初始化友盟；否则正式初始化友盟，
     * 并配置分享、微信 AppID / Secret 与 FileProvider。
     *
     * @param DEBUG     为 true 时仅预初始化
     * @param application 应用实例
     */
    @JvmStatic
    fun initUmeng(DEBUG: Boolean, application: Application?) {
        // The DEBUG parameter alone picks the path; BuildInfo.isDebugMode only controls Umeng
        // logging on both paths.
        if (DEBUG) {
            val appConfig = AppConfig.getInstance().appInfo!!
            // Pre-initialization gets the server URL and channel but no device type or session id.
            UMConfigure.preInit(application,
                appConfig.serverUrl,
                ApkChannelReader.getChannel(application))
            UMConfigure.setLogEnabled(BuildInfo.isDebugMode())
        } else {
            UMConfigure.setLogEnabled(BuildInfo.isDebugMode())
            // appInfo.serverUrl fills the app-key position and appInfo.sessionId the push-secret
            // position of UMConfigure.init.
            UMConfigure.init(application,
                AppConfig.getInstance().appInfo!!.serverUrl,
                ApkChannelReader.getChannel(application),
                UMConfigure.DEVICE_TYPE_PHONE,
                AppConfig.getInstance().appInfo!!.sessionId)
            val shareConfig = UMShareConfig()
            // Forces authorization again whenever user info is fetched through sharing.
            shareConfig.isNeedAuthOnGetUserInfo(true)
            UMShareAPI.get(application).setShareConfig(shareConfig)
            PlatformConfig.setWeixin(AppConfig.getInstance().productInfo!!.weixinAppId,
                AppConfig.getInstance().productInfo!!.weixinAppSecret)
            // The provider authority is the package name plus a decoded suffix; a null application
            // throws here.
            PlatformConfig.setWXFileProvider("${application!!.packageName}${StringDecoder.decrypt("")}")
        }
    }

    /**
     * Bugly 崩溃上报 SDK 初始化。
     *
     * @param application 应用实例
     */
    @JvmStatic
    fun initBugly(application: Application?) {
        val buglyStrategy = CrashReport.UserStrategy(application)
        // The strategy carries the APK channel, while initCrashReport receives appInfo.channel in
        // its app-id position.
        buglyStrategy.setAppChannel(ApkChannelReader.getChannel(application))
        buglyStrategy.setDeviceModel(DeviceInfo3.getModel())
        CrashReport.initCrashReport(application,
            AppConfig.getInstance().appInfo!!.channel,
            BuildInfo.isDebugMode(),
            buglyStrategy)
    }

    /**
     * 延迟 3 秒安排友盟初始化。
     *
     * @param DEBUG     为 true 时仅预初始化
     * @param application 应用实例
     */
    fun scheduleUmengInit(application: Application?, DEBUG: Boolean) {
        // Defers initUmeng by 3000 ms, capturing application and DEBUG as passed.
        MainThreadExecutor.postDelayed({
            initUmeng(DEBUG, application)
        }, 3000L)
    }

    /**
     * 安排 Bugly 初始化。
     *
     * @param application 应用实例
     */
    fun scheduleBuglyInit(application: Application?) {
        // Unlike the Umeng path, the Bugly call is handed off with no delay.
        MainThreadExecutor.runOnBackground({
            initBugly(application)
        }, true)
    }

    /**
     * 应用启动时的额外初始化，当前为空实现。
     */
    fun onAppCreate(application: Application?) {
    }
}
