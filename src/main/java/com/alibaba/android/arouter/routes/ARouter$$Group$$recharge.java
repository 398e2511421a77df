/*
 * Gives the router the bank recharge screen's entry for group "recharge". The wallet module's root
 * points that group at this class.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import cn.torroria.wallet.ui.recharge.bank_recharge.RechargeNewActivity;

import java.util.HashMap;
import java.util.Map;

/** The routes of group "recharge", from the @Route screens that declare them. */
public class ARouter$$Group$$recharge implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // A null parameter map means the router holds no typed extras for this screen.
    atlas.put("/recharge/recharge_bank_w_recharge", RouteMeta.build(RouteType.ACTIVITY, RechargeNewActivity.class, "/recharge/recharge_bank_w_recharge", "recharge", null, -1, Integer.MIN_VALUE));
  }
}
