/*
 * Fills the given map with the three activity routes of the feright_collect group, all under paths
 * whose first segment is feright_collect and whose group argument matches it. Two routes declare
 * one integer-coded extra each, and the search route declares none.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.torroria.modulecollectioncharges.ui.main.FreightCollectActivity;
import com.torroria.modulecollectioncharges.ui.person.CPersionListActivity;
import com.torroria.modulecollectioncharges.ui.record.FreightCollectRecordActivity;

import java.util.HashMap;
import java.util.Map;

public class ARouter$$Group$$feright_collect implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // The extra named type is coded 3 here, whereas the hpublish, mpublish and insurance groups
    // code their type extras as 8, so the same name can be typed differently per route.
    atlas.put("/feright_collect/freight_collect_route_main", RouteMeta.build(RouteType.ACTIVITY, FreightCollectActivity.class, "/feright_collect/freight_collect_route_main", "feright_collect", new HashMap<String, Integer>() {{put("type", 3); }}, -1, Integer.MIN_VALUE));
    atlas.put("/feright_collect/freight_collect_route_record_list", RouteMeta.build(RouteType.ACTIVITY, FreightCollectRecordActivity.class, "/feright_collect/freight_collect_route_record_list", "feright_collect", new HashMap<String, Integer>() {{put("INDEX", 3); }}, -1, Integer.MIN_VALUE));
    // The search path leads to CPersionListActivity and passes null, so this route carries no
    // typed extras.
    atlas.put("/feright_collect/freight_collect_route_search", RouteMeta.build(RouteType.ACTIVITY, CPersionListActivity.class, "/feright_collect/freight_collect_route_search", "feright_collect", null, -1, Integer.MIN_VALUE));
  }
}
