package com.torroria.new_ylgj.share;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

/** Fills the @Autowired fields of ShareMainActivity from its extras, in the shape ARouter's compiler writes. */
public class ShareMainActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    ShareMainActivity substitute = (ShareMainActivity)target;
    substitute.mParam = substitute.getIntent().getParcelableExtra("DATA");
  }
}
