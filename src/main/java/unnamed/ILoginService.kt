/*
 * ARouter provider contract for checking login state and showing a login dialog that reports
 * completion.
 */
package unnamed

import android.content.Context
import com.alibaba.android.arouter.facade.template.IProvider

interface ILoginService : IProvider {

    //检查登录
    fun checkLogin(callback: (Boolean) -> Unit)


    // 显示登录弹窗
    fun showLoginDialog(context: Context, callback: () -> Unit)

}
