package com.torroria.modulecollectioncharges.ui.main;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

/** Fills the @Autowired fields of FreightCollectActivity from its extras, in the shape ARouter's compiler writes. */
public class FreightCollectActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    FreightCollectActivity substitute = (FreightCollectActivity)target;
    substitute.type = substitute.getIntent().getIntExtra("type", substitute.type);
  }
}
