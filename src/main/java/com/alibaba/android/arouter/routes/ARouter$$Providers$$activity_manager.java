package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IProviderGroup;

import java.util.Map;

import unnamed.ActivityStackWatcher;

public class ARouter$$Providers$$activity_manager implements IProviderGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> providers) {
    providers.put("unnamed.LifecycleListener", RouteMeta.build(RouteType.PROVIDER, ActivityStackWatcher.class, "/activity_manager/provider/mallProviderService", "activity_manager", null, -1, -2147483648));
  }
}
