/*
 * Implements AppInfoProvider and is registered with ARouter under its route path; each string
 * getter passes a constant through DataParser.decrypt, while debug mode and logged-in always
 * report true.
 */
package unnamed

import android.content.Context
import com.alibaba.android.arouter.facade.annotation.Route

@Route(path = "/app/IModuleAppService")
class AppModuleServiceImpl : AppInfoProvider {

    override fun getUserAgent(): String = DataParser.decrypt("")

    override fun isDebugMode(): Boolean = true

    override fun init(context: Context?) {
    }

    override fun getAppKey(): String = DataParser.decrypt("")

    override fun getToken(): String = DataParser.decrypt("")

    override fun getChannelId(): String = DataParser.decrypt("")

    override fun isLoggedIn(): Boolean = true
}
