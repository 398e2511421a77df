/*
 * Fills the router's path table with the single web view screen of group "common" when the router
 * first needs that group, so callers reach the screen by its path without naming its class.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.torroria.common.ui.broswer.SimpleWebViewActivity;

import java.util.HashMap;
import java.util.Map;

/** The routes of group "common", from the @Route screens that declare them. */
public class ARouter$$Group$$common implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // FIXED_TITLE is a boolean (0) and the other three extras are Strings (8).
    atlas.put("/common/simple/webview/path", RouteMeta.build(RouteType.ACTIVITY, SimpleWebViewActivity.class, "/common/simple/webview/path", "common", new HashMap<String, Integer>() {{put("URL", 8); put("CONTENT", 8); put("FIXED_TITLE", 0); put("TITLE", 8); }}, -1, Integer.MIN_VALUE));
  }
}
