package com.eltaria.callmodule.vm

import unnamed.FileNameHelper

// Downloads the current theme's video under its file name and hands the result to WxVideoEmitter
internal suspend fun ThemeShowViewModel.downWxVideo() {
        if (currentTheme == null) return
        FileNameHelper.setWechatTheme(currentTheme)
        getRepository().downloadVideo(currentTheme.videoUrl, FileNameHelper.getFileName(currentTheme.id))
            .collect(WxVideoEmitter(this))
    }
