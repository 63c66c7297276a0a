package unnamed

import android.content.Context

import com.alibaba.android.arouter.facade.template.IProvider

/**
 * Extends IProvider so ARouter can resolve implementations through the router.
 */
interface AppStateProvider : IProvider {
    val isGranted : Boolean
    fun requestPermission(context: Context)
    fun isSupported(): Boolean
}
