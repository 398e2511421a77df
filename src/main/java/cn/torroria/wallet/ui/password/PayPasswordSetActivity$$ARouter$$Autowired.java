package cn.torroria.wallet.ui.password;

import com.alibaba.android.arouter.facade.template.ISyringe;

/**
 * Copies the routed IS_MODIFY and TYPE onto the pay-password screen; absent, the fields keep their
 * values.
 */
public class PayPasswordSetActivity$$ARouter$$Autowired implements ISyringe {
  @Override public void inject(Object target) {
    PayPasswordSetActivity substitute = (PayPasswordSetActivity)target;
    substitute.isModify = substitute.getIntent().getBooleanExtra("IS_MODIFY", substitute.isModify);
    substitute.type = substitute.getIntent().getIntExtra("TYPE", substitute.type);
  }
}
