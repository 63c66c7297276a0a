package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;

import java.util.Map;

import unnamed.ActivityStackWatcher;

public class ARouter$$Group$$activity_manager implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    atlas.put("/activity_manager/provider/mallProviderService", RouteMeta.build(RouteType.PROVIDER, ActivityStackWatcher.class, "/activity_manager/provider/mallProviderService", "activity_manager", null, -1, -2147483648));
  }
}
