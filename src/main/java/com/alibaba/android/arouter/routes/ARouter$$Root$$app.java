/*
 * Maps each group name to the class that fills that group's routes, letting the router load a
 * group's table only when a path in that group is first requested. Eight names are registered, and
 * each key equals the group argument its class uses, as the app, cn, fpublish, order and shiporder
 * entries show.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.alibaba.android.arouter.facade.template.IRouteRoot;

import java.util.Map;

public class ARouter$$Root$$app implements IRouteRoot {
  @Override
  public void loadInto(Map<String, Class<? extends IRouteGroup>> routes) {
    routes.put("app", ARouter$$Group$$app.class);
    routes.put("cn", ARouter$$Group$$cn.class);
    routes.put("com", ARouter$$Group$$com.class);
    routes.put("fpublish", ARouter$$Group$$fpublish.class);
    routes.put("order", ARouter$$Group$$order.class);
    routes.put("rs", ARouter$$Group$$rs.class);
    routes.put("share", ARouter$$Group$$share.class);
    routes.put("shiporder", ARouter$$Group$$shiporder.class);
  }
}
