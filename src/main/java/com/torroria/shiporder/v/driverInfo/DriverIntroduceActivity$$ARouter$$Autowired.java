package com.torroria.shiporder.v.driverInfo;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

/** Fills the @Autowired fields of DriverIntroduceActivity from its extras, in the shape ARouter's compiler writes. */
public class DriverIntroduceActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    DriverIntroduceActivity substitute = (DriverIntroduceActivity)target;
    substitute.mCyzId = substitute.getIntent().getStringExtra("CYZ_ID");
  }
}
