/*
 * Copies three intent extras into the activity's fields. ORDER_STATE and SHOW_TOOLBAR use the
 * fields' current values as defaults, so a missing extra leaves those fields as they were.
 */
package com.torroria.ylgj.android.source;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

/** Fills the @Autowired fields of SourceDetailDialogActivity from its extras, in the shape ARouter's compiler writes. */
public class SourceDetailDialogActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    SourceDetailDialogActivity substitute = (SourceDetailDialogActivity)target;
    // This read has no default, so a missing SOURCE_ID sets mSourceId to null.
    substitute.mSourceId = substitute.getIntent().getStringExtra("SOURCE_ID");
    substitute.orderState = substitute.getIntent().getIntExtra("ORDER_STATE", substitute.orderState);
    substitute.mShowToolbar = substitute.getIntent().getBooleanExtra("SHOW_TOOLBAR", substitute.mShowToolbar);
  }
}
