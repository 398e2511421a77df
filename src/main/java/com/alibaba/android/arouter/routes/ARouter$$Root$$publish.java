package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.alibaba.android.arouter.facade.template.IRouteRoot;

import java.util.Map;

/**
 * Registers the publish module's route groups: the goods publishing screens ("hpublish"), the
 * pickers they open ("mpublish") and the freight-collect take-order screen ("gpublish").
 */
public class ARouter$$Root$$publish implements IRouteRoot {
  @Override
  public void loadInto(Map<String, Class<? extends IRouteGroup>> routes) {
    routes.put("gpublish", ARouter$$Group$$gpublish.class);
    routes.put("hpublish", ARouter$$Group$$hpublish.class);
    routes.put("mpublish", ARouter$$Group$$mpublish.class);
  }
}
