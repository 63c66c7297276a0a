/*
 * Copies launch extras into a FaceUploadActivity's routed fields. For imageUrl, checkCategory and
 * uploadType the field's current value is the fallback, so its declared default survives a missing
 * extra; templatePreview is read as a Serializable and cast, ending up null when absent.
 */
package com.eltaria.aiface.activity

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter
import com.eltaria.aiface.bean.AIFaceTemplatePreview
import unnamed.StringDecoder

class `FaceUploadActivity$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null

    override fun inject(target: Any) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        val activity: FaceUploadActivity = target as FaceUploadActivity
        // With no extras bundle, imageUrl keeps its current value.
        if (activity.intent.extras == null) {
            activity.imageUrl = activity.imageUrl
        } else {
            activity.imageUrl = activity.intent.extras!!.getString(StringDecoder.decrypt(""), activity.imageUrl)
        }
        activity.templatePreview = activity.intent.getSerializableExtra(StringDecoder.decrypt("")) as AIFaceTemplatePreview?
        //boolean 类型，取不到时使用当前值作为默认值
        activity.checkCategory = activity.intent.getBooleanExtra(StringDecoder.decrypt(""), activity.checkCategory)
        activity.uploadType = activity.intent.getIntExtra(StringDecoder.decrypt(""), activity.uploadType)


    }
}
