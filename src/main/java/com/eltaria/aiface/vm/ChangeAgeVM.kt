/*
 * Runs an age-change photo flow. compressFile shrinks a picked image on the IO dispatcher, copies
 * the original's EXIF orientation onto the compressed copy and publishes the copy's path through
 * compressedPathData. uploadFile sends a path to OssManager, stores the returned string as
 * filePath and posts the repository's picture check to picCheckResult. Each of the four submit
 * methods builds a JSONObject from its arguments plus the shared companion parameters, enqueues it
 * through ApiClient and posts the response, or null on failure, to resultData. setRequestParams
 * should be called before any submit; otherwise the parameters field is an empty string.
 */
package com.eltaria.aiface.vm

import android.media.ExifInterface
import android.os.Environment
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.blankj.utilcode.util.Utils
import com.blizzard.tool.network.response.IResponse
import com.eltaria.aiface.bean.AIFacePicCheckResult
import com.eltaria.aiface.bean.ChangeAgeResultBean
import com.eltaria.aiface.oss.OssManager
import com.eltaria.aiface.repository.AIFaceRepository
import com.google.gson.Gson
import com.google.gson.JsonObject
import kotlinx.coroutines.launch
import org.json.JSONException
import org.json.JSONObject
import java.io.File
import java.io.IOException
import unnamed.AdInfo2 as AdInfo
import unnamed.ApiClient
import unnamed.DispatcherHolder2 as DispatcherHolder
import unnamed.ImageCompressor
import unnamed.JsonRequestBody
import unnamed.RequestPayloadBuilder
import unnamed.StringDecoder

class ChangeAgeVM : ViewModel() {

    companion object {
        /**
         * Held in the companion object, so one value is shared by every ChangeAgeVM instance and
         * is sent by every later submit until it is replaced.
         */
        private var requestParams: AdInfo? = null

        fun setRequestParams(adInfo: AdInfo?) {
            requestParams = adInfo
        }

        /**
         * Serializes with Gson and parses the result back into a JsonObject to get compact JSON
         * text. Null gives an empty string, not a JSON null. The text is put into request bodies
         * as a string value, not as a nested object.
         */
        fun toJsonString(adInfo: AdInfo?): String {
            if (adInfo == null) return ""
            val gson = Gson()
            return gson.fromJson(gson.toJson(adInfo), JsonObject::class.java).toString()
        }
    }

    /**
     * Gets the parsed response after a successful submit and null after any failed one; all four
     * submit methods post here.
     */
    val resultData = MutableLiveData<ChangeAgeResultBean>()
    /**
     * Set to false before each request is enqueued, to true in onSuccess and to false in
     * onFailure.
     */
    var isLoading = false

    /**
     * Overwritten by uploadFile with the upload result string.
     */
    private var filePath: String = ""
    private val repository = AIFaceRepository()
    private val picCheckData = MutableLiveData<AIFacePicCheckResult>()
    val picCheckResult: LiveData<AIFacePicCheckResult> = picCheckData

    /**
     * Passed as the size limit to ImageCompressor.setMaxSize in compressFile.
     */
    private val maxLength = 1024

    fun setFilePath(path: String) {
        this.filePath = path
    }

    val compressedPathData = MutableLiveData<String>()


    /**
     * Returns the absolute path of a subfolder of the app-specific external Pictures directory and
     * creates it, with any missing parents, when it does not exist yet.
     */
    private fun ensurePicturesDir(): String {
        val dir = File(
            Utils.getApp().getExternalFilesDir(Environment.DIRECTORY_PICTURES), StringDecoder.decrypt("")
        )
        if (!dir.exists()) {
            dir.mkdirs()
        }
        return dir.absolutePath
    }

