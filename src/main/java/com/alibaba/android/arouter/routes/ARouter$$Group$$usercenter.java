/*
 * Adds the three usercenter activity routes to the given map: a verification login taking phone
 * and isRegister, an invite-code registration taking tel, and a login screen with no extras.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.torroria.usercenter.ui.InvateCodeActivity;
import com.torroria.usercenter.ui.LoginActivity;
import com.torroria.usercenter.ui.VeriyLoginActivity;

import java.util.HashMap;
import java.util.Map;

public class ARouter$$Group$$usercenter implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // The key keeps the capitals of VeriyLogin but the path given to RouteMeta is lower case, so
    // key and stored path differ; both extras are coded 8.
    atlas.put("/usercenter/VeriyLogin", RouteMeta.build(RouteType.ACTIVITY, VeriyLoginActivity.class, "/usercenter/veriylogin", "usercenter", new HashMap<String, Integer>() {{put("phone", 8); put("isRegister", 8); }}, -1, Integer.MIN_VALUE));
    atlas.put("/usercenter/invate_code_register", RouteMeta.build(RouteType.ACTIVITY, InvateCodeActivity.class, "/usercenter/invate_code_register", "usercenter", new HashMap<String, Integer>() {{put("tel", 8); }}, -1, Integer.MIN_VALUE));
    // This is com.torroria.usercenter.ui.LoginActivity, not the activity routed at
    // "/app/login_path".
    atlas.put("/usercenter/login_activity", RouteMeta.build(RouteType.ACTIVITY, LoginActivity.class, "/usercenter/login_activity", "usercenter", null, -1, Integer.MIN_VALUE));
  }
}
