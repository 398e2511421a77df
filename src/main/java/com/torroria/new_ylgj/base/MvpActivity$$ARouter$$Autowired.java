package com.torroria.new_ylgj.base;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

/** Fills the @Autowired fields of MvpActivity from its extras, in the shape ARouter's compiler writes. */
public class MvpActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    MvpActivity substitute = (MvpActivity)target;
    substitute.mBackPageName = substitute.getIntent().getStringExtra("BACK_PAGE_NAME");
  }
}
