/*
 * Copies a string from ChangeHairFragment's arguments into its sourcePath when the router injects
 * the fragment.
 */
package com.eltaria.aiface.fragment

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter
import unnamed.StringDecoder

class `ChangeHairFragment$$ARouter$$Autowired` : ISyringe {
  private var serializationService: SerializationService? = null

  override fun inject(target: Any) {
    serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
    val substitute = target as ChangeHairFragment
    // The !! throws if the fragment has no arguments bundle. A missing key keeps the current
    // sourcePath.
    substitute.sourcePath = substitute.arguments!!.getString(StringDecoder.decode(""), substitute.sourcePath)
  }
}
