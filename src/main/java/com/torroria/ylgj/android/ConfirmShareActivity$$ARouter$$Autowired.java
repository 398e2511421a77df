package com.torroria.ylgj.android;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

/** Fills the @Autowired fields of ConfirmShareActivity from its extras, in the shape ARouter's compiler writes. */
public class ConfirmShareActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    ConfirmShareActivity substitute = (ConfirmShareActivity)target;
    substitute.cyzId = substitute.getIntent().getStringExtra("CYZ_ID");
  }
}
