package com.torroria.ylgj.android;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

/** Fills the @Autowired fields of CommentActivity from its extras, in the shape ARouter's compiler writes. */
public class CommentActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    CommentActivity substitute = (CommentActivity)target;
    substitute.oid = substitute.getIntent().getStringExtra("oid");
    substitute.cid = substitute.getIntent().getStringExtra("cid");
  }
}
