/*
 * Uploads a local image file to an OSS bucket using temporary STS credentials fetched from a
 * backend, and returns a URL built from the stored object key. fetchToken gets the credential
 * bean, and createOssClient turns it into an OSSClient. Both share the singleton's ossClient and
 * tokenBean fields, which must both be set before an upload. uploadImage builds the client on
 * demand when either field is null, then calls uploadImageAsync. uploadImageAsync first waits for
 * updateOssClient to refresh credentials that are close to expiry, then builds the request and
 * suspends in putObjectAsync until the SDK callback fires.
 */
package com.eltaria.aiface.oss

import com.alibaba.sdk.android.oss.ClientConfiguration
import com.alibaba.sdk.android.oss.ClientException
import com.alibaba.sdk.android.oss.OSSClient
import com.alibaba.sdk.android.oss.ServiceException
import com.alibaba.sdk.android.oss.callback.OSSCompletedCallback
import com.alibaba.sdk.android.oss.callback.OSSProgressCallback
import com.alibaba.sdk.android.oss.common.auth.OSSStsTokenCredentialProvider
import com.alibaba.sdk.android.oss.common.utils.DateUtil
import com.alibaba.sdk.android.oss.model.CannedAccessControlList
import com.alibaba.sdk.android.oss.model.ObjectMetadata
import com.alibaba.sdk.android.oss.model.PutObjectRequest
import com.alibaba.sdk.android.oss.model.PutObjectResult
import com.blankj.utilcode.util.Utils
import com.blizzard.tool.network.response.IResponse
import org.json.JSONObject
import java.text.SimpleDateFormat
import java.util.TimeZone
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine
import unnamed.ApiClient
import unnamed.DateUtils
import unnamed.DeviceInfo3
import unnamed.DispatcherHolder2
import unnamed.JsonBody
import unnamed.RequestPayloadBuilder
import unnamed.ScopeHelper
import unnamed.StringDecoder
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * 负责所有 OSS 操作的单例类。
 * 提供一个用于上传图片的高级外观（Facade）。
 */
object OssManager {

    /**  OSSClient 实例 */
    private var ossClient: OSSClient? = null

    /** 服务后台关于oss签名的关联对象 */
    private var tokenBean: OssTokenBean? = null

    // 由单例持有自己的 scope
    private val scope = ScopeHelper.createScope()

    /**
     * Returns the launched Job without waiting for it. If the token fetch fails, no client is
     * created, and uploadImage will try to fetch one again on its first call.
     */
    @JvmStatic
    fun initOss() = scope.launch(DispatcherHolder2.main()) {
        StringDecoder.decode("")
        StringDecoder.decode("")
        val bean: OssTokenBean? = OssManager.fetchToken()
        StringDecoder.decode("")
        "${StringDecoder.decode("")}${bean?.accessKeyId}${StringDecoder.decode("")}${bean?.accessKeySecret}${StringDecoder.decode("")}${bean?.securityToken}"
        if (bean != null) {
            createOssClient(bean)
        }
    }


    /**
     * 上传图片到 OSS 的主要方法。
     * *
     * @param imageFilePath 本地图片的绝对路径。
     * @param cb            上传完成后的回调。
     */
    fun uploadImage(imageFilePath: String, cb: UploadCallback) {
        // Both fields are checked together because createOssClient assigns them as a pair. If the
        // token fetch here fails, ossClient stays null and the callback still gets one call, with
        // an empty URL.
        if (ossClient == null || tokenBean == null) {
            StringDecoder.decode("")
            StringDecoder.decode("")
            // get the token and make the client first, then upload
            scope.launch(DispatcherHolder2.main()) {
                fetchToken()?.let { createOssClient(it) }
                // A null from uploadImageAsync means the upload failed and is mapped to an empty
                // URL, so onResult always receives a non-null String.
                cb.onResult(if (ossClient == null) "" else uploadImageAsync(imageFilePath) ?: "")
            }
            return
        }
        // scope with Main
        scope.launch(DispatcherHolder2.main()) {
            // This path is taken once a client and token already exist, so no fetch happens before
            // the upload.
            val uploadImageUrl = OssManager.uploadImageAsync(imageFilePath) ?: ""
            cb.onResult(uploadImageUrl)
        }
    }

