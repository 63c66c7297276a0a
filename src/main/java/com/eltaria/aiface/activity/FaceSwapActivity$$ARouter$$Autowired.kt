package com.eltaria.aiface.activity

import com.alibaba.android.arouter.facade.template.ISyringe
import com.eltaria.aiface.bean.AIFaceTemplatePreview
import unnamed.StringDecoder

/** ARouter's injector of FaceSwapActivity's @Autowired fields from its intent extras (the keys are hidden). */
class `FaceSwapActivity$$ARouter$$Autowired` : ISyringe {
    override fun inject(target: Any) {
        val substitute = target as FaceSwapActivity
        val extras = substitute.intent.extras ?: return
        substitute.fromPage = extras.getString(StringDecoder.decrypt(""), substitute.fromPage)
        substitute.imagePaths = extras.getStringArrayList(StringDecoder.decrypt("")) ?: substitute.imagePaths
        substitute.template = substitute.intent.getSerializableExtra(StringDecoder.decrypt("")) as? AIFaceTemplatePreview ?: substitute.template
        substitute.swapMode = extras.getInt(StringDecoder.decrypt(""), substitute.swapMode)
    }
}
