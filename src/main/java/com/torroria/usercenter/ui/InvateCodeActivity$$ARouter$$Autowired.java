/*
 * Reads the route extra off the target activity's own intent and writes it straight into the
 * activity's field, so inject has to run once the intent is in place.
 */
package com.torroria.usercenter.ui;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

/**
 * Fills InvateCodeActivity's route extra "tel", in the shape ARouter's compiler gives.
 */
public class InvateCodeActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    InvateCodeActivity substitute = (InvateCodeActivity)target;
    // This is null when the launch carried no "tel" extra.
    substitute.tel = substitute.getIntent().getStringExtra("tel");
  }
}
