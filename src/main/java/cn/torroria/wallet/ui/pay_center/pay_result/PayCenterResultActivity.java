/*
 * Shows the outcome of a payment that reaches this screen with a PayResultModel under the
 * KEY_PAY_RESULT_DATA extra. It picks a success or failure icon, a headline and an optional
 * reminder or failure reason. initView reads the model's success flag and payment type string to
 * decide which buttons and texts appear. The private check methods refine that choice for oil-card
 * purchases and for retrying a failed payment. The confirm button's label doubles as state:
 * onClick finishes when it reads 确定 and otherwise sends the model back to the pay center. A later
 * intent carrying a new model resets the shared views and redraws through initView.
 */
package cn.torroria.wallet.ui.pay_center.pay_result;

import android.content.Intent;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.torroria.constants.app.AppType;
import cn.torroria.constants.pay.PayResultModel;
import cn.torroria.route.path.pay.PayCenterMainRoute;
import cn.torroria.wallet.R;
import cn.torroria.wallet.R2;
import cn.torroria.wallet.ui.pay_center.model.OrderFormSubmitBody;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.PhoneUtils;
import com.blankj.utilcode.util.StringUtils;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.qmuiteam.qmui.widget.textview.QMUILinkTextView;
import com.scx.base.router.SRouter;
import com.scx.base.ui.BaseActivity;
import com.scx.base.util.StatusBarUtil;
import com.scx.base.util.StringUtil;
import com.scx.base.util.ViewUtil;
import com.torroria.common.config.ConfigModuleCommon;
import com.torroria.common.router.hcdh.app.HCDHAppInsuranceListRoute;
import com.torroria.common.router.hcdh.app.HCDHAppOrderListRoute;
import com.torroria.common.router.ylgj.shiporder.OrderDetailRoute;

/**
 * Registered under this ARouter path, so callers open it by path rather than by class.
 */
