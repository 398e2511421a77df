/*
 * Copies launch extras into a SelectAddressActivity. inject casts its target to that activity, so
 * any other type throws ClassCastException. It then reads the string extras "type" and "TITLE"
 * into the fields type and mTitle, and also fetches ARouter's SerializationService.
 */
package com.torroria.publish.ui;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class SelectAddressActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    SelectAddressActivity substitute = (SelectAddressActivity)target;
    // getStringExtra returns null when the extra is missing. The activity calls type.equals and
    // switches on type, so it needs a non-null value here.
    substitute.type = substitute.getIntent().getStringExtra("type");
    substitute.mTitle = substitute.getIntent().getStringExtra("TITLE");
  }
}
