/*
 * Exposes native functions to a WebView page through DSBridge @JavascriptInterface methods, each
 * taking a JSONObject argument and, where it replies, a CompletionHandler that receives a JSON
 * string. Traffic and speed queries go to NetStatsManager, several on AppExecutors2 so the bridge
 * call returns before the work finishes, while traffic limits are written and read through
 * TrafficLimitStore. Image saving shares the downloadInProgress flag between downloadImageInPhoto
 * and the Glide listener in fetchImageFile, which clears it on either outcome before
 * copyFileToPhotos places the file under the DCIM folder and broadcasts its path. The remaining
 * methods hand off to navigator helpers or EventTracker2.
 */
package unnamed

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.text.TextUtils
import android.util.Base64
import android.webkit.JavascriptInterface
import com.alibaba.fastjson.JSON
import com.blankj.utilcode.util.FileUtils
import com.blankj.utilcode.util.PathUtils
import com.blankj.utilcode.util.ToastUtils
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.xiang.yun.encode.EncodeUtils
import com.xm.netstat.NetStatsManager
import java.io.File
import java.io.FileOutputStream
import java.util.concurrent.atomic.AtomicBoolean
import org.json.JSONException
import org.json.JSONObject
import wendu.dsbridge.CompletionHandler

/**
 * Holds one Context, which is passed to NetStatsManager, TrafficLimitStore, Glide, the navigators
 * and the broadcasts; the download flag belongs to each instance, so the overlap guard applies per
 * bridge object.
 */
class NetStatsBridge(context: Context) {

    val appContext: Context = context
    // Guards against overlapping image downloads.
    private val downloadInProgress = AtomicBoolean(false)

    @JavascriptInterface
    @Throws(JSONException::class)
    fun checkHasUsagePermission(jsonObject: JSONObject, handle: CompletionHandler<String>) {
        // Replies synchronously on the calling thread with a one-field object holding the boolean
        // returned by NetStatsManager.
        val result = JSONObject()
        result.put(StringDecoder.decrypt(""),
                NetStatsManager.hasUsagePermission(appContext))
        handle.complete(result.toString())
    }

    @JavascriptInterface
    fun requestUsagePermission(jsonObject: JSONObject) {
        // Takes no handler, so the page gets no reply about the outcome of the request.
        NetStatsManager.requestUsagePermission()
    }

    @JavascriptInterface
    @Throws(JSONException::class)
    fun decryptPublicAes(jsonObject: JSONObject?, handler: CompletionHandler<String> ) {

        val tag=StringDecoder.decrypt("")
        StringDecoder.decrypt("")
        val json = JSONObject()
        // A null argument yields an object with one field set to 0, so the page receives JSON in
        // this case but the raw result of decryptByPublic otherwise.
        if (jsonObject == null) {
            try {
                json.put(StringDecoder.decrypt(""), 0)
            } catch (e: JSONException) {
                e.printStackTrace()
            }
            handler.complete(json.toString())
            return
        }
        // optString gives an empty string when the key is absent, and that content is still passed
        // to EncodeUtils.decryptByPublic.
        val content =jsonObject.optString(StringDecoder.decrypt(""))
        handler.complete(EncodeUtils.decryptByPublic(content))
    }



    @JavascriptInterface
    fun getMobileTrafficByTimestamp(jsonObject: JSONObject?, handle: CompletionHandler<String>) {
        // The query runs on AppExecutors2, and the handler is completed from that background
        // thread.
        AppExecutors2.execute {
            val result = JSONObject()
            if (jsonObject != null) {
                // getLong, unlike optLong, requires both timestamp keys; a missing or non-numeric
                // value throws JSONException.
                val startTimestamp = jsonObject.getLong(StringDecoder.decrypt(""))
                val endTimestamp = jsonObject.getLong(StringDecoder.decrypt(""))
                val mobileTraffic = NetStatsManager.getMobileTraffic(appContext, startTimestamp, endTimestamp)
                result.put(StringDecoder.decrypt(""), mobileTraffic)
            } else {
                // A null argument still completes the handler, with 0 as the traffic value.
                result.put(StringDecoder.decrypt(""), 0)
            }
            handle.complete(result.toString())
        }
    }

