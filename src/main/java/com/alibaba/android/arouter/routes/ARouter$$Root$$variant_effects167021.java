/*
 * Maps route group key 167021 to the class ARouter$$Group$$167021, storing the class rather than
 * an instance, so the router can create that group when it needs it.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.alibaba.android.arouter.facade.template.IRouteRoot;

import java.util.Map;

public class ARouter$$Root$$variant_effects167021 implements IRouteRoot {
  @Override
  public void loadInto(Map<String, Class<? extends IRouteGroup>> routes) {
    routes.put("167021", ARouter$$Group$$167021.class);
  }
}
