package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.eltaria.aiface.fragment.IndexFragment;
import com.eltaria.aiface.fragment.TemplateCategoryFragment;

import java.util.Map;

public class ARouter$$Group$$aiface implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    atlas.put("/aiface/IndexFragment", RouteMeta.build(RouteType.FRAGMENT, IndexFragment.class, "/aiface/IndexFragment", "aiface", null, -1, -2147483648));
    atlas.put("/aiface/TemplateCategoryFragment", RouteMeta.build(RouteType.FRAGMENT, TemplateCategoryFragment.class, "/aiface/TemplateCategoryFragment", "aiface", null, -1, -2147483648));
  }
}
