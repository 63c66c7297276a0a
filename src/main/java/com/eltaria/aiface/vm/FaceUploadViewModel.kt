/*
 * Uploads a local image to OSS and then, on an IO coroutine, sends an analytics event and asks the
 * repository to check the uploaded picture. The check result goes out through a LiveData. The
 * check needs the URL returned by the upload, so it only starts from the upload callback. The
 * ViewModel can also load an ad into a container, and it destroys that ad handler in onCleared.
 */
package com.eltaria.aiface.vm

import android.app.Activity
import android.view.ViewGroup
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.eltaria.aiface.bean.AIFacePicCheckResult
import com.eltaria.aiface.bean.AIFaceTemplatePreview
import com.eltaria.aiface.oss.OssManager
import com.eltaria.aiface.repository.AIFaceRepository
import com.xiang.yun.major.adcore.core.XYAdHandler
import kotlinx.coroutines.launch
import unnamed.AdLoader2
import unnamed.DispatcherHolder2
import unnamed.InterstitialAdManager
import unnamed.SensorsTrackUtils
import unnamed.StringDecoder

/**
 * 上传页面
 */
class FaceUploadViewModel : ViewModel() {
    private val resultLiveData = MutableLiveData<AIFacePicCheckResult>()
    val result: LiveData<AIFacePicCheckResult> = resultLiveData
    private val repository = AIFaceRepository()
    /**
     * Kept so that onCleared can destroy the ad that showAd loaded.
     */
    private var adHandler: XYAdHandler? = null

    override fun onCleared() {
        super.onCleared()
        adHandler?.destroy()
    }

    fun showAd(activity: Activity, container: ViewGroup) {
        adHandler = AdLoader2.loadAdInContainer(activity, adId(), container)
    }

    private fun adId() = StringDecoder.decrypt("")

    fun upload(path: String, templateData: AIFaceTemplatePreview?, fromSource: Int) {
        OssManager
            .uploadImage(path, object : OssManager.UploadCallback {
                override fun onResult(imageOssUrl: String) {
                    // Launched in viewModelScope, so if the ViewModel is already cleared when the
                    // upload finishes, this work is cancelled and nothing is posted.
                    viewModelScope.launch(DispatcherHolder2.IO) {
                        //埋点、图片算法判断
                        val data = templateData?.templateName ?: ""
                        // fromSource is turned into a message by codeToMessage and sent as the
                        // event's value.
                        val ad = InterstitialAdManager.codeToMessage(fromSource)
                        SensorsTrackUtils.trackEvent(
                            mainValue = StringDecoder.decrypt(""),
                            eventCode = data,
                            eventId = StringDecoder.decrypt(""),
                            value = ad
                        )
                        val result = repository.requestPicCheck(imageOssUrl)
                        // The uploaded URL is attached only when a result came back, but a null
                        // result is still posted to observers.
                        result?.imgOssUrl = imageOssUrl
                        resultLiveData.postValue(result)
                    }
                }
            })
    }
}
