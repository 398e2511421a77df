package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.torroria.publish.ui.freight_collect.FreightCollectTakeOrderActivity;

import java.util.HashMap;
import java.util.Map;

/**
 * Route table for group "gpublish": the freight-collect take-order screen of the publish module.
 */
public class ARouter$$Group$$gpublish implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // reqId is a String (8); publishModel is a Parcelable (10), the PublishBody being published.
    atlas.put("/gpublish/publishSh/freight_collect_route_take_order", RouteMeta.build(RouteType.ACTIVITY, FreightCollectTakeOrderActivity.class, "/gpublish/publishsh/freight_collect_route_take_order", "gpublish", new HashMap<String, Integer>() {{put("reqId", 8); put("publishModel", 10); }}, -1, Integer.MIN_VALUE));
  }
}
