/*
 * Registers one ARouter provider: loadInto adds an entry to the provider map, keyed by the
 * interface name, whose metadata points at ToolWebFunctionService under
 * /toolwebview/provider/webviewService.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IProviderGroup;

import java.util.Map;

import unnamed.ToolWebFunctionService;

public class ARouter$$Providers$$toolwebview implements IProviderGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> providers) {
    // Unlike the class name, the path's last segment here is webviewService, so lookups by path
    // must use that exact string.
    providers.put("com.blizzard.tool.router.service.IToolWebFunctionService", RouteMeta.build(RouteType.PROVIDER, ToolWebFunctionService.class, "/toolwebview/provider/webviewService", "toolwebview", null, -1, -2147483648));
  }
}
