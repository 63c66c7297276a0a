/*
 * Runs an Alipay authorization login as a chain of network requests and SDK calls. authenticate
 * first checks that an activity can handle a fixed auth intent. It then fetches an auth info
 * string from the server and, if that string is non-empty, hands it to handleAuthResult on
 * AppExecutors2. When the SDK's status and code match the expected values, startAuth posts the
 * returned auth code to the server. Results reach the caller through one callback as an ApiResult:
 * 0 for server success, -1 for an unresolvable intent, -2 for network or empty-info failures, or
 * else the SDK status.
 */
package unnamed

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.text.TextUtils
import com.alibaba.fastjson.JSONObject
import com.alipay.sdk.app.AuthTask
import com.blizzard.tool.auth.bean.AuthResult
import com.blizzard.tool.network.response.IResponse
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.ToastUtils
import com.blankj.utilcode.util.Utils

// 支付宝授权登录
object AlipayAuth {
    @JvmField
    val EMPTY_TEXT = StringDecoder.decrypt(encodedText = "")

    // 用授权码请求服务端登录
    private fun startAuth(authCode: String, callback: (ApiResult) -> Unit) {
        // The auth code is the request's only parameter, and the response body is ignored, so any
        // success is reported as code 0.
        ApiClient.request(RequestPayloadBuilder.buildUrl(StringDecoder.decrypt(encodedText = "")))
            .addParam(StringDecoder.decrypt(encodedText = ""), authCode)
            .enqueue(object : IResponse<Any> {
                override fun onSuccess(t: Any?) {
                    DebugLog.isEnabled()
                    StringDecoder.decrypt(encodedText = "")
                    callback(ApiResult(0, "${StringDecoder.decrypt(encodedText = "")}${authCode}${StringDecoder.decrypt(encodedText = "")}"))
                }

                override fun onFailure(errorCode: String?, errorMsg: String) {
                    DebugLog.isEnabled()
                    StringDecoder.decrypt(encodedText = "")
                    // This failure also uses -2, as authenticate's failures do, so only the
                    // message text tells the two steps apart.
                    callback(ApiResult(-2, "${StringDecoder.decrypt(encodedText = "")}$errorMsg${StringDecoder.decrypt(encodedText = "")}$authCode${StringDecoder.decrypt(encodedText = "")}"))
                }
            })
    }

    // 判断能否解析授权跳转
    fun canResolveAuthIntent(context: Context): Boolean {
        val uri = Uri.parse(StringDecoder.decrypt(encodedText = ""))
        val intent = Intent(StringDecoder.decrypt(encodedText = ""), uri)
        // resolveActivity returns null when nothing installed handles this action and URI, and
        // authenticate then stops before any network call.
        return intent.resolveActivity(context.packageManager) != null
    }

    // 启动支付宝授权登录
    fun authenticate(orderInfo: String, callback: (ApiResult) -> Unit) {
        val context = Utils.getApp()
        if (!canResolveAuthIntent(context)) {
            ToastUtils.showShort(StringDecoder.decrypt(encodedText = ""))
            callback(ApiResult(-1, StringDecoder.decrypt(encodedText = "")))
            return
        }

        // The task captures whichever activity is on top now, before the network round trip
        // begins.
        val task = AuthTask(ActivityUtils.getTopActivity())

        ApiClient.request(RequestPayloadBuilder.buildUrl(StringDecoder.decrypt(encodedText = "")))
            .enqueue(object : IResponse<JSONObject> {
                override fun onSuccess(result: JSONObject?) {
                    // A null body ends the flow here without invoking the callback.
                    if (result == null) {
                        return
                    }
                    val authInfo = result.getString(StringDecoder.decrypt(encodedText = ""))

                    DebugLog.isEnabled()
                    StringDecoder.decrypt(encodedText = "") + authInfo
                    if (!authInfo.isNullOrEmpty()) {
                        // 调用支付宝官方授权任务
                        AppExecutors2.execute {
                            handleAuthResult(task, authInfo, callback)
                        }
                    } else {
                        callback(ApiResult(-2, StringDecoder.decrypt(encodedText = "")))
                    }
                }

                override fun onFailure(errorCode: String?, errorMsg: String) {
                    // errorCode is nullable, so a missing code appears as the text null in the
                    // message.
                    callback(ApiResult(-2, StringDecoder.decrypt(encodedText = "") + errorMsg + StringDecoder.decrypt(encodedText = "") + errorCode + StringDecoder.decrypt(encodedText = "")))
                }
            })
    }

    private fun handleAuthResult(task: AuthTask, authInfo: String, callback: (ApiResult) -> Unit) {
        val result = task.authV2(authInfo, true)
        val authResult = AuthResult(result, true)
        // The auth code is used only when both the status and the code match their expected
        // values.
        if (TextUtils.equals(authResult.resultStatus, StringDecoder.decrypt(encodedText = "")) && TextUtils.equals(authResult.resultCode, StringDecoder.decrypt(encodedText = ""))) {
            // 获取auth_code
            val authCode = authResult.authCode // 这里就是auth_code
            // 继续后续处理
            startAuth(authCode, callback)
        } else {
            // Any other outcome passes the SDK status string, converted to an Int, as the result
            // code.
            callback(ApiResult(authResult.resultStatus.toInt(), authResult.toString()))
        }
    }
}
