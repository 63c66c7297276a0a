package unnamed

import com.alibaba.android.arouter.facade.template.IProvider

/** The app's facts that its modules ask for through ARouter (path /app/IModuleAppService). */
interface AppInfoProvider : IProvider {
    fun getUserAgent(): String
    fun isDebugMode(): Boolean
    fun getAppKey(): String
    fun getToken(): String
    fun getChannelId(): String
    fun isLoggedIn(): Boolean
}
