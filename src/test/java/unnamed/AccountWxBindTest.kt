package unnamed

import com.tencent.mm.opensdk.modelbase.BaseResp
import com.xiang.yun.common.base.beans.wx.WxLoginResult
import com.xiang.yun.common.base.beans.wx.WxUserLoginResult
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class AccountWxBindTest {
    private val heard = mutableListOf<String>()

    private fun listener(name: String): WxLoginListener = object : WxLoginListener {
        override fun onLogin(wxResult: WxLoginResult) { heard += "$name ${wxResult.resultCode} ${wxResult.errMsg}" }
        override fun onUserLogin(wxResult: WxUserLoginResult) {}
        override fun onResp(baseResp: BaseResp) {}
    }

    @Test
    fun cancelledAuthorisationReachesTheFailureCallbacks() {
        val waiting = mutableListOf<WxLoginListener>(listener("waiting"))
        val callbacks = WxLoginCallbacks(waiting, mutableListOf<WxLoginListener>(), listener("bind"))
        val cancelled = WxLoginResult().apply {
            resultCode = BaseResp.ErrCode.ERR_USER_CANCEL
            errMsg = "cancelled"
        }
        callbacks.getListener(2).onLogin(cancelled)
        assertEquals(listOf("bind -2 cancelled", "waiting -2 cancelled"), heard)
        assertTrue(waiting.isEmpty())
    }

    @Test
    fun refusedBindPassesTheServersCode() {
        WxLoginCallbacks(mutableListOf<WxLoginListener>(), mutableListOf<WxLoginListener>(listener("all")), null).getListener(1).onLogin(WxLoginResult())
        assertEquals(listOf("all 401 not logged in"), heard)
    }

    @Test
    fun missingResultIsACommonError() {
        WxLoginCallbacks(mutableListOf<WxLoginListener>(), mutableListOf<WxLoginListener>(listener("all")), null).getListener(0).onLogin(null)
        assertEquals(BaseResp.ErrCode.ERR_COMM.toString(), heard.single().split(" ")[1])
    }
}
