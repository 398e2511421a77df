/*
 * Adds the one route of the cn group, the long path /cn/torroria/ylgj/shiporder/v/pdf, to the
 * given map, pointing it at PdfDetailActivity with title and url extras, both coded 8.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.torroria.shiporder.v.pdf.PdfDetailActivity;

import java.util.HashMap;
import java.util.Map;

public class ARouter$$Group$$cn implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    atlas.put("/cn/torroria/ylgj/shiporder/v/pdf", RouteMeta.build(RouteType.ACTIVITY, PdfDetailActivity.class, "/cn/torroria/ylgj/shiporder/v/pdf", "cn", new HashMap<String, Integer>() {{put("title", 8); put("url", 8); }}, -1, Integer.MIN_VALUE));
  }
}