    /**
     * Runs on IO. It does nothing for a null path or when the compressor returns no files, and
     * only the first output file is used.
     */
    fun compressFile(originPath: String?) = viewModelScope.launch(DispatcherHolder.IO) {
        if (originPath == null) {
            return@launch
        }
        val files = ImageCompressor.with(Utils.getApp())
            .setMaxSize(maxLength)
            .setTargetDir(ensurePicturesDir())
            .load(originPath)
            .get()

        if (files.isNotEmpty()) {
            try {
                val file = files[0]

                if (file != null) {
                    // Orientation is read from the original and written onto the compressed copy
                    // so both report the same EXIF orientation; a missing tag reads as
                    // ORIENTATION_NORMAL.
                    val exifInterface = ExifInterface(originPath)

                    val orientation: Int = exifInterface.getAttributeInt(
                        StringDecoder.decrypt(""),
                        ExifInterface.ORIENTATION_NORMAL
                    )
                    // Opens the original a second time to decide whether one of the mirrored cases
                    // below applies.
                    val isFlipped = isFlipped(originPath)
                    val exifInterfaceFile = ExifInterface(file.absolutePath)
                    exifInterfaceFile.setAttribute(
                        StringDecoder.decrypt(""),
                        orientation.toString()
                    )
                    // Only the four mirrored orientations get an extra attribute write. For
                    // example, a photo tagged ORIENTATION_ROTATE_90 is not flipped, so only the
                    // copied orientation is saved.
                    if (isFlipped) {
                        when (orientation) {
                            ExifInterface.ORIENTATION_FLIP_HORIZONTAL -> {
                                exifInterfaceFile.setAttribute(
                                    StringDecoder.decrypt(""),
                                    StringDecoder.decrypt("")
                                )
                            }

                            ExifInterface.ORIENTATION_FLIP_VERTICAL -> {
                                exifInterfaceFile.setAttribute(
                                    StringDecoder.decrypt(""),
                                    StringDecoder.decrypt("")
                                )
                            }

                            ExifInterface.ORIENTATION_TRANSPOSE -> {
                                exifInterfaceFile.setAttribute(
                                    StringDecoder.decrypt(""),
                                    StringDecoder.decrypt("")
                                )
                            }

                            ExifInterface.ORIENTATION_TRANSVERSE -> {
                                exifInterfaceFile.setAttribute(
                                    StringDecoder.decrypt(""),
                                    StringDecoder.decrypt("")
                                )
                            }
                        }
                    }

                    // Rewrites the compressed file in place; the path is posted only after this
                    // call returns without an exception.
                    exifInterfaceFile.saveAttributes()
                    compressedPathData.postValue(file.absolutePath)
                }
            } catch (e: Exception) {
                // Any exception while reading or writing EXIF, including an IOException from
                // saveAttributes, still publishes the compressed path, only without the copied
                // orientation.
                val file = files[0]
                if (file != null) {
                    compressedPathData.postValue(file.absolutePath)
                }
            }

        }
    }

    //是否需要翻转
    fun isFlipped(filePath: String): Boolean {
        // Returns true only for the four orientation values that include a mirror. A missing tag
        // defaults to NORMAL, and an IOException from an unreadable file is caught; both give
        // false.
        try {
            val exifInterface = ExifInterface(filePath)
            val orientation = exifInterface.getAttributeInt(
                StringDecoder.decrypt(""), ExifInterface.ORIENTATION_NORMAL
            )
            return orientation == ExifInterface.ORIENTATION_FLIP_HORIZONTAL || orientation == ExifInterface.ORIENTATION_FLIP_VERTICAL || orientation == ExifInterface.ORIENTATION_TRANSVERSE || orientation == ExifInterface.ORIENTATION_TRANSPOSE
        } catch (e: IOException) {
            e.printStackTrace()
        }
        return false
    }

    /**
     * The outer launch only starts the upload. The callback's result is handled in a new IO
     * coroutine on viewModelScope, so it does not run once the ViewModel has been cleared.
     */
    fun uploadFile(path: String, toInt: Int) = viewModelScope.launch(DispatcherHolder.IO) {
        OssManager.uploadImage(path, object : OssManager.UploadCallback {
            override fun onResult(result: String) {
                viewModelScope.launch(DispatcherHolder.IO) {
                    StringDecoder.decrypt("")
                    (StringDecoder.decrypt("")) + result
                    // The upload result replaces filePath and is copied onto the check response as
                    // imgOssUrl before posting; a null response from requestPicCheck is posted as
                    // null.
                    setFilePath(result)
                    val bResp = repository.requestPicCheck(result)
                    bResp?.imgOssUrl = result
                    picCheckData.postValue(bResp)
                }
            }
        })
    }

    /**
     * Sends the image url and the shared parameters JSON. enqueue returns at once, and the outcome
     * arrives later through resultData.
     */
    fun submitChangeAge(url: String) {
        val requestUrl = StringDecoder.decrypt("")
        val requestParamsJson = toJsonString(requestParams)

        StringDecoder.decrypt("")
        StringDecoder.decrypt("") + requestUrl +
                StringDecoder.decrypt("") + url +
                StringDecoder.decrypt("") + requestParamsJson

        // 构建 JSONObject
        val jsonObject = JSONObject()
        // A JSONException is only printed, so a failed put still sends the body with whatever keys
        // were added before it.
        try {

            jsonObject.put(StringDecoder.decrypt(""), url)
            jsonObject.put(StringDecoder.decrypt(""), requestParamsJson)
        } catch (e: JSONException) {
            e.printStackTrace()
        }

        isLoading = false
        // The endpoint text goes through RequestPayloadBuilder.buildUrl before ApiClient creates
        // the request.
        val apiHelper = ApiClient.newRequest(RequestPayloadBuilder.buildUrl(requestUrl))
        val requestBody = JsonRequestBody(jsonObject)
        apiHelper.enqueue(requestBody, object : IResponse<ChangeAgeResultBean> {
            override fun onFailure(code: String?, message: String?) {
                StringDecoder.decrypt("")
                StringDecoder.decrypt("") + message
                // The error code is not used; every failure posts null, so observers of resultData
                // must handle a null ChangeAgeResultBean.
                isLoading = false
                resultData.postValue(null)
            }

            override fun onSuccess(data: ChangeAgeResultBean?) {
                StringDecoder.decrypt("")
                StringDecoder.decrypt("") + data
                // Success is posted even when data is null, so a null value in resultData can come
                // from either callback.
                isLoading = true
                resultData.postValue(data)
            }
        })
    }


