/*
 * Copies the "url" string extra from the launching intent into FinancialPageActivity's url field.
 * The object passed to inject must be that activity, or the cast fails.
 */
package com.torroria.ylgj.ui;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class FinancialPageActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    FinancialPageActivity substitute = (FinancialPageActivity)target;
    // getStringExtra returns null when the intent carries no "url" extra, so url is then null.
    substitute.url = substitute.getIntent().getStringExtra("url");
  }
}
