package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.alibaba.android.arouter.facade.template.IRouteRoot;

import java.util.Map;

/**
 * Registers the wallet module's route groups: its pay centre ("pay"), recharge ("recharge") and
 * wallet ("wallet") screens.
 */
public class ARouter$$Root$$wallet implements IRouteRoot {
  @Override
  public void loadInto(Map<String, Class<? extends IRouteGroup>> routes) {
    routes.put("pay", ARouter$$Group$$pay.class);
    routes.put("recharge", ARouter$$Group$$recharge.class);
    routes.put("wallet", ARouter$$Group$$wallet.class);
  }
}
