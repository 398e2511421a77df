/*
 * Collects a wallet recharge amount and hands it to the payment center. The amount field is
 * limited by MoneyDecimalFilter, and the keyboard is shown each time the screen resumes. Tapping
 * next checks the amount and opens the payment center route with only bank-card payment allowed.
 * The screen subscribes to the event bus and finishes when a successful PayResultEvent arrives.
 */
package cn.torroria.wallet.ui.recharge.bank_recharge;

import android.text.InputFilter;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import cn.torroria.constants.event.BaseEvent;
import cn.torroria.constants.pay.PayFrom;
import cn.torroria.constants.pay.PayModel;
import cn.torroria.constants.pay.PayTypeForYLGJ;
import cn.torroria.route.path.pay.PayCenterMainRoute;
import cn.torroria.route.path.pay.event.PayResultEvent;
import cn.torroria.wallet.R;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.qmuiteam.qmui.util.QMUIKeyboardHelper;
import com.scx.base.router.SRouter;
import com.scx.base.util.NumberUtil;
import com.torroria.common.ui.toolbar.BaseToolbarActivity;
import com.torroria.common.utils.filter.MoneyDecimalFilter;

@Route(path = "/recharge/recharge_bank_w_recharge")
public class RechargeNewActivity extends BaseToolbarActivity {

    @BindView(R.layout.fragment_auth_plate_number)
    EditText etMoney;

    @Override
    protected int setLayoutResId() {
        return R.layout.w_activity_new_recharge;
    }

    @Override
    protected void initToolbar() {
        super.initToolbar();
        toolbar.setTitle("钱包充值");
    }

    @Override
    protected void initView() {
        super.initView();
        // setFilters replaces any filters that were already on the field.
        etMoney.setFilters(new InputFilter[]{new MoneyDecimalFilter()});
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, including the return from the payment center, so the keyboard
        // comes back each time.
        QMUIKeyboardHelper.showKeyboard(etMoney, true);
    }

    @OnClick(2131493871)
    public void onViewClicked() {
        String result = etMoney.getText() + "";
        // Rejects empty or non-numeric text before parseDouble is called, so parsing cannot throw
        // here.
        if (!NumberUtil.isNumber(result)) {
            showToast("请输入充值金额！");
            return;
        }
        double v = Double.parseDouble(result);
        // Accepted range is 0.01 to 1000000 inclusive: 0.005 is rejected, 1000000 passes, and
        // 1000000.01 is rejected by the next check.
        if (v < 0.01) {
            showToast("输入的金额不能小于0.01元！");
            return;
        }
        if (v > 1000000) {
            showToast("您输入的充值金额不能大于1000000元");
            return;
        }
        // Every wallet option is switched off except bank card. The payment is tagged with the
        // type string WALLET_PAY_RECHARGE and the goods description "钱包充值".
        PayCenterMainRoute payCenterMainRoute = new PayCenterMainRoute(new PayModel().setMoney(Double.parseDouble(result)).setGoodsDescription("钱包充值")
                .setPayFrom(PayFrom.APP).setPayTypeStr("WALLET_PAY_RECHARGE").setPayTypeForYLGJ(PayTypeForYLGJ.TYPE_2)
                .setSupportWeChatPay(false)
                .setSupportAliPay(false)
                .setSupportPocketMoneyPay(false)
                .setSupportBankCardPay(true)
        );
        SRouter.navBottomAni(this, payCenterMainRoute);
    }

    @Override
    public void subscribeEvent(BaseEvent event) {
        super.subscribeEvent(event);
        // A failed payment result leaves the screen open so the user can retry with the amount
        // still entered.
        if (event instanceof PayResultEvent) {
            if (((PayResultEvent) event).isSuccess()) {
                finish();
            }
        }
    }

    @Override
    public boolean useEventBus() {
        return true;
    }
}
