package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.torroria.new_ylgj.share.ShareMainActivity;

import java.util.HashMap;
import java.util.Map;

/**
 * Route table for group "share": the share screen.
 */
public class ARouter$$Group$$share implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // "DATA" is a Parcelable extra (code 10), ShareRoute.Param.
    atlas.put("/share/main_path", RouteMeta.build(RouteType.ACTIVITY, ShareMainActivity.class, "/share/main_path", "share", new HashMap<String, Integer>() {{put("DATA", 10); }}, -1, Integer.MIN_VALUE));
  }
}
