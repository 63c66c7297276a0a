/*
 * Injects FaceNewUserDialog's entryType from the launching Intent's int extra. If that extra is
 * absent, the field keeps its current value, which is 3 by default.
 */
package com.eltaria.aiface.guide

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter
import unnamed.StringDecoder

class `FaceNewUserDialog$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null
    override fun inject(`object`: Any) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        val target = `object` as FaceNewUserDialog
        target.entryType = target.intent.getIntExtra(
            StringDecoder.decrypt(""),
            target.entryType
        )
    }
}
