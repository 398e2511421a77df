/*
 * Lets the user top up an oil card with a card number and one fixed amount. Submitting chains two
 * requests: the first creates the order, and the second fetches WeChat prepay data for that
 * order's number. The prepay data is then handed to the app's weChatPay. A rejection of the order
 * step is turned into an exception, so both steps report their errors through the same onError.
 * The screen stays open after payment starts.
 */
package cn.torroria.mall.library.ui.order.oil_card;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import cn.torroria.mall.library.MallConfig;
import cn.torroria.mall.library.R;
import cn.torroria.mall.library.bean.MallOrder;
import cn.torroria.mall.library.bean.MallResp;
import cn.torroria.mall.library.bean.WechatPayData;
import cn.torroria.mall.library.util.AuthUtil;
import cn.torroria.mall.library.util.callback.SimpleObservable;
import cn.torroria.tbmall.library.base.BaseActivity;

import io.reactivex.Observable;
import io.reactivex.functions.Function;

/**
 * Tops up an oil card: the card number and one of the amounts; the server makes the order, which
 * is paid with WeChat through the app (it stays unpaid when WeChat is not there).
 */
public class SubmitOilOrderActivity extends BaseActivity {

    /**
     * The amounts offered, in yuan. Each one becomes a radio button whose label and tag come from
     * the same entry.
     */
    private static final int[] AMOUNTS = {100, 200, 500, 1000};

    private EditText mEtCard;
    private RadioGroup mRgAmount;

    @Override
    protected int getLayoutId() {
        return R.layout.mall_activity_submit_oil_order;
    }

    @Override
    protected void afterCreate(@Nullable Bundle savedInstanceState) {
        setUpToolBar("油卡充值");
        mEtCard = findViewById(R.id.et_oil_card);
        mRgAmount = findViewById(R.id.rg_oil_amount);
        for (int i = 0; i < AMOUNTS.length; i++) {
            RadioButton rb = new RadioButton(this);
            rb.setId(View.generateViewId());
            // The tag holds the amount as an Integer. The submit step reads it back with a cast
            // rather than parsing the label.
            rb.setTag(AMOUNTS[i]);
            rb.setText(AMOUNTS[i] + "元");
            mRgAmount.addView(rb);
            // The first amount, 100, is checked from the start, so normally one option is always
            // selected.
            if (i == 0) {
                rb.setChecked(true);
            }
        }
        findViewById(R.id.tv_oil_submit).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                submit();
            }
        });
    }

    private void submit() {
        String card = mEtCard.getText().toString().trim();
        if (card.isEmpty()) {
            toast("请输入油卡卡号");
            return;
        }
        // The selected button's id maps back to its view. If nothing is checked,
        // getCheckedRadioButtonId gives -1 and findViewById finds nothing, so the submit stops
        // here.
        View checked = findViewById(mRgAmount.getCheckedRadioButtonId());
        // Without a signed-in user, the submit also stops here with no toast of its own.
        if (checked == null || !AuthUtil.checkLogin()) {
            return;
        }
        int amount = (Integer) checked.getTag();
        bind(getMallService().submitOilOrder(AuthUtil.getAuthProvider().getUserId(), card, amount)
                .flatMap(new Function<MallResp<MallOrder>, Observable<MallResp<WechatPayData>>>() {
                    @Override
                    public Observable<MallResp<WechatPayData>> apply(MallResp<MallOrder> resp) throws Exception {
                        // Throwing here skips the payment request and carries the server's wording
                        // to onError, which shows it as is.
                        if (!resp.isSuccess()) {
                            throw new IllegalStateException(resp.getMessage());
                        }
                        // The second request uses the new order's number and the configured app
                        // type as text.
                        return getMallService().getWxPayData(resp.getData().getOrderNo(),
                                String.valueOf(MallConfig.get().getAppType()));
                    }
                }))
                .subscribe(new SimpleObservable<MallResp<WechatPayData>>() {
                    @Override
                    public void onNext(MallResp<WechatPayData> resp) {
                        if (!resp.isSuccess()) {
                            toast(resp.getMessage());
                            return;
                        }
                        AuthUtil.getAuthProvider().weChatPay(resp.getData());
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        // Only the IllegalStateException from the order step shows its message.
                        // Any other failure, including from the payment request, shows the generic
                        // text.
                        toast(e instanceof IllegalStateException ? e.getMessage() : "下单失败，请稍后重试");
                    }
                });
    }
}
