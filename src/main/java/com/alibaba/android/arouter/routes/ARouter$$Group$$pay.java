/*
 * Maps the two pay paths to their screens. The wallet module's root registers this table under
 * group "pay", so both entries load together the first time either path is used.
 */
package com.alibaba.android.arouter.routes;

import cn.torroria.wallet.ui.pay_center.pay_center.PayCenterActivity;
import cn.torroria.wallet.ui.pay_center.pay_result.PayCenterResultActivity;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;

import java.util.HashMap;
import java.util.Map;

/**
 * The pay centre and its result screen; each takes its model as a Parcelable extra (code 10).
 */
public class ARouter$$Group$$pay implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // KEY_PAY_DATA is the exact name a caller must put the pay model under for the screen to
    // receive it.
    atlas.put("/pay/pay_center", RouteMeta.build(RouteType.ACTIVITY, PayCenterActivity.class, "/pay/pay_center", "pay", new HashMap<String, Integer>() {{put("KEY_PAY_DATA", 10); }}, -1, Integer.MIN_VALUE));
    atlas.put("/pay/pay_center_result", RouteMeta.build(RouteType.ACTIVITY, PayCenterResultActivity.class, "/pay/pay_center_result", "pay", new HashMap<String, Integer>() {{put("KEY_PAY_RESULT_DATA", 10); }}, -1, Integer.MIN_VALUE));
  }
}
