/*
 * Adds the single insurance route, sending /insurance/insurance_details to
 * InsuranceDetailsActivity with id and type extras, both coded 8.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.torroria.insurance.ui.activity.insurance_details.InsuranceDetailsActivity;

import java.util.HashMap;
import java.util.Map;

public class ARouter$$Group$$insurance implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // The group string "insurance" matches the first path segment, as every entry in these group
    // classes does.
    atlas.put("/insurance/insurance_details", RouteMeta.build(RouteType.ACTIVITY, InsuranceDetailsActivity.class, "/insurance/insurance_details", "insurance", new HashMap<String, Integer>() {{put("id", 8); put("type", 8); }}, -1, Integer.MIN_VALUE));
  }
}
