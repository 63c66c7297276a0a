package com.eltaria.callmodule.helper

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import com.eltaria.callmodule.data.model.ThemeData
import com.eltaria.callmodule.data.repository.CallShowRepository
import com.eltaria.callmodule.permission.CallshowPermissionManager
import com.eltaria.callmodule.vm.ThemeShowViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import unnamed.FileNameHelper

/**
 * Sets a theme as the call show for a page: the call-show permissions (CallshowPermissionManager), then the
 * theme's video downloaded and the theme made the current one; the result goes to the page's listener.
 * Stops with the page's lifecycle.
 */
class CallShowSettingHelper : DefaultLifecycleObserver {
    private var resultListener: ((Boolean) -> Unit)? = null
    private var job: Job? = null

    fun setOnResultListener(listener: (Boolean) -> Unit) {
        resultListener = listener
    }

    fun applyTheme(activity: FragmentActivity, source: String, theme: ThemeData) {
        CallshowPermissionManager.checkAndRequestPermission(activity, source) { granted ->
            if (!granted) {
                resultListener?.invoke(false)
            } else {
                job = CoroutineScope(Dispatchers.IO).launch {
                    val saved = CallShowRepository()
                        .downloadFile(theme.videoUrl, FileNameHelper.videoNameFromId(theme.id)).first()
                    if (saved) {
                        ThemeShowViewModel().apply { currentTheme = theme }.saveCurrentTheme()
                    }
                    resultListener?.invoke(saved)
                }
            }
        }
    }

    override fun onDestroy(owner: LifecycleOwner) {
        job?.cancel()
        resultListener = null
    }
}
