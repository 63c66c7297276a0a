package com.eltaria.aiface.activity

import com.alibaba.android.arouter.facade.template.ISyringe
import unnamed.StringDecoder

/** ARouter's injector of ChangeAgeUploadActivity's @Autowired field from its intent extras (the key is hidden). */
class `ChangeAgeUploadActivity$$ARouter$$Autowired` : ISyringe {
    override fun inject(target: Any) {
        val substitute = target as ChangeAgeUploadActivity
        substitute.imageUrl = substitute.intent.extras?.getString(StringDecoder.decrypt(""), substitute.imageUrl) ?: substitute.imageUrl
    }
}
