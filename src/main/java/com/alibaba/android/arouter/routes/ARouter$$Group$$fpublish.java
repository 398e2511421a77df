/*
 * Puts the single fpublish route into the given map, sending /fpublish/ylgj/attention to
 * AttentionCarDriverActivity with no declared extras, so its parameter map is null.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.torroria.ylgj.android.mine.AttentionCarDriverActivity;

import java.util.Map;

public class ARouter$$Group$$fpublish implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    atlas.put("/fpublish/ylgj/attention", RouteMeta.build(RouteType.ACTIVITY, AttentionCarDriverActivity.class, "/fpublish/ylgj/attention", "fpublish", null, -1, Integer.MIN_VALUE));
  }
}
