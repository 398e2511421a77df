/*
 * Registers the app group's ten activity routes into a caller-owned map keyed by path. Each value
 * is a RouteMeta built from the route type, the destination activity class, the path again, the
 * group name "app", an optional map from extra name to integer type code, a priority of -1 and an
 * extra value of Integer.MIN_VALUE. loadInto only inserts and keeps no state of its own, so a
 * second call on the same map leaves the same ten entries, because a put with an existing key
 * replaces the earlier value.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.torroria.ylgj.android.ConfirmShareActivity;
import com.torroria.ylgj.android.LoginActivity;
import com.torroria.ylgj.android.OrderDetailActivity;
import com.torroria.ylgj.android.infocenterfra.MessageCenterActivity;
import com.torroria.ylgj.android.publish.invoce.InVoceMainActivity;
import com.torroria.ylgj.android.source.SourceDetailDialogActivity;
import com.torroria.ylgj.ui.FinancialPageActivity;
import com.torroria.ylgj.ui.me.applybalance.activity.ApplyBalanceActivity;
import com.torroria.ylgj.ui.me.applybalance.activity.BuyInsuranceActivity;
import com.torroria.ylgj.ui.order.CarrierRealTimeLocationActivity;

import java.util.HashMap;
import java.util.Map;

public class ARouter$$Group$$app implements IRouteGroup {
  /**
   * Every path put here starts with /app/, the segment ARouter takes as the group name by default,
   * which is why this class is the one asked to load them.
   */
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    atlas.put("/app/driver/driver_location_path", RouteMeta.build(RouteType.ACTIVITY, CarrierRealTimeLocationActivity.class, "/app/driver/driver_location_path", "app", new HashMap<String, Integer>() {{put("CYZ_ID", 8); put("ORDER_ID", 8); put("TELEPHONE_NUMBER", 8); put("state", 8); }}, -1, Integer.MIN_VALUE));
    atlas.put("/app/finacial_path_page", RouteMeta.build(RouteType.ACTIVITY, FinancialPageActivity.class, "/app/finacial_path_page", "app", new HashMap<String, Integer>() {{put("url", 8); }}, -1, Integer.MIN_VALUE));
    // A null parameter map is how a route with no declared extras is registered; in this group
    // only routes that list extras build a HashMap.
    atlas.put("/app/insurance/_settlement_path", RouteMeta.build(RouteType.ACTIVITY, ApplyBalanceActivity.class, "/app/insurance/_settlement_path", "app", null, -1, Integer.MIN_VALUE));
    atlas.put("/app/insurance/buy_insurance_path", RouteMeta.build(RouteType.ACTIVITY, BuyInsuranceActivity.class, "/app/insurance/buy_insurance_path", "app", null, -1, Integer.MIN_VALUE));
    atlas.put("/app/invoice/invoice_path", RouteMeta.build(RouteType.ACTIVITY, InVoceMainActivity.class, "/app/invoice/invoice_path", "app", null, -1, Integer.MIN_VALUE));
    // This LoginActivity is the com.torroria.ylgj.android one, distinct from the usercenter
    // LoginActivity.
    atlas.put("/app/login_path", RouteMeta.build(RouteType.ACTIVITY, LoginActivity.class, "/app/login_path", "app", null, -1, Integer.MIN_VALUE));
    // INDEX is given code 3 here, as it is in the feright_collect and shiporder groups, so this
    // shared extra name keeps one code across groups.
    atlas.put("/app/message_center_path", RouteMeta.build(RouteType.ACTIVITY, MessageCenterActivity.class, "/app/message_center_path", "app", new HashMap<String, Integer>() {{put("INDEX", 3); }}, -1, Integer.MIN_VALUE));
    atlas.put("/app/order/order_detail_path", RouteMeta.build(RouteType.ACTIVITY, OrderDetailActivity.class, "/app/order/order_detail_path", "app", new HashMap<String, Integer>() {{put("bidId", 8); }}, -1, Integer.MIN_VALUE));
    atlas.put("/app/share/share_path", RouteMeta.build(RouteType.ACTIVITY, ConfirmShareActivity.class, "/app/share/share_path", "app", new HashMap<String, Integer>() {{put("CYZ_ID", 8); }}, -1, Integer.MIN_VALUE));
    // The three extras carry three different codes, 8, 0 and 3, so the code is set per extra name
    // rather than once per route.
    atlas.put("/app/source/source_detail_path", RouteMeta.build(RouteType.ACTIVITY, SourceDetailDialogActivity.class, "/app/source/source_detail_path", "app", new HashMap<String, Integer>() {{put("SOURCE_ID", 8); put("SHOW_TOOLBAR", 0); put("ORDER_STATE", 3); }}, -1, Integer.MIN_VALUE));
  }
}
