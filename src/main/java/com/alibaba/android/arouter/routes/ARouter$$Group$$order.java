/*
 * Adds one order route, sending /order/info/fast/comment/info to CommentActivity with oid and cid
 * extras, both coded 8.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.torroria.ylgj.android.CommentActivity;

import java.util.HashMap;
import java.util.Map;

public class ARouter$$Group$$order implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // Only the first segment, order, picks the group; the longer tail of the path is simply part
    // of the key.
    atlas.put("/order/info/fast/comment/info", RouteMeta.build(RouteType.ACTIVITY, CommentActivity.class, "/order/info/fast/comment/info", "order", new HashMap<String, Integer>() {{put("oid", 8); put("cid", 8); }}, -1, Integer.MIN_VALUE));
  }
}
