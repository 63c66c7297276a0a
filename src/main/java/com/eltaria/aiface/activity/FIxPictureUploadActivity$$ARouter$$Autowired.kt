/*
 * Fills the two autowired fields of FIxPictureUploadActivity from the extras of its launch intent.
 * Each field keeps its current value when the intent has no extras bundle or lacks the key.
 */
package com.eltaria.aiface.activity

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter
import unnamed.StringDecoder

class `FIxPictureUploadActivity$$ARouter$$Autowired` : ISyringe {
  private var serializationService: SerializationService? = null

  /**
   * ARouter passes the activity instance here. The cast throws if target is a different type.
   * getString with a default returns the field's existing value when the key is absent.
   */
  override fun inject(target: Any) {
    serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
    val substitute: FIxPictureUploadActivity = target as FIxPictureUploadActivity
    substitute.imageUrl = if (substitute.getIntent().getExtras() == null) substitute.imageUrl else
        substitute.getIntent().getExtras()!!.getString(StringDecoder.decrypt(""), substitute.imageUrl)
    substitute.sourceId = if (substitute.getIntent().getExtras() == null) substitute.sourceId else
        substitute.getIntent().getExtras()!!.getString(StringDecoder.decrypt(""), substitute.sourceId)
  }
}
