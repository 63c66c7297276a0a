/*
 * Loads pages of face-swap records from the repository on an IO coroutine and publishes each page
 * through a LiveData. It also loads an ad into a container the caller supplies. The page number
 * reported by each response is stored, so a later call without a page argument asks for the page
 * after it. The ad handler is destroyed when the ViewModel is cleared.
 */
package com.eltaria.aiface.vm

import android.app.Activity
import android.view.ViewGroup
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.eltaria.aiface.bean.AIFaceSwapState
import com.eltaria.aiface.bean.RecordRequestData
import com.eltaria.aiface.repository.AIFaceRepository
import com.xiang.yun.major.adcore.core.XYAdHandler
import kotlinx.coroutines.launch
import unnamed.AdLoader2
import unnamed.DispatcherHolder2
import unnamed.StringDecoder

/**
 * 换脸记录
 */
class FaceRecordViewModel : ViewModel() {
    private val recordsLiveData = MutableLiveData<List<AIFaceSwapState>>()
    val records: LiveData<List<AIFaceSwapState>> = recordsLiveData
    private val repository = AIFaceRepository()
    private var adHandler: XYAdHandler? = null
    /**
     * Holds the last page number reported by the server; getRecord sends this plus one as pageNo.
     */
    private var page: Int = 0
    override fun onCleared() {
        super.onCleared()
        adHandler?.destroy()
    }

    fun showAd(activity: Activity, container: ViewGroup) {
        adHandler = AdLoader2.loadAdInContainer(activity, adId(), container)
    }

    private fun adId() = StringDecoder.decrypt("")

    fun setPage(page: Int) {
        this.page = page
    }

    /**
     * A page of -1 falls back to the stored page; for example, after a response with currPage 2,
     * calling getRecord() requests pageNo 3 with pageSize 10.
     */
    fun getRecord(page: Int = -1, pageSize: Int = 10) {
        var num = page
        if (num == -1) {
            num = this.page
        }
        viewModelScope.launch(DispatcherHolder2.IO) {
            val data = RecordRequestData(
                pageNo = num + 1,
                pageSize = pageSize
            )
            try {
                val body = repository.requestSwapRecord(data)
                // A null body or any exception posts an empty list, so observers still get an
                // update; the stored page is left unchanged.
                if (body != null) {
                    setPage(body.currPage)
                    recordsLiveData.postValue(body.list)
                } else {
                    recordsLiveData.postValue(arrayListOf())
                }
            } catch (e: Exception) {
                e.message
                recordsLiveData.postValue(arrayListOf())
            }
        }
    }

}