@Route(path = "/pay/pay_center_result")
public class PayCenterResultActivity extends BaseActivity
        implements QMUILinkTextView.OnLinkClickListener {

    @BindView(R2.id.topBar)
    QMUITopBarLayout toolbar;

    @BindView(R2.id.ivIcon)
    ImageView ivIcon;
    @BindView(R2.id.tvPayResult)
    TextView tvPayResult;
    @BindView(R2.id.tvReminderOrPayFailedReason)
    QMUILinkTextView tvReminderOrPayFailedReason;

    @BindView(R2.id.btnSure)
    TextView btnSure;
    @BindView(R2.id.btnToOrder)
    TextView btnToOrder;

    /**
     * Payment outcome passed in under this extra name; initToolbar and initView both guard against
     * it being null, and onNewIntent overwrites it.
     */
    @Autowired(name = "KEY_PAY_RESULT_DATA")
    PayResultModel mPayResultModel;

    @Override
    protected int setLayoutResId() {
        return R.layout.pay_activity_pay_result;
    }

    @Override
    protected void initToolbar() {
        // A result without this extra cannot be shown, so the screen closes and initView draws
        // nothing.
        if (mPayResultModel == null) {
            showToast("支付结果数据不存在");
            finish();
        }
        toolbar.addLeftBackImageButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        toolbar.setTitle("支付结果");
        StatusBarUtil.immersive(getHostActivity());
        StatusBarUtil.setPaddingSmart(getHostActivity(), toolbar);
    }

    /**
     * Only an intent that carries a new result replaces the model and redraws; any other intent is
     * just logged.
     */
    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        if (intent.getParcelableExtra("KEY_PAY_RESULT_DATA") != null) {
            mPayResultModel = intent.getParcelableExtra("KEY_PAY_RESULT_DATA");
            // initView sets the button label and the reminder's visibility only on some paths, so
            // both are reset first. Without this, a successful PAY_YUN_FEI result shown after a
            // failure would keep 更改支付方式 and the old failure reason.
            btnSure.setText("确定");
            ViewUtil.setVisibility(tvReminderOrPayFailedReason, false);
            initView();
        }
        LogUtils.dTag("pay", "onNewIntent() =====> " + (intent != null ? intent.toString() : "null"));
    }

    /**
     * Returns early when there is no model, leaving the layout's defaults in place.
     */
    @Override
    protected void initView() {
        if (mPayResultModel == null) {
            return;
        }
        Intent intent = getIntent();
        LogUtils.dTag("pay", "getIntent() =====> " + (intent != null ? intent.toString() : "null"));
        Log.d("pay", "接受到的 payResultModel = " + mPayResultModel.toString());
        if (mPayResultModel.isPaySuccess()) {
            ivIcon.setImageResource(R.mipmap.pay_ic_pay_center_success_green);
            // The order button starts hidden on success and is shown again only for the types
            // below that have an order destination; a null type keeps it hidden.
            ViewUtil.setVisibility(btnToOrder, false);
            if (mPayResultModel.getPayTypeStr() != null) {
                switch (mPayResultModel.getPayTypeStr()) {
                    case "MALL_SHOP_ID":
                    case "MALL_ORDER_ID":
                    case "OIL_CARD":
                        ViewUtil.setVisibility(btnToOrder, true);
                        // Only HCDH-type apps paying with OIL_CARD get a reminder, and its text
                        // depends on whether the accumulated recharge count is zero.
                        if (checkIsBuyOilCard()) {
                            ViewUtil.setVisibility(tvReminderOrPayFailedReason, true);
                            if (checkIsFirstTimeToBuyOilCard()) {
                                // 第一次购买文字提示
                                tvReminderOrPayFailedReason.setText(StringUtils.getString(R.string.reminder_of_oil_card_first_time_buy));
                            } else {
                                // 再次充值的文字提示
                                tvReminderOrPayFailedReason.setText(StringUtils.getString(R.string.reminder_of_oil_card_recharge));
                            }
                        }
                        break;
                    case "HCDH_PAY_INSURANCE":
                        // Insurance payments show the button only when the result carries an order
                        // id; an empty id keeps it hidden.
                        ViewUtil.setVisibility(btnToOrder, (!StringUtil.isEmpty(mPayResultModel.getOrderId())));
                        break;
                    case "HCDH_PAY_BAO_ZHENG_JIN":
                        ViewUtil.setVisibility(btnToOrder, false);
                        break;
                    case "PAY_YUN_FEI":
                        ViewUtil.setVisibility(btnToOrder, true);
                        break;
                    // These two types leave the button hidden as set above, and onClick has no
                    // destination for them either.
                    case "YLGJ_PAY_SHUI_JIN":
                        break;
                    case "YLGJ_FA_PIAO":
                        break;
                    default:
                        ViewUtil.setVisibility(btnToOrder, false);
                        break;
                }

            }
        } else {
            // On failure the order button is always hidden, and the reminder view carries the
            // failure reason instead.
            ivIcon.setImageResource(R.mipmap.pay_ic_pay_center_failed_red);
            btnToOrder.setVisibility(View.GONE);
            // For example, a failed MALL_SHOP_ID payment of money 50 with a shop id gets 更改支付方式.
            // The same payment with money 0 gets 确定, which onClick treats as close.
            if (checkOrderIsCanPayRetryWhenPayFailed()) {
                btnSure.setText("更改支付方式");
            } else {
                btnSure.setText("确定");
            }
            tvReminderOrPayFailedReason.setVisibility(View.VISIBLE);
            if (!StringUtil.isEmpty(mPayResultModel.getPayFailedReason())) {
                tvReminderOrPayFailedReason.setText(mPayResultModel.getPayFailedReason());
            } else {
                tvReminderOrPayFailedReason.setText("暂无支付失败原因");
            }
        }
        // A description supplied by the caller overrides the default headline derived from the
        // success flag.
        if (!StringUtil.isEmpty(mPayResultModel.getPayDescription())) {
            tvPayResult.setText(mPayResultModel.getPayDescription());
        } else {
            tvPayResult.setText(mPayResultModel.isPaySuccess() ? "支付成功" : "支付失败");
        }
        // Links in the reminder text are routed to the listener methods below.
        tvReminderOrPayFailedReason.setOnLinkClickListener(this);
    }

    /**
     * Handles both buttons; the view binding attaches it through debouncing listeners.
     */
    @OnClick({R2.id.btnSure, R2.id.btnToOrder})
    void onClick(View v) {
        int id = v.getId();
        if (id == R.id.btnSure) {
            // 确定{直接关闭页面}  OR 更改支付方式{带上支付信息，返回支付中心页面}
            if ("确定".equals(btnSure.getText().toString())) {
                finish();
            } else {
                // Hands the same model back to the pay center so the user can pick another method;
                // this screen is not finished here.
                SRouter.nav(new PayCenterMainRoute(mPayResultModel));
            }
        } else if (id == R.id.btnToOrder) {
            if (mPayResultModel.getPayTypeStr() != null) {
                switch (mPayResultModel.getPayTypeStr()) {
                    case "MALL_SHOP_ID":
                    case "MALL_ORDER_ID":
                    case "OIL_CARD":
                        // All three mall-side types open the mall's order list at its first tab.
                        ARouter.getInstance().build("/mall/order/revised/my_order_delegate").withInt("index", 0).navigation();
                        break;
                    case "HCDH_PAY_INSURANCE":
                        SRouter.nav(new HCDHAppInsuranceListRoute());
                        break;
                    case "HCDH_PAY_BAO_ZHENG_JIN":
                        SRouter.nav(new HCDHAppOrderListRoute());
                        break;
                    case "PAY_YUN_FEI":
                        SRouter.nav(new OrderDetailRoute(mPayResultModel.getOrderId()));
                        break;
                    case "YLGJ_PAY_SHUI_JIN":
                        break;
                    case "YLGJ_FA_PIAO":
                        break;
                    default:
                        break;
                }
            }
            // The screen closes after any order-button press, including types with no destination.
            finish();
        }
    }

    /**
     * True only when the current user's app type is HCDH or HCDH_IN_MAll and the payment type is
     * OIL_CARD. Every other combination, including a null model or a null type, gives false.
     */
    private boolean checkIsBuyOilCard() {
        if (ConfigModuleCommon.getSUser().getAppType() != AppType.HCDH.getAppType()
                && ConfigModuleCommon.getSUser().getAppType() != AppType.HCDH_IN_MAll.getAppType()) {
            return false;
        } else {
            if (mPayResultModel == null) {
                return false;
            }
            if (mPayResultModel.getPayTypeStr() == null) {
                return false;
            }
            switch (mPayResultModel.getPayTypeStr()) {
                case "OIL_CARD":
                    return true;
                case "MALL_SHOP_ID":
                case "MALL_ORDER_ID":
                case "HCDH_PAY_INSURANCE":
                case "HCDH_PAY_BAO_ZHENG_JIN":
                case "PAY_YUN_FEI":
                case "YLGJ_PAY_SHUI_JIN":
                case "YLGJ_FA_PIAO":
                default:
                    return false;
            }
        }
    }

    /**
     * Uses checkIsBuyOilCard as a precondition, so the count is read only for oil-card purchases.
     * A cost count of 0 means a first purchase, and any other count means a recharge.
     */
    private boolean checkIsFirstTimeToBuyOilCard() {
        if (!checkIsBuyOilCard()) {
            return false;
        } else {
            // 累计充值次数
            return mPayResultModel.getCostCurrentCount() == 0;
        }
    }

    /**
     * 校验支付失败之后的当前订单是否能支持重新支付
     */
    private boolean checkOrderIsCanPayRetryWhenPayFailed() {
        // A retry needs a model, a positive amount, and an identifier the pay center can reuse; a
        // missing model fails the first requirement.
        if (mPayResultModel == null) {
            return false;
        }

        // A zero or negative amount never qualifies, whatever the type.
        if (mPayResultModel.getMoney() <= 0) {
            return false;
        }

        if (mPayResultModel.getPayTypeStr() == null) {
            return false;
        }

        // Mall shop payments need a shop id, and mall order and oil card payments need an order
        // id. A deposit payment needs an OrderFormSubmitBody in its other data, and the remaining
        // types cannot be retried.
        switch (mPayResultModel.getPayTypeStr()) {
            case "MALL_SHOP_ID":
                return !StringUtil.isEmpty(mPayResultModel.getShopId());
            case "MALL_ORDER_ID":
            case "OIL_CARD":
                return !StringUtil.isEmpty(mPayResultModel.getOrderId());
            case "HCDH_PAY_INSURANCE":
                return false;
            case "HCDH_PAY_BAO_ZHENG_JIN":
                // A deposit whose other data is not an OrderFormSubmitBody breaks out of the
                // switch and reaches the false return below.
                if ((mPayResultModel.getOtherData() != null) && (mPayResultModel.getOtherData() instanceof OrderFormSubmitBody)) {
                    return true;
                }
                break;
            case "PAY_YUN_FEI":
            case "YLGJ_PAY_SHUI_JIN":
            default:
                return false;
        }
        return false;
    }

    /**
     * QMUILinkTextView.OnLinkClickListener
     */

    @Override
    public void onTelLinkClick(String phoneNumber) {
        // Phone links tapped in the reminder text are passed to the system dialer through
        // PhoneUtils.
        PhoneUtils.dial(phoneNumber);
    }

    @Override
    public void onMailLinkClick(String mailAddress) {

    }

    @Override
    public void onWebUrlLinkClick(String url) {

    }
}
