/*
 * Maps the group key "feright_collect", spelled exactly as here, to its route table. Paths must
 * begin with that same segment for the router to find their screens.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.alibaba.android.arouter.facade.template.IRouteRoot;

import java.util.Map;

/**
 * Registers the freight-collect module's route group ("feright_collect").
 */
public class ARouter$$Root$$modulecollectioncharges implements IRouteRoot {
  @Override
  public void loadInto(Map<String, Class<? extends IRouteGroup>> routes) {
    routes.put("feright_collect", ARouter$$Group$$feright_collect.class);
  }
}
