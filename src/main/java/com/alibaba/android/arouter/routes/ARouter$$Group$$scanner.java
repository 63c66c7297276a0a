package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.image.scanner.ScanTextFragment;

import java.util.Map;

public class ARouter$$Group$$scanner implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    atlas.put("/scanner/ScanTextFragment", RouteMeta.build(RouteType.FRAGMENT, ScanTextFragment.class, "/scanner/ScanTextFragment", "scanner", null, -1, -2147483648));
  }
}
