/*
 * Copies the launching Intent's "type" and "id" string extras into PublishRActivity's sendType and
 * reqId when inject is called. Before reading them it looks up a SerializationService through
 * ARouter. A missing extra leaves the field null.
 */
package com.torroria.publish.ui.publish;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class PublishRActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    PublishRActivity substitute = (PublishRActivity)target;
    substitute.sendType = substitute.getIntent().getStringExtra("type");
    substitute.reqId = substitute.getIntent().getStringExtra("id");
  }
}
