/*
 * Copies two String extras from the activity's intent into `selectedImageUrl` and `sourcePage`.
 * Each field keeps its current value when the intent has no extras bundle or lacks that key.
 */
package com.eltaria.aiface.activity

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter
import unnamed.StringDecoder

class `BeautyUploadActivity$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null

    override fun inject(target: Any) {
        serializationService =
            ARouter.getInstance().navigation(SerializationService::class.java)
        // Any other target type throws `ClassCastException` here.
        val substitute: BeautyUploadActivity = target as BeautyUploadActivity
        // `getString` with a default returns the field's existing value when the key is absent.
        substitute.selectedImageUrl =
            if (substitute.getIntent().getExtras() == null) substitute.selectedImageUrl
            else substitute.getIntent().getExtras()!!
                .getString(StringDecoder.decode(""), substitute.selectedImageUrl)

        substitute.sourcePage =
            if (substitute.getIntent().getExtras() == null) substitute.sourcePage
            else substitute.getIntent().getExtras()!!
                .getString(StringDecoder.decode(""), substitute.sourcePage)
    }
}
