package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.eltaria.callmodule.fakepage.activity.FakeWebThemeDetailActivity;
import com.eltaria.callmodule.ui.activity.WallpaperDetailActivity;

import java.util.Map;

public class ARouter$$Group$$fakepage implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    atlas.put("/fakepage/WallpaperDetailActivity", RouteMeta.build(RouteType.ACTIVITY, WallpaperDetailActivity.class, "/fakepage/WallpaperDetailActivity", "fakepage", null, -1, -2147483648));
    atlas.put("/fakepage/FakeWebThemeDetailActivity", RouteMeta.build(RouteType.ACTIVITY, FakeWebThemeDetailActivity.class, "/fakepage/FakeWebThemeDetailActivity", "fakepage", null, -1, -2147483648));
  }
}