    @JavascriptInterface
    fun getAppTrafficByTimestamp(jsonObject: JSONObject?, handle: CompletionHandler<String>) {
        AppExecutors2.execute {
            val result = JSONObject()
            if (jsonObject != null) {
                val startTimestamp = jsonObject.getLong(StringDecoder.decrypt(""))
                val endTimestamp = jsonObject.getLong(StringDecoder.decrypt(""))
                val appTraffic: List<AppTrafficInfo> =
                        NetStatsManager.getAppTrafficList(appContext, startTimestamp, endTimestamp)
                // fastjson turns the list into a string, so the page receives a JSON array as a
                // string field inside the result object and must parse it a second time.
                result.put(StringDecoder.decrypt(""), JSON.toJSONString(appTraffic))
            } else {
                // A null argument yields an empty string instead of an array string.
                result.put(StringDecoder.decrypt(""), "")
            }
            handle.complete(result.toString())
        }
    }

    @JavascriptInterface
    fun getCurrentNetSpeed(jsonObject: JSONObject, handle: CompletionHandler<String>) {
        AppExecutors2.execute {
            val result = JSONObject()
            // Upload and download are read from the same getNetSpeed result, so both values
            // describe one sample.
            val speed = NetStatsManager.getNetSpeed()
            result.put(StringDecoder.decrypt(""), speed.getUpload())
            result.put(StringDecoder.decrypt(""), speed.getDownload())
            handle.complete(result.toString())
        }
    }

    @JavascriptInterface
    @Throws(JSONException::class)
    fun recordMobileTrafficLimit(jsonObject: JSONObject) {
        // Both keys are read before either store call, so a missing month key throws before the
        // day limit is written and neither stored value changes.
        val dayLimit = jsonObject.getLong(StringDecoder.decrypt(""))
        val monthLimit = jsonObject.getLong(StringDecoder.decrypt(""))
        TrafficLimitStore.setDayTrafficLimit(appContext, dayLimit)
        TrafficLimitStore.setMonthTrafficLimit(appContext, monthLimit)
    }

    @JavascriptInterface
    @Throws(JSONException::class)
    fun getMobileTrafficLimit(jsonObject: JSONObject, handle: CompletionHandler<String>) {
        var dayLimit = TrafficLimitStore.getDayTrafficLimit(appContext)
        var monthLimit = TrafficLimitStore.getMonthTrafficLimit(appContext)
        // Example: a stored day limit of 0 and a month limit of 5000 are reported as -1 and 5000.
        val result = JSONObject()
        // An unset limit (0) is reported as -1.
        dayLimit = if (dayLimit == 0L) -1 else dayLimit
        monthLimit = if (monthLimit == 0L) -1 else monthLimit
        result.put(StringDecoder.decrypt(""), dayLimit)
        result.put(StringDecoder.decrypt(""), monthLimit)
        handle.complete(result.toString())
    }

    @JavascriptInterface
    @Throws(JSONException::class)
    fun downloadImageInPhoto(jsonObject: JSONObject?) {
        // The work runs only after PermissionRequester3 reports the permission as granted;
        // onDenied is not overridden here, so a denial is handled only by PermissionCallback2.
        PermissionRequester3.requestFromContext(appContext, StringDecoder.decrypt(""), object : PermissionRequester3.PermissionCallback2() {
            override fun onGranted() {
                // compareAndSet claims the flag atomically, so a request arriving while a download
                // is still running falls to the else branch and shows a toast instead of starting
                // another.
                if (downloadInProgress.compareAndSet(false, true)) {
                    var url = jsonObject?.optString(StringDecoder.decrypt("")) ?: ""
                    if (TextUtils.isEmpty(url)) {
                        // The flag is released here because no Glide request starts on this path
                        // that could release it.
                        downloadInProgress.set(false)
                        ToastUtils.showLong(StringDecoder.decrypt(""))
                    } else {
                        // A URL without the decoded prefix gets that prefix prepended; both
                        // branches end in fetchImageFile with the final URL.
                        if (url!!.startsWith(StringDecoder.decrypt(""))) {
                            fetchImageFile(url)
                        } else {
                            url = StringDecoder.decrypt("") + url
                            fetchImageFile(url)
                        }
                    }
                } else {
                    ToastUtils.showLong(StringDecoder.decrypt(""))
                }
            }
        })
    }