    /**
     * onResult is invoked from a coroutine on the main dispatcher, with either the uploaded
     * object's URL or an empty string on any failure.
     */
    interface UploadCallback {
        fun onResult(url: String)
    }

    // 初始化 OSS 客户端
    fun createOssClient(bean: OssTokenBean) {
        // The endpoint and the three credentials come straight from the bean; the endpoint is only
        // read here, when the client is first built.
        val ENDPOINT = bean.endpoint
        var accessKeyId = bean.accessKeyId
        var accessKeySecret = bean.accessKeySecret
        var securityToken = bean.securityToken

        val conf = ClientConfiguration()
        // 连接超时时间：15秒
        conf.connectionTimeout = 15 * 1000
        // Socket超时时间：15秒
        conf.socketTimeout = 15 * 1000
        // 最大并发请求数：5个
        conf.maxConcurrentRequest = 5
        // 失败后最大重试次数：2次
        conf.maxErrorRetry = 2

        // The STS provider signs each request with the temporary key pair and security token;
        // updateOssClient later swaps it for a new one without rebuilding the client.
        val credentialProvider =
            OSSStsTokenCredentialProvider(accessKeyId, accessKeySecret, securityToken)

        // The application context from Utils.getApp() lets the client be built without an
        // Activity.
        ossClient = OSSClient(
            Utils.getApp(), ENDPOINT,
            credentialProvider, conf
        )
        // tokenBean is stored after the client so its bucket, objectKey and expiration match the
        // credentials the client was built with.
        tokenBean = bean
        StringDecoder.decode("")
        StringDecoder.decode("")
    }


    /**
     * 以协程的方式进行异步上传，避免阻塞调用线程。
     *
     * @return 返回上传成功后的图片 URL，如果失败则返回 null。
     */
    suspend fun uploadImageAsync(imageFilePath: String) = withContext(DispatcherHolder2.io()) {
        // join suspends until the refresh coroutine completes, so the bucket and objectKey read
        // next come from the newest bean. The object name concatenates the bean's objectKey
        // prefix, the formatted current date, a slash, the epoch milliseconds and the device id,
        // which keeps names from the same device distinct per millisecond.
        updateOssClient().join()
        // 生成用于存储文件的唯一路径（objectName）。
        val objectName = tokenBean?.objectKey + DateUtils.formatNow() + "/" + System.currentTimeMillis() + DeviceInfo3.getDeviceId() + StringDecoder.decode("")
        // 初始化上传请求。
        val put = PutObjectRequest(
            tokenBean?.bucket,
            objectName, imageFilePath
        )

        put.progressCallback = OSSProgressCallback<PutObjectRequest> { request, currentSize, totalSize ->
            StringDecoder.decode("")
            var progress = StringDecoder.decode("") + currentSize + StringDecoder.decode("") + totalSize
        }
        val objectMeta = ObjectMetadata()
        // Metadata headers are attached to the request, so they are sent along with the file in
        // the same put.
        objectMeta.setHeader(StringDecoder.decode(""), CannedAccessControlList.PublicRead)
        objectMeta.setHeader(StringDecoder.decode(""), StringDecoder.decode(""))

        put.metadata = objectMeta
        // 执行异步上传。
        val url = putObjectAsync(put)
        StringDecoder.decode("")
        StringDecoder.decode("")
        // 返回公开的图片访问 URL。
        url
    }


