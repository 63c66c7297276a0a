package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;

import java.util.Map;

import unnamed.WidgetModuleServiceImpl;

public class ARouter$$Group$$widget implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    atlas.put("/widget/IModuleWidgetService", RouteMeta.build(RouteType.PROVIDER, WidgetModuleServiceImpl.class, "/widget/IModuleWidgetService", "widget", null, -1, -2147483648));
  }
}
