/*
 * Lists the six wallet screens for group "wallet". The wallet root maps this group to the class,
 * and one call of loadInto puts all six paths into the router's table at once.
 */
package com.alibaba.android.arouter.routes;

import cn.torroria.wallet.ui.WalletMainActivity;
import cn.torroria.wallet.ui.bank_card.AddBankCardActivity;
import cn.torroria.wallet.ui.bank_card.BankCardListActivity;
import cn.torroria.wallet.ui.password.CheckPasswordActivityForMall;
import cn.torroria.wallet.ui.password.PayPasswordSetActivity;
import cn.torroria.wallet.ui.password.forgetpwd.ForgetPwdStepFirstOfNormalActivity;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;

import java.util.HashMap;
import java.util.Map;

/**
 * The wallet's screens: home, bank cards, the pay password's setting, check and reset. "reset"
 * and "IS_MODIFY" are booleans (code 0), "TYPE" an int (code 3).
 */
public class ARouter$$Group$$wallet implements IRouteGroup {
  /**
   * Each entry gives the path key, screen class, stored path, group, typed extras by name,
   * priority -1 and extra flags Integer.MIN_VALUE. A repeated key would replace the earlier entry,
   * since these are plain Map puts.
   */
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // With a null extras map, the router holds no typed parameters for the wallet home.
    atlas.put("/wallet/wallet_main", RouteMeta.build(RouteType.ACTIVITY, WalletMainActivity.class, "/wallet/wallet_main", "wallet", null, -1, Integer.MIN_VALUE));
    atlas.put("/wallet/bank_card/add_bank_card_path", RouteMeta.build(RouteType.ACTIVITY, AddBankCardActivity.class, "/wallet/bank_card/add_bank_card_path", "wallet", new HashMap<String, Integer>() {{put("reset", 0); }}, -1, Integer.MIN_VALUE));
    atlas.put("/wallet/bank_card/bank_card_list_path", RouteMeta.build(RouteType.ACTIVITY, BankCardListActivity.class, "/wallet/bank_card/bank_card_list_path", "wallet", null, -1, Integer.MIN_VALUE));
    atlas.put("/wallet/pay/password/check_for_mall", RouteMeta.build(RouteType.ACTIVITY, CheckPasswordActivityForMall.class, "/wallet/pay/password/check_for_mall", "wallet", null, -1, Integer.MIN_VALUE));
    atlas.put("/wallet/pwd/forget_pay_pwd_path", RouteMeta.build(RouteType.ACTIVITY, ForgetPwdStepFirstOfNormalActivity.class, "/wallet/pwd/forget_pay_pwd_path", "wallet", null, -1, Integer.MIN_VALUE));
    // Callers must use the exact keys IS_MODIFY and TYPE for the screen's fields to receive them.
    atlas.put("/wallet/pwd/pay_pwd_set_path", RouteMeta.build(RouteType.ACTIVITY, PayPasswordSetActivity.class, "/wallet/pwd/pay_pwd_set_path", "wallet", new HashMap<String, Integer>() {{put("IS_MODIFY", 0); put("TYPE", 3); }}, -1, Integer.MIN_VALUE));
  }
}