    private fun fetchImageFile(url: String) {
        // asFile asks Glide for the loaded data as a File rather than a decoded image, and submit
        // starts the load without a view target, so the listener below is where the result is
        // handled.
        Glide.with(appContext).asFile().load(url)
                .listener(object : RequestListener<File> {
                    override fun onResourceReady(resource: File, model: Any, target: Target<File>?, dataSource: DataSource, isFirstResource: Boolean): Boolean {
                        // Both callbacks clear downloadInProgress first, so success and failure
                        // alike free the guard for the next request.
                        downloadInProgress.set(false)
                        val filePath = resource?.getAbsolutePath() ?: ""
                        if (TextUtils.isEmpty(filePath)) {
                            ToastUtils.showLong(StringDecoder.decrypt(""))
                        } else {
                            copyFileToPhotos(filePath)
                        }
                        // Returning false lets Glide carry on with its normal handling of the
                        // result.
                        return false
                    }

                    override fun onLoadFailed(e: GlideException?, model: Any?, target: Target<File>, isFirstResource: Boolean): Boolean {
                        downloadInProgress.set(false)
                        ToastUtils.showLong(StringDecoder.decrypt(""))
                        return false
                    }
                })
                .submit()
    }

    private fun copyFileToPhotos(filePath: String) {
        val dcimPath = PathUtils.getExternalDcimPath()
        // The name joins a decoded prefix, the current time in milliseconds and a decoded suffix,
        // so repeated saves get distinct names unless two fall in the same millisecond.
        val dcimFile = File(dcimPath, StringDecoder.decrypt("") + System.currentTimeMillis() + StringDecoder.decrypt(""))
        if (FileUtils.copy(filePath, dcimFile.getAbsolutePath())) {
            // The broadcast carries the copied file's path as a Uri and is sent only when
            // FileUtils.copy reports success.
            val scannerIntent = Intent(StringDecoder.decrypt(""), Uri.parse(StringDecoder.decrypt("") + dcimFile.getAbsolutePath()))
            appContext.sendBroadcast(scannerIntent)
            ToastUtils.showShort(StringDecoder.decrypt(""))
        } else {
            ToastUtils.showShort(StringDecoder.decrypt(""))
        }
    }

    @JavascriptInterface
    fun downloadImageInPhotoByBase64(jsonObject: JSONObject?, handle: CompletionHandler<String>) {
        // The permission request is made from the executor thread, and each callback writes into
        // the one result object created here before completing the handler.
        AppExecutors2.execute{
            val result = JSONObject()

            PermissionRequester3.requestFromContext(appContext, StringDecoder.decrypt(""), object : PermissionRequester3.PermissionCallback2() {
                override fun onGranted() {
                    // getString throws when the key is absent, unlike the optString read in
                    // downloadImageInPhoto.
                    val base64Pic = jsonObject?.getString(StringDecoder.decrypt("")) ?: ""
                    if (TextUtils.isEmpty(base64Pic)) {
                        result.put(StringDecoder.decrypt(""), StringDecoder.decrypt(""))
                        result.put(StringDecoder.decrypt(""), StringDecoder.decrypt(""))
                        handle.complete(result.toString())
                        return
                    }
                    val ffile = File(PathUtils.getExternalDcimPath(), StringDecoder.decrypt("") + System.currentTimeMillis() + StringDecoder.decrypt(""))
                    val fos = FileOutputStream(ffile)
                    try {
                        // Only the piece at index 1 after splitting on a decoded separator is
                        // Base64-decoded; input without the separator has no index 1, and the
                        // resulting exception reaches the catch, which writes the failure fields.
                        val bytes = Base64.decode(base64Pic.split(StringDecoder.decrypt(""))[1], Base64.DEFAULT)
                        fos.write(bytes)
                        appContext.sendBroadcast(Intent(StringDecoder.decrypt(""), Uri.parse(StringDecoder.decrypt("") + ffile.getAbsolutePath())))
                        result.put(StringDecoder.decrypt(""), StringDecoder.decrypt(""))
                        result.put(StringDecoder.decrypt(""), StringDecoder.decrypt(""))
                    } catch (e: Exception) {
                        result.put(StringDecoder.decrypt(""), StringDecoder.decrypt(""))
                        result.put(StringDecoder.decrypt(""), StringDecoder.decrypt(""))
                    } finally {
                        // finally completes the handler after either the success fields or the
                        // failure fields have been written.
                        handle.complete(result.toString())
                        fos.close()
                    }
                }

                override fun onDenied() {
                    super.onDenied()
                    result.put(StringDecoder.decrypt(""), StringDecoder.decrypt(""))
                    result.put(StringDecoder.decrypt(""), StringDecoder.decrypt(""))
                    handle.complete(result.toString())
                }
            })
        }
    }

