package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;

import java.util.Map;

import unnamed.BusinessServiceProvider;

public class ARouter$$Group$$business implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    atlas.put("/business/IModuleBusinessService", RouteMeta.build(RouteType.PROVIDER, BusinessServiceProvider.class, "/business/IModuleBusinessService", "business", null, -1, -2147483648));
  }
}
