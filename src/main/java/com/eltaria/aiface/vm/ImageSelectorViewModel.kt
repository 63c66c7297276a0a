/*
 * Builds a list of RouteSpec entries on an IO coroutine and publishes it through images, a
 * read-only view of the private MutableLiveData, and holds one ad handler tied to the view model's
 * lifetime. showAd stores the handler and onCleared destroys it.
 */
package com.eltaria.aiface.vm

import android.app.Activity
import android.content.Context
import android.view.ViewGroup
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.xiang.yun.major.adcore.core.XYAdHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import unnamed.AdLoader2
import unnamed.ImageScanner
import unnamed.RouteSpec
import unnamed.StringHelper

class ImageSelectorViewModel : ViewModel() {

    private val mutableImages = MutableLiveData<List<RouteSpec>>()
    val images : LiveData<List<RouteSpec>> = mutableImages

    private var adHandler : XYAdHandler ? = null
    private val imageLoader = ImageScanner()

    override fun onCleared() {
        super.onCleared()
        adHandler ?. destroy()
    }

    fun getAllImage(context: Context) {
        viewModelScope.launch(Dispatchers.IO) {
            val loadedImages = ArrayList<RouteSpec>()
            // Fixed leading entries, followed by the scanned images
            loadedImages.add(RouteSpec(StringHelper.decode(""), 2))
            loadedImages.add(RouteSpec(StringHelper.decode(""), 3))
            loadedImages.add(RouteSpec(StringHelper.decode(""), 3))
            loadedImages.addAll(imageLoader.scanImages(context))
            // postValue is required because this coroutine runs off the main thread, where
            // setValue would throw.
            mutableImages.postValue(loadedImages)
        }
    }

    fun showAd(activity: Activity, container: ViewGroup) {
         // Only the latest handler is kept, so only it is destroyed in onCleared.
         adHandler = AdLoader2.loadAdInContainer(activity, StringHelper.decode(""), container)
    }
}
