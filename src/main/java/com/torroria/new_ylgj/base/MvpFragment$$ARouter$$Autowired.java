package com.torroria.new_ylgj.base;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

/** Fills the @Autowired fields of MvpFragment from its extras, in the shape ARouter's compiler writes. */
public class MvpFragment$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    MvpFragment substitute = (MvpFragment)target;
    if (substitute.getArguments() != null) {
      substitute.mBackPageName = substitute.getArguments().getString("BACK_PAGE_NAME", substitute.mBackPageName);
    }
  }
}
