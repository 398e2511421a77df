/*
 * Fills the given map with the five mpublish activity routes for FreightVeriyUserInfoActivity,
 * SelectCyzActivity, SearchAddressActivity, SelectCarInfoActivity and GoodsTypeSelectActivity.
 * Each route declares its own extras, and the integer codes vary more here than in the other
 * groups: 7, 8, 9 and 10 all occur.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.torroria.publish.ui.select_address.SearchAddressActivity;
import com.torroria.publish.ui.select_car.SelectCarInfoActivity;
import com.torroria.publish.ui.select_cyz.SelectCyzActivity;
import com.torroria.publish.ui.select_goods_type.GoodsTypeSelectActivity;
import com.torroria.publish.ui.veriy_id.FreightVeriyUserInfoActivity;

import java.util.HashMap;
import java.util.Map;

public class ARouter$$Group$$mpublish implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    atlas.put("/mpublish/publish/veriy_id/veryinfo", RouteMeta.build(RouteType.ACTIVITY, FreightVeriyUserInfoActivity.class, "/mpublish/publish/veriy_id/veryinfo", "mpublish", new HashMap<String, Integer>() {{put("fbzid", 8); }}, -1, Integer.MIN_VALUE));
    // The map key keeps the capitals of publishSH and cyzList while the path stored in RouteMeta
    // is all lower case, so the two strings differ and a lookup in this map must use the key's
    // spelling; publishModel is the only extra coded 10.
    atlas.put("/mpublish/publishSH/cyzList", RouteMeta.build(RouteType.ACTIVITY, SelectCyzActivity.class, "/mpublish/publishsh/cyzlist", "mpublish", new HashMap<String, Integer>() {{put("publishModel", 10); put("SOURCE_ID", 8); put("FROM_WHERE", 8); }}, -1, Integer.MIN_VALUE));
    // latitude and longitude are coded 7 while address, city and type use 8, so extras within one
    // route get distinct codes.
    atlas.put("/mpublish/select/address", RouteMeta.build(RouteType.ACTIVITY, SearchAddressActivity.class, "/mpublish/select/address", "mpublish", new HashMap<String, Integer>() {{put("address", 8); put("city", 8); put("latitude", 7); put("type", 8); put("longitude", 7); }}, -1, Integer.MIN_VALUE));
    // result is coded 9 and FLAG 8.
    atlas.put("/mpublish/select/car_type", RouteMeta.build(RouteType.ACTIVITY, SelectCarInfoActivity.class, "/mpublish/select/car_type", "mpublish", new HashMap<String, Integer>() {{put("result", 9); put("FLAG", 8); }}, -1, Integer.MIN_VALUE));
    atlas.put("/mpublish/select/goods_type", RouteMeta.build(RouteType.ACTIVITY, GoodsTypeSelectActivity.class, "/mpublish/select/goods_type", "mpublish", new HashMap<String, Integer>() {{put("shipperId", 8); put("TYPE", 8); }}, -1, Integer.MIN_VALUE));
  }
}
