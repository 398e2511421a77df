/*
 * Copies both string extras from the activity's launching intent into its phone and isRegister
 * fields, where the screen reads them after inject.
 */
package com.torroria.usercenter.ui;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

/**
 * Fills VeriyLoginActivity's route extras "phone" and "isRegister" (both strings), in the shape
 * ARouter's compiler gives.
 */
public class VeriyLoginActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    VeriyLoginActivity substitute = (VeriyLoginActivity)target;
    substitute.phone = substitute.getIntent().getStringExtra("phone");
    // A missing extra leaves null, which the code page's submitClick treats like any value but "2"
    // and registers the number.
    substitute.isRegister = substitute.getIntent().getStringExtra("isRegister");
  }
}
