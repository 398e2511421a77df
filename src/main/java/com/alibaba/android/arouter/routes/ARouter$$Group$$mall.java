/*
 * Registers the nine activity routes of the mall group into the given map, covering address list,
 * super market, oil order, order delegate and truck screens by their destination classes. Only the
 * address list route declares extras; the other eight pass null. Sub-segments such as order/oil or
 * truk are plain text within each key: the map is flat, so no entry depends on another.
 */
package com.alibaba.android.arouter.routes;

import cn.torroria.mall.library.ui.address.MyAddressListActivity;
import cn.torroria.mall.library.ui.order.oil_card.SubmitOilOrderActivity;
import cn.torroria.mall.library.ui.order.revised.MyOrderDelegateActivity;
import cn.torroria.mall.library.ui.super_market.DriverSuperMarketActivity;
import cn.torroria.mall.library.ui.truck.new_truck.TruckReleaseActivity;
import cn.torroria.mall.library.ui.truck.new_truck.TrukDetailActivity;
import cn.torroria.mall.library.ui.truck.new_truck.TrukListActivity;
import cn.torroria.mall.library.ui.truck.new_truck.TrukMyReleaseActivity;
import cn.torroria.mall.library.ui.truck.new_truck.TrukUploadPhotoPickActivity;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;

import java.util.HashMap;
import java.util.Map;

public class ARouter$$Group$$mall implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // The callback tag and empty tag extras are both coded 8, and no other route in this group
    // declares any extras.
    atlas.put("/mall/address/address_list_path", RouteMeta.build(RouteType.ACTIVITY, MyAddressListActivity.class, "/mall/address/address_list_path", "mall", new HashMap<String, Integer>() {{put("arg_event_callback_tag", 8); put("arg_event_empty_tag", 8); }}, -1, Integer.MIN_VALUE));
    // From here on each route passes null, so these activities receive no typed extras from the
    // route table.
    atlas.put("/mall/driver/supper_market", RouteMeta.build(RouteType.ACTIVITY, DriverSuperMarketActivity.class, "/mall/driver/supper_market", "mall", null, -1, Integer.MIN_VALUE));
    atlas.put("/mall/order/oil/submit_oil_order", RouteMeta.build(RouteType.ACTIVITY, SubmitOilOrderActivity.class, "/mall/order/oil/submit_oil_order", "mall", null, -1, Integer.MIN_VALUE));
    atlas.put("/mall/order/revised/my_order_delegate", RouteMeta.build(RouteType.ACTIVITY, MyOrderDelegateActivity.class, "/mall/order/revised/my_order_delegate", "mall", null, -1, Integer.MIN_VALUE));
    // The last segment spells truck while its neighbours under /mall/truk/ spell truk; lookups go
    // by the exact string, so each path must be used as spelled.
    atlas.put("/mall/truk/truck_release_path", RouteMeta.build(RouteType.ACTIVITY, TruckReleaseActivity.class, "/mall/truk/truck_release_path", "mall", null, -1, Integer.MIN_VALUE));
    atlas.put("/mall/truk/truk_detail_path", RouteMeta.build(RouteType.ACTIVITY, TrukDetailActivity.class, "/mall/truk/truk_detail_path", "mall", null, -1, Integer.MIN_VALUE));
    atlas.put("/mall/truk/truk_list_path", RouteMeta.build(RouteType.ACTIVITY, TrukListActivity.class, "/mall/truk/truk_list_path", "mall", null, -1, Integer.MIN_VALUE));
    atlas.put("/mall/truk/truk_my_release_path", RouteMeta.build(RouteType.ACTIVITY, TrukMyReleaseActivity.class, "/mall/truk/truk_my_release_path", "mall", null, -1, Integer.MIN_VALUE));
    atlas.put("/mall/truk/truk_upload_photo_pick_path", RouteMeta.build(RouteType.ACTIVITY, TrukUploadPhotoPickActivity.class, "/mall/truk/truk_upload_photo_pick_path", "mall", null, -1, Integer.MIN_VALUE));
  }
}
