/*
 * Copies two String extras from the launching intent into FragmentContainerActivity's fragmentType
 * and fragmentArg when inject is called with that activity. It also fetches a SerializationService
 * through ARouter, though neither String field uses it.
 */
package com.eltaria.aiface.activity

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter
import unnamed.StringHelper

class `FragmentContainerActivity$$ARouter$$Autowired` : ISyringe {
  private var serializationService: SerializationService? = null

  override fun inject(target: Any) {
    serializationService = ARouter.getInstance().navigation(
        SerializationService::class.java)
    // Any other target type makes this cast throw ClassCastException.
    val substitute = target as FragmentContainerActivity
    // With no extras, or a missing or null value under the key, getString returns the field's
    // current value, so the field keeps its initial default and the non-null assertion holds.
    substitute.fragmentType = (if (null == substitute.intent.extras) substitute.fragmentType else substitute.intent.extras!!.getString(StringHelper.decode(""), substitute.fragmentType))!!
    substitute.fragmentArg = (if (null == substitute.intent.extras) substitute.fragmentArg else substitute.intent.extras!!.getString(StringHelper.decode(""), substitute.fragmentArg))!!
  }
}
