package com.eltaria.callmodule.ui.activity

import com.alibaba.android.arouter.facade.template.ISyringe

// Copies the intent extras into the @Autowired fields of WallpaperDetailActivity (keyed by field name, as ARouter's
// processor names them when @Autowired gives no name).
class `WallpaperDetailActivity$$ARouter$$Autowired` : ISyringe {
  override fun inject(target: Any) {
    val substitute = target as WallpaperDetailActivity
    val extras = substitute.intent.extras ?: return
    substitute.wallpaperId = extras.getLong("wallpaperId", substitute.wallpaperId)
    substitute.isVideo = extras.getBoolean("isVideo", substitute.isVideo)
    substitute.title = extras.getString("title", substitute.title)
    substitute.coverUrl = extras.getString("coverUrl", substitute.coverUrl)
    substitute.detailCoverUrl = extras.getString("detailCoverUrl", substitute.detailCoverUrl)
  }
}
