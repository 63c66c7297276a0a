/*
 * Fills the fields of FakeWebThemeDetailActivity from its launching intent. inject reads each
 * extra using the field's current value as the default, so a missing key leaves that field
 * unchanged. Long and Int fields use the Intent getters that take a default directly. String
 * fields first check whether getExtras() is null, because the getter needs a Bundle.
 */
package com.eltaria.callmodule.fakepage.activity

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter
import unnamed.StringDecoder

// Copies the intent extras into the @Autowired fields of FakeWebThemeDetailActivity.
class `FakeWebThemeDetailActivity$$ARouter$$Autowired` : ISyringe {
  private var serializationService: SerializationService? = null
  
  override fun inject(target: Any) {
    serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
    // If target is not a FakeWebThemeDetailActivity, this cast throws a ClassCastException.
    val substitute = target as FakeWebThemeDetailActivity
    substitute.themeId = substitute.getIntent().getLongExtra(StringDecoder.decrypt(""), substitute.themeId)
    // With no extras at all, the field keeps its default. With extras that lack this key,
    // Bundle.getString returns the current field value.
    substitute.title = if (substitute.getIntent().getExtras() == null) substitute.title else substitute.getIntent().getExtras()!!.getString(StringDecoder.decrypt(""), substitute.title)
    substitute.videoUrl = if (substitute.getIntent().getExtras() == null) substitute.videoUrl else substitute.getIntent().getExtras()!!.getString(StringDecoder.decrypt(""), substitute.videoUrl)
    substitute.coverUrl = if (substitute.getIntent().getExtras() == null) substitute.coverUrl else substitute.getIntent().getExtras()!!.getString(StringDecoder.decrypt(""), substitute.coverUrl)
    substitute.source = if (substitute.getIntent().getExtras() == null) substitute.source else substitute.getIntent().getExtras()!!.getString(StringDecoder.decrypt(""), substitute.source)
    substitute.pageWidth = substitute.getIntent().getIntExtra(StringDecoder.decrypt(""), substitute.pageWidth)
    substitute.pageHeight = substitute.getIntent().getIntExtra(StringDecoder.decrypt(""), substitute.pageHeight)
  }
}
