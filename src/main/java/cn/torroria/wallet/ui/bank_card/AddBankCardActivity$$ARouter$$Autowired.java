package cn.torroria.wallet.ui.bank_card;

import com.alibaba.android.arouter.facade.template.ISyringe;

/**
 * Copies the routed "reset" flag onto the add-card screen; absent, the field keeps its value.
 */
public class AddBankCardActivity$$ARouter$$Autowired implements ISyringe {
  @Override public void inject(Object target) {
    AddBankCardActivity substitute = (AddBankCardActivity)target;
    substitute.isReset = substitute.getIntent().getBooleanExtra("reset", substitute.isReset);
  }
}
