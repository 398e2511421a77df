/*
 * Maps group "usercenter" to its route table class, which the router loads the first time a path
 * starting with /usercenter is used.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.alibaba.android.arouter.facade.template.IRouteRoot;

import java.util.Map;

/**
 * Registers the user centre's route group ("usercenter").
 */
public class ARouter$$Root$$usercenter implements IRouteRoot {
  @Override
  public void loadInto(Map<String, Class<? extends IRouteGroup>> routes) {
    routes.put("usercenter", ARouter$$Group$$usercenter.class);
  }
}
