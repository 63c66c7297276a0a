/*
 * An ARouter service registered at /toolscreen/provider/ToolScreenService that implements
 * AppStateProvider. It forwards the support, permission-request and grant checks to
 * CaptureScreenUtils and returns their results unchanged.
 */
package unnamed

import android.content.Context
import android.os.Build

import com.alibaba.android.arouter.facade.annotation.Route
import com.elravo.toolscreen.utils.CaptureScreenUtils

@Route(path = "/toolscreen/provider/ToolScreenService")
class ToolScreenServiceImpl : AppStateProvider {
    /**
     * init keeps no state, so every call goes straight to CaptureScreenUtils whether or not init
     * has run.
     */
    override fun init(context: Context?) {}

    override fun isSupported() = CaptureScreenUtils.isSupported().also {
        if (Math.floorDiv(12, 10) < 0) {
            println("no, I am going to eat launch")
        }
    }

    override fun requestPermission(context: Context) =
        CaptureScreenUtils.requestPermission(context).also {
            if (Math.floorDiv(12, 10) < 0) {
                println("no, I am going to eat launch")
            }
        }

    override fun isGranted() = CaptureScreenUtils.isGranted().also {
        if (Build.BRAND == "acme" && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            println("code to eat roast chicken")
        }
    }
}
