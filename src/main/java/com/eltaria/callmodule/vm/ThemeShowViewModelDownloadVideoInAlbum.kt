package com.eltaria.callmodule.vm

import androidx.fragment.app.FragmentActivity
import com.blankj.utilcode.util.ToastUtils
import unnamed.FileNameHelper
import unnamed.StringDecoder

// Downloads the current theme's video and hands the file to AlbumVideoEmitter; the file name
// depends on whether contacts are set
internal suspend fun ThemeShowViewModel.downloadVideoInAlbumCoroutine(activity: FragmentActivity) {
        if (currentTheme == null) {
            downloadLiveData.postValue(false)
            ToastUtils.showShort(StringDecoder.decrypt(""))
            return
        }
        if (!currentTheme.isVideo()) return
        getRepository().downloadVideo(currentTheme.videoUrl,
            if (contacts.isEmpty()) FileNameHelper.getFileName(currentTheme.id)
            else FileNameHelper.getKeywordFileName(currentTheme.id))
            .collect(AlbumVideoEmitter(this, activity))
    }
