/*
 * Registers one ARouter provider: loadInto adds an entry to the provider map, keyed by the
 * interface name, whose metadata points at ToolLaunchService under path
 * /toollaunch/provider/ToolLaunchService.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IProviderGroup;

import java.util.Map;

import unnamed.ToolLaunchService;

public class ARouter$$Providers$$toollaunch implements IProviderGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> providers) {
    // The key is the interface's full name, so a by-type lookup can reach this entry; put replaces
    // any earlier entry under that key.
    providers.put("com.blizzard.tool.router.service.ILaunchModuleService", RouteMeta.build(RouteType.PROVIDER, ToolLaunchService.class, "/toollaunch/provider/ToolLaunchService", "toollaunch", null, -1, -2147483648));
  }
}
