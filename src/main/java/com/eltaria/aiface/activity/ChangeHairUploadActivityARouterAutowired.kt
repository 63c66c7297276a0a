/*
 * ARouter calls inject with the activity. inject casts the target and reads two string extras
 * whose keys come from StringDecoder. When the intent has no extras, or a key is absent, the field
 * keeps its current value.
 */
package com.eltaria.aiface.activity

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

import unnamed.StringDecoder

// Fills the @Autowired fields of ChangeHairUploadActivity from its intent extras.
class `ChangeHairUploadActivity$$ARouter$$Autowired`: ISyringe {
    private var serializationService: SerializationService? = null

    override fun inject(target: Any?) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        val substitute = target as ChangeHairUploadActivity
        // The current field value is passed as getString's default, so the field keeps its
        // initializer unless the key is present.
        substitute.imagePath = if(null == substitute.intent.extras) substitute.imagePath else substitute.intent.extras!!.getString(StringDecoder.decrypt(""), substitute.imagePath)
        substitute.sourceFrom = if(null == substitute.intent.extras) substitute.sourceFrom else substitute.intent.extras!!.getString(StringDecoder.decrypt(""), substitute.sourceFrom)
    }
}
