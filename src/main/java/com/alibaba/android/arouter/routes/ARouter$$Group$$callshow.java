package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.eltaria.callmodule.ui.fragment.CallShowTabFragment;

import java.util.Map;

public class ARouter$$Group$$callshow implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    atlas.put("/callshow/ThemeListFragment", RouteMeta.build(RouteType.FRAGMENT, CallShowTabFragment.class, "/callshow/ThemeListFragment", "callshow", null, -1, -2147483648));
  }
}
