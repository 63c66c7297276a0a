package com.eltaria.callmodule.vm

import java.io.File
import unnamed.Emitter

// Takes the downloaded WeChat theme video: stores the recorded theme as the WeChat call show when the file came
internal class WxVideoEmitter(private val model: ThemeShowViewModel) : Emitter<File?> {
    override suspend fun emit(file: File?) {
        model.saveWechatTheme(file != null)
    }
}
