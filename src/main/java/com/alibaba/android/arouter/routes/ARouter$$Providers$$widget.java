package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IProviderGroup;

import java.util.Map;

import unnamed.WidgetModuleServiceImpl;

public class ARouter$$Providers$$widget implements IProviderGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> providers) {
    providers.put("unnamed.PrivacyProvider", RouteMeta.build(RouteType.PROVIDER, WidgetModuleServiceImpl.class, "/widget/IModuleWidgetService", "widget", null, -1, -2147483648));
  }
}