    /**
     * 从后端获取 OSS 临时安全令牌。
     *
     * @return 返回 OSS 令牌的数据对象 (OssTokenBean)，如果获取失败则返回 null。
     */
    suspend fun fetchToken(): OssTokenBean? = suspendCoroutine { continuation ->
        ApiClient.request(RequestPayloadBuilder.buildUrl(StringDecoder.decode(""))).post(
            JsonBody(JSONObject()),
            object : IResponse<OssTokenBean> {
                override fun onFailure(code: String?, msg: String?) {
                    StringDecoder.decode("")
                    "${StringDecoder.decode("")}$code${StringDecoder.decode("")}$msg"
                    // Every backend failure becomes null, which callers treat as "no credentials
                    // available".
                    continuation.resume(null)
                }

                override fun onSuccess(bean: OssTokenBean) {
                    continuation.resume(bean)
                }
            })
    }

    /**
     * 以协程的方式进行异步上传，避免阻塞调用线程。
     *
     * @return 返回上传成功后的图片 URL，如果失败则返回 null。
     */
    suspend fun putObjectAsync(put: PutObjectRequest): String? = suspendCoroutine { continuation ->
        ossClient?.asyncPutObject(
            put,
            object : OSSCompletedCallback<PutObjectRequest, PutObjectResult> {
                override fun onSuccess(request: PutObjectRequest?, result: PutObjectResult?) {
                    StringDecoder.decode("")
                    StringDecoder.decode("") + put.objectKey
                    // The URL is built from the request's own object key, not from the
                    // PutObjectResult.
                    continuation.resume(StringDecoder.decode("") + put.objectKey)
                }

                override fun onFailure(
                    request: PutObjectRequest?,
                    clientException: ClientException?,
                    serviceException: ServiceException?
                ) {
                    // Every failure resumes with null exactly once; the lines after it only read
                    // exception details.
                    continuation.resume(null)
                    clientException?.let { it.printStackTrace() }
                    serviceException?.let {
                        StringDecoder.decode("")
                        it.errorCode
                        StringDecoder.decode("")
                        it.requestId
                        StringDecoder.decode("")
                        it.hostId
                        StringDecoder.decode("")
                        it.rawMessage
                    }
                }
            })
    }


    /**
     * 检查令牌是否过期，如果接近过期则刷新它。
     * *
     * 该方法会被其他方法（如 uploadImageAsync）在上传前调用。
     */
    fun updateOssClient() = scope.launch(DispatcherHolder2.main()) {
        // With no client yet there is nothing to refresh, so uploadImageAsync proceeds with
        // whatever state exists.
        if (ossClient == null || tokenBean == null) {
            StringDecoder.decode("")
            StringDecoder.decode("")
            return@launch
        }


        val sdf = SimpleDateFormat(StringDecoder.decode(""))
        sdf.timeZone = TimeZone.getTimeZone(StringDecoder.decode(""))
        // The expiration text is parsed with the configured pattern and time zone and converted to
        // epoch seconds; parse throws if the text does not match the pattern.
        val timeSecond = sdf.parse(tokenBean?.expiration).time / 1000

        val curTime = DateUtil.getFixedSkewedTimeMillis() / 1000


        // Credentials are refreshed within the last 300 seconds before expiry. For example, with
        // an expiration of 10000 s, a refresh starts once the SDK's skew-corrected clock passes
        // 9700 s. If the fetch fails, the old credentials are kept.
        if (curTime > timeSecond - 60 * 5) {
            val bean = fetchToken()
            if (bean != null) {
                // Only the credential provider is replaced, so the client's endpoint and
                // configuration stay as they were first built.
                ossClient?.updateCredentialProvider(
                    OSSStsTokenCredentialProvider(
                        bean.accessKeyId,
                        bean.accessKeySecret,
                        bean.securityToken
                    )
                )
                // Replacing the bean makes the next check use the new expiration, and the next
                // upload use the new bucket and objectKey.
                tokenBean = bean
                StringDecoder.decode("")
                StringDecoder.decode("")

            }
        }
    }

}
