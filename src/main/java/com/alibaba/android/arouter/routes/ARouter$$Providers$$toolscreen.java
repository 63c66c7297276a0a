/*
 * Registers one ARouter provider: loadInto adds an entry to the provider map, keyed by the
 * interface name, whose metadata points at ToolScreenServiceImpl in route group toolscreen.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IProviderGroup;

import java.util.Map;

import unnamed.ToolScreenServiceImpl;

public class ARouter$$Providers$$toolscreen implements IProviderGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> providers) {
    // The group string matches the path's first segment; the map keeps one entry per key, so a
    // second put of this name overwrites it.
    providers.put("com.blizzard.tool.router.service.IToolScreenService", RouteMeta.build(RouteType.PROVIDER, ToolScreenServiceImpl.class, "/toolscreen/provider/ToolScreenService", "toolscreen", null, -1, -2147483648));
  }
}
