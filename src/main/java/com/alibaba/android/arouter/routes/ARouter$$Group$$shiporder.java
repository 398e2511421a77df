/*
 * Registers the nine shiporder activity routes into the given map: the main screen, batch invoice,
 * a driver introduction, three order-detail destinations and three source-detail destinations.
 * Five routes declare extras and four pass null. Paths that look nested, such as
 * source_detail_path and source_detail/normal_path, are separate flat keys with no link between
 * them in the map.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.torroria.shiporder.v.batch_invoice.BatchInvoiceActivity;
import com.torroria.shiporder.v.driverInfo.DriverIntroduceActivity;
import com.torroria.shiporder.v.main.ShipOrderMainActivity;
import com.torroria.shiporder.v.orderDetail.OrderDetailMainActivity;
import com.torroria.shiporder.v.orderDetail.dz_goods.ODDZGoodsActivity;
import com.torroria.shiporder.v.orderDetail.normal_goods.ODNormalGoodsActivity;
import com.torroria.shiporder.v.source.SourceDetailMainActivity;
import com.torroria.shiporder.v.source.dz_goods.SDDZGoodsTabActivity;
import com.torroria.shiporder.v.source.normal_goods.SDNormalGoodsActivity;

import java.util.HashMap;
import java.util.Map;

public class ARouter$$Group$$shiporder implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    atlas.put("/shiporder/batch_invoice_path", RouteMeta.build(RouteType.ACTIVITY, BatchInvoiceActivity.class, "/shiporder/batch_invoice_path", "shiporder", null, -1, Integer.MIN_VALUE));
    // CYZ_ID is coded 8 here, as in the app group's location and share routes.
    atlas.put("/shiporder/driver/driver_introduce_path", RouteMeta.build(RouteType.ACTIVITY, DriverIntroduceActivity.class, "/shiporder/driver/driver_introduce_path", "shiporder", new HashMap<String, Integer>() {{put("CYZ_ID", 8); }}, -1, Integer.MIN_VALUE));
    // MODE is coded 8 and INDEX 3, so one route mixes codes; INDEX keeps code 3 as in the app and
    // feright_collect groups.
    atlas.put("/shiporder/main_path", RouteMeta.build(RouteType.ACTIVITY, ShipOrderMainActivity.class, "/shiporder/main_path", "shiporder", new HashMap<String, Integer>() {{put("MODE", 8); put("INDEX", 3); }}, -1, Integer.MIN_VALUE));
    // Neither goods-specific order-detail route declares extras, unlike the order_detail/path
    // route below, which takes ORDER_ID.
    atlas.put("/shiporder/order_detail/dz_goods_path", RouteMeta.build(RouteType.ACTIVITY, ODDZGoodsActivity.class, "/shiporder/order_detail/dz_goods_path", "shiporder", null, -1, Integer.MIN_VALUE));
    atlas.put("/shiporder/order_detail/normal_goods_path", RouteMeta.build(RouteType.ACTIVITY, ODNormalGoodsActivity.class, "/shiporder/order_detail/normal_goods_path", "shiporder", null, -1, Integer.MIN_VALUE));
    atlas.put("/shiporder/order_detail/path", RouteMeta.build(RouteType.ACTIVITY, OrderDetailMainActivity.class, "/shiporder/order_detail/path", "shiporder", new HashMap<String, Integer>() {{put("ORDER_ID", 8); }}, -1, Integer.MIN_VALUE));
    atlas.put("/shiporder/source_detail/dz_path", RouteMeta.build(RouteType.ACTIVITY, SDDZGoodsTabActivity.class, "/shiporder/source_detail/dz_path", "shiporder", null, -1, Integer.MIN_VALUE));
    // This route and source_detail_path declare the same two extras, REQ_TYPE and REQ_ID, both
    // coded 8, so a caller can pass the same pair to either.
    atlas.put("/shiporder/source_detail/normal_path", RouteMeta.build(RouteType.ACTIVITY, SDNormalGoodsActivity.class, "/shiporder/source_detail/normal_path", "shiporder", new HashMap<String, Integer>() {{put("REQ_TYPE", 8); put("REQ_ID", 8); }}, -1, Integer.MIN_VALUE));
    atlas.put("/shiporder/source_detail_path", RouteMeta.build(RouteType.ACTIVITY, SourceDetailMainActivity.class, "/shiporder/source_detail_path", "shiporder", new HashMap<String, Integer>() {{put("REQ_TYPE", 8); put("REQ_ID", 8); }}, -1, Integer.MIN_VALUE));
  }
}
