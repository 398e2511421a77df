package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.torroria.shiporder.v.orderDetail.rs.OrderDetailActivity;

import java.util.HashMap;
import java.util.Map;

/**
 * Route table for group "com": the path "/com/torroria/common/orderRouter" takes its group from its
 * first segment, so the order detail screen of the ship-order module stands alone here.
 */
public class ARouter$$Group$$com implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // "id" is a String extra (code 8): the order's id as text.
    atlas.put("/com/torroria/common/orderRouter", RouteMeta.build(RouteType.ACTIVITY, OrderDetailActivity.class, "/com/torroria/common/orderrouter", "com", new HashMap<String, Integer>() {{put("id", 8); }}, -1, Integer.MIN_VALUE));
  }
}