    @JavascriptInterface
    fun userFeedback(jsonObject: JSONObject) {
        // The argument is ignored; only the decoded route name passed to openPage decides what is
        // opened.
        FaceRouteNavigator.openPage(appContext, StringDecoder.decrypt(""))
    }

    @JavascriptInterface
    @Throws(JSONException::class)
    fun openPrivacyPage(jsonObject: JSONObject?, handler: CompletionHandler<String>?) {
        FaceNavigator.openPrivacy(appContext)
    }

    @JavascriptInterface
    fun openPrivacySecurityPage(jsonObject: JSONObject) {
        FaceRouteNavigator.openPrivacySecurity(appContext)
    }

    @JavascriptInterface
    @Throws(JSONException::class)
    fun openUserAgreement(jsonObject: JSONObject?, handler: CompletionHandler<String>?) {
        FaceNavigator.openUserAgreement(appContext)
    }

    @JavascriptInterface
    fun openAboutUs(jsonObject: JSONObject) {

        // Neither the argument nor appContext is passed; navigateToRoute takes no parameters.
        FaceRouteNavigator.navigateToRoute()
    }

    @JavascriptInterface
    @Throws(JSONException::class)
    fun jumpWallPaperDetail(jsonObject: JSONObject?, handler: CompletionHandler<String>?) {
        val tag= StringDecoder.decrypt("")
        StringDecoder.decrypt("")
        val json = JSONObject()
        // A null argument completes the handler with one field set to 0; the ?. call skips the
        // reply when handler is null.
        if (jsonObject == null) {
            try {
                json.put(StringDecoder.decrypt(""), 0)
            } catch (e: JSONException) {
                e.printStackTrace()
            }
            handler?.complete(json.toString())
            return
        }
        // The opt reads fall back to defaults for missing keys, while the get reads below throw
        // JSONException on any missing key, which the method declares to its caller.
        val id = jsonObject.optString(StringDecoder.decrypt(""))
        val height = jsonObject.optInt(StringDecoder.decrypt(""))
        val width = jsonObject.optInt(StringDecoder.decrypt(""))
        val type = jsonObject.optInt(StringDecoder.decrypt(""))
        val payType = jsonObject.optInt(StringDecoder.decrypt(""))
        val wId = jsonObject.getLong(StringDecoder.decrypt(""))
        val title = jsonObject.getString(StringDecoder.decrypt(""))
        val name = jsonObject.getString(StringDecoder.decrypt(""))
        val hot = jsonObject.getString(StringDecoder.decrypt(""))
        val fileSize = jsonObject.getInt(StringDecoder.decrypt(""))
        val likeNum = jsonObject.getInt(StringDecoder.decrypt(""))
        val shareUrl = jsonObject.getString(StringDecoder.decrypt(""))
        val classify = jsonObject.getString(StringDecoder.decrypt(""))
        val Swidth = jsonObject.getInt(StringDecoder.decrypt(""))
        val Sheight = jsonObject.getInt(StringDecoder.decrypt(""))
        val jumpType = jsonObject.getInt(StringDecoder.decrypt(""))
        // Only jumpType 1 and 3 record events, each under its own decoded event name; any other
        // value records nothing.
        when (jumpType) {
            1 -> {
                EventTracker2.track(StringDecoder.decrypt(""),
                        StringDecoder.decrypt("") to jumpType,
                        StringDecoder.decrypt("") to wId,
                        StringDecoder.decrypt("") to title,
                        StringDecoder.decrypt("") to name,
                        StringDecoder.decrypt("") to hot
                )
            }
            3 -> {
                // Type 3 sends classify, Swidth and Sheight in addition to the shared fields and
                // leaves out jumpType.
                EventTracker2.track(StringDecoder.decrypt(""),
                        StringDecoder.decrypt("") to wId,
                        StringDecoder.decrypt("") to title,
                        StringDecoder.decrypt("") to name,
                        StringDecoder.decrypt("") to hot,
                        StringDecoder.decrypt("") to classify,
                        StringDecoder.decrypt("") to Swidth,
                        StringDecoder.decrypt("") to Sheight
                )
            }
        }
    }



}
