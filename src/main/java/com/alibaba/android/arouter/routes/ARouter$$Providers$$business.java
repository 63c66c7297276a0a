package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IProviderGroup;

import java.util.Map;

import unnamed.BusinessServiceProvider;

public class ARouter$$Providers$$business implements IProviderGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> providers) {
    providers.put("unnamed.BusinessServiceProvider", RouteMeta.build(RouteType.PROVIDER, BusinessServiceProvider.class, "/business/IModuleBusinessService", "business", null, -1, -2147483648));
  }
}
