/*
 * Fills the activity's mSelectType and shipperId fields from the launching intent's string extras
 * named TYPE and shipperId; either field is null when its extra is absent.
 */
package com.torroria.publish.ui.select_goods_type;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class GoodsTypeSelectActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    GoodsTypeSelectActivity substitute = (GoodsTypeSelectActivity)target;
    substitute.mSelectType = substitute.getIntent().getStringExtra("TYPE");
    substitute.shipperId = substitute.getIntent().getStringExtra("shipperId");
  }
}
