package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.lorrovan.adhere.MiaoyingCombineActivity;
import com.lorrovan.adhere.MiaoyingHomeFragment;

import java.util.HashMap;
import java.util.Map;

public class ARouter$$Group$$167021 implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    atlas.put("/167021/CombineActivity", RouteMeta.build(RouteType.ACTIVITY, MiaoyingCombineActivity.class, "/167021/CombineActivity", "167021", new HashMap<String, Integer>(){{put("selectedIndex", 3); }}, -1, -2147483648));
    atlas.put("/167021/HomeFragment", RouteMeta.build(RouteType.FRAGMENT, MiaoyingHomeFragment.class, "/167021/HomeFragment", "167021", null, -1, -2147483648));
  }
}
