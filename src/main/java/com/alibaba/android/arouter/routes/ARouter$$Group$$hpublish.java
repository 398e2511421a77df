/*
 * Registers the two hpublish activity routes, leading to PublishGoodsActivity and
 * SelectAddressActivity, each with a map of extra names that are all coded 8.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.torroria.publish.ui.SelectAddressActivity;
import com.torroria.publish.ui.publish.PublishGoodsActivity;

import java.util.HashMap;
import java.util.Map;

public class ARouter$$Group$$hpublish implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // Extra keys are matched by exact spelling, so shiperId, shiperName and shipperTel must be
    // used as written here; all five take code 8.
    atlas.put("/hpublish/publishth/source", RouteMeta.build(RouteType.ACTIVITY, PublishGoodsActivity.class, "/hpublish/publishth/source", "hpublish", new HashMap<String, Integer>() {{put("shiperId", 8); put("shiperName", 8); put("shipperTel", 8); put("id", 8); put("type", 8); }}, -1, Integer.MIN_VALUE));
    atlas.put("/hpublish/select/address", RouteMeta.build(RouteType.ACTIVITY, SelectAddressActivity.class, "/hpublish/select/address", "hpublish", new HashMap<String, Integer>() {{put("TITLE", 8); put("type", 8); }}, -1, Integer.MIN_VALUE));
  }
}
