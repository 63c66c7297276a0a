package com.eltaria.aiface.activity

import com.alibaba.android.arouter.facade.template.ISyringe
import com.eltaria.aiface.bean.AIFaceTemplatePreview
import unnamed.StringDecoder

/** ARouter's injector of SwapSuccessDetailActivity's @Autowired fields from its intent extras (the keys are hidden). */
class `SwapSuccessDetailActivity$$ARouter$$Autowired` : ISyringe {
    override fun inject(target: Any) {
        val substitute = target as SwapSuccessDetailActivity
        val extras = substitute.intent.extras ?: return
        substitute.template = substitute.intent.getSerializableExtra(StringDecoder.decrypt("")) as? AIFaceTemplatePreview ?: substitute.template
        substitute.mode = extras.getInt(StringDecoder.decrypt(""), substitute.mode)
    }
}