    /**
     * Same flow as submitChangeAge, with the age added as an integer field between the url and the
     * parameters.
     */
    fun submitChangeAgeWithAge(url: String, age: Int) {
        val requestUrl = StringDecoder.decrypt("")
        val requestParamsJson = toJsonString(requestParams)

        StringDecoder.decrypt("")
        StringDecoder.decrypt("") + requestUrl +
                StringDecoder.decrypt("") + url + "," + age +
                StringDecoder.decrypt("") + requestParamsJson

        // 构建 JSONObject
        val jsonObject = JSONObject()
        try {

            jsonObject.put(StringDecoder.decrypt(""), url)
            // Stored as a JSON number, not as text.
            jsonObject.put(StringDecoder.decrypt(""), age)
            jsonObject.put(StringDecoder.decrypt(""), requestParamsJson)
        } catch (e: JSONException) {
            e.printStackTrace()
        }

        isLoading = false
        val apiHelper = ApiClient.newRequest(RequestPayloadBuilder.buildUrl(requestUrl))
        val requestBody = JsonRequestBody(jsonObject)
        apiHelper.enqueue(requestBody, object : IResponse<ChangeAgeResultBean> {
            override fun onFailure(code: String?, message: String?) {
                StringDecoder.decrypt("")
                StringDecoder.decrypt("") + message
                isLoading = false
                resultData.postValue(null)
            }

            override fun onSuccess(data: ChangeAgeResultBean?) {
                StringDecoder.decrypt("")
                StringDecoder.decrypt("") + data
                isLoading = true
                resultData.postValue(data)
            }
        })
    }

    /**
     * Same body shape as submitChangeAge (the url plus the parameters JSON), sent to its own
     * endpoint string.
     */
    fun submitChangeAgeByUrl(url: String) {
        val requestUrl = StringDecoder.decrypt("")
        val requestParamsJson = toJsonString(requestParams)

        StringDecoder.decrypt("")
        StringDecoder.decrypt("") + requestUrl +
                StringDecoder.decrypt("") + url +
                StringDecoder.decrypt("") + requestParamsJson

        // 构建 JSONObject
        val jsonObject = JSONObject()
        try {

            jsonObject.put(StringDecoder.decrypt(""), url)
            jsonObject.put(StringDecoder.decrypt(""), requestParamsJson)
        } catch (e: JSONException) {
            e.printStackTrace()
        }

        isLoading = false
        val apiHelper = ApiClient.newRequest(RequestPayloadBuilder.buildUrl(requestUrl))
        val requestBody = JsonRequestBody(jsonObject)
        apiHelper.enqueue(requestBody, object : IResponse<ChangeAgeResultBean> {
            override fun onFailure(code: String?, message: String?) {
                StringDecoder.decrypt("")
                StringDecoder.decrypt("") + message
                isLoading = false
                resultData.postValue(null)
            }

            override fun onSuccess(data: ChangeAgeResultBean?) {
                StringDecoder.decrypt("")
                StringDecoder.decrypt("") + data
                isLoading = true
                resultData.postValue(data)
            }
        })
    }

    /**
     * Sends the face video url, the token, one more field fixed to an empty string and the
     * parameters JSON. Results arrive through the same resultData as the age requests, so an
     * observer cannot tell which request a value belongs to.
     */
    fun submitFaceCheck(faceVideoUrl: String, zmToken: String) {
        val url = StringDecoder.decrypt("")
        val params = toJsonString(requestParams)
        // 构建最终请求体
        val jsonObject = JSONObject()

        StringDecoder.decrypt("")
        StringDecoder.decrypt("") + url +
                StringDecoder.decrypt("") + faceVideoUrl + "," + zmToken +
                StringDecoder.decrypt("") + params

        try {
            jsonObject.put(StringDecoder.decrypt(""), faceVideoUrl)
            jsonObject.put(StringDecoder.decrypt(""), zmToken)
            jsonObject.put(StringDecoder.decrypt(""), "")
            jsonObject.put(StringDecoder.decrypt(""), params)
        } catch (e: JSONException) {
            e.printStackTrace()
        }

        // Same isLoading handling as the age requests: false while pending, then true or false
        // depending on which callback fires.
        isLoading = false
        val apiHelper = ApiClient.newRequest(RequestPayloadBuilder.buildUrl(url))
        val requestBody = JsonRequestBody(jsonObject)
        apiHelper.enqueue(requestBody, object : IResponse<ChangeAgeResultBean> {
            override fun onFailure(code: String?, message: String?) {
                StringDecoder.decrypt("")
                StringDecoder.decrypt("") + message
                isLoading = false
                resultData.postValue(null)
            }

            override fun onSuccess(data: ChangeAgeResultBean?) {
                StringDecoder.decrypt("")
                StringDecoder.decrypt("") + data
                isLoading = true
                resultData.postValue(data)
            }
        })
    }

}
