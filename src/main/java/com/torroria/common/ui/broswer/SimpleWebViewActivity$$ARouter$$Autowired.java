/*
 * inject copies the four extras that WebViewRouterPath names into the fields of
 * SimpleWebViewActivity, so it has to run before the activity reads mUrl, mContent, mTitle or
 * mFixedTitle.
 */
package com.torroria.common.ui.broswer;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

/** Fills the @Autowired fields of SimpleWebViewActivity from its extras, in the shape ARouter's compiler writes. */
public class SimpleWebViewActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    // The target must be a SimpleWebViewActivity, or the cast throws.
    SimpleWebViewActivity substitute = (SimpleWebViewActivity)target;
    substitute.mUrl = substitute.getIntent().getStringExtra("URL");
    substitute.mContent = substitute.getIntent().getStringExtra("CONTENT");
    // Only the boolean keeps the field's current value when the extra is absent; a missing string
    // extra sets its field to null.
    substitute.mFixedTitle = substitute.getIntent().getBooleanExtra("FIXED_TITLE", substitute.mFixedTitle);
    substitute.mTitle = substitute.getIntent().getStringExtra("TITLE");
  }
}
