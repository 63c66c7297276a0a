package com.lorrovan.adhere

import com.alibaba.android.arouter.facade.template.ISyringe

class `MiaoyingCombineActivity$$ARouter$$Autowired` : ISyringe {
  override fun inject(target: Any) {
    val substitute = target as MiaoyingCombineActivity
    substitute.selectedIndex = substitute.intent.getIntExtra("selectedIndex", substitute.selectedIndex)
  }
}
