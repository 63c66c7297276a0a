/*
 * Gathers per-app identifiers and keys into an AdRequest and hands it, with a status callback, to
 * ExclusionConfig for setup. The other static methods forward to session, display, debug, OAID and
 * lifecycle helpers. Callers fill an AppConfig and call initAds, which runs buildRequest before
 * passing the result on. @JvmStatic lets Java code call each method directly on SdkConfigurator.
 */
package unnamed

import android.app.Application
import android.content.Context
import android.content.pm.ActivityInfo

object SdkConfigurator {
    @JvmStatic
    fun isLoggedIn(): Boolean = UserSession.isLoggedIn()
    @JvmStatic
    fun buildRequest(context: Context, listener: AppConfig, callback: SdkConfigurator.AdConfigStatus): AdRequest {
        // Most builder values are copied one-to-one from AppConfig, while showLog, enableCache and
        // isAsync are fixed to true whatever the input.
        return AdRequest.Builder()
                .productId(listener.productId) // 产品id
                .isDebugMode(listener.isDebugMode)
                .defaultChannel(listener.defaultChannel) // 默认渠道
                .buglyAppId(listener.buglyAppId)          // bugly
                .umengAppKey(listener.umengAppKey) // umeng
                .adSlotId(StringHelper.decrypt("") + listener.productId + "_")
                .adSource(listener.productId)
                .serverUrl(listener.saServerUrl)
                .serverUrlTest(listener.saServerUrlTest)
                .xmAppId(listener.xmAppId)
                .xmAppKey(listener.xmAppKey)
                .appIconId(listener.appIconId)
                .wxAppId(listener.wxAppId)
                .wxAppSecret(listener.wxAppSecret)
                .oppoAppKey(listener.oppoAppKey)
                .oppoAppSecret(listener.oppoAppSecret)
                .meizuAppId(listener.meizuAppId)
                .meizuAppKey(listener.meizuAppKey)
                .showLog(true) // debug日志
                .enableCache(true) // 是否启用缓存
                .screenOrientation(if (!listener.debug) ActivityInfo.SCREEN_ORIENTATION_PORTRAIT else ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE)
                .hwAppId(listener.hwAppId)
                .cacheKey(StringHelper.decrypt(""))
                .extra(StringHelper.decrypt(""))
                .originalLaunchCls(listener.originalLaunchCls)
                .newLaunchCls(listener.newLaunchCls)
                .isMainProcess(AppUtils2.getCurrentProcessName().equals(StringHelper.decrypt("")))
                .requestCode(49)
                .tag(StringHelper.decrypt(""))
                .isAsync(true)
                .callback(callback)
                .build()
    }
    @JvmStatic
    fun setDebugMode(debug: Boolean) { BuildInfo.setDebug(debug) }
    @JvmStatic
    fun initDisplay(context: Context) { DisplayUtil.init(context) }
    @JvmStatic
    fun exclusionRequest(): AdRequest { return ExclusionConfig.load() }
    @JvmStatic
    fun setOaid(oaid: String) { RequestPayloadBuilder.setOaid(oaid) }
    /**
     * The Application is passed as the Context, and the request is fully built before
     * ExclusionConfig.setup receives it.
     */
    @JvmStatic
    fun initAds(application: Application, listener: AppConfig, callback: SdkConfigurator.AdConfigStatus) { ExclusionConfig.setup(application, buildRequest(application, listener, callback)) }
    @JvmStatic
    fun getSessionId(): String { return UserSession.getSessionId() }
    @JvmStatic
    fun addLifecycleListener(listener: ActivityCallbacks.LifecycleListener) { ActivityCallbacks.addListener(listener) }

    /**
     * Adds no members to BaseConfig; it only types the callback that buildRequest places on the
     * request.
     */
    interface AdConfigStatus : BaseConfig

    /**
     * Holds two separate flags: isDebugMode goes to the builder's isDebugMode, while debug only
     * chooses the screen orientation.
     */
    data class AppConfig(
        val productId: String,
        val isDebugMode: Boolean,
        val defaultChannel: String,
        val buglyAppId: String,
        val umengAppKey: String,
        val saServerUrl: String,
        val saServerUrlTest: String,
        val xmAppId: String,
        val xmAppKey: String,
        val appIconId: Int,
        val wxAppId: String,
        val wxAppSecret: String,
        val oppoAppKey: String,
        val oppoAppSecret: String,
        val meizuAppId: String,
        val meizuAppKey: String,
        val debug: Boolean,
        val hwAppId: String,
        val originalLaunchCls: Class<*>,
        val newLaunchCls: Class<*>
    )
}
