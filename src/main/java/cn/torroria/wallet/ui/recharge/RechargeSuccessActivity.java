/*
 * Shows the recharge amount and paying card passed in through the intent. The done button closes
 * the screen.
 */
package cn.torroria.wallet.ui.recharge;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import cn.torroria.wallet.R;

import com.torroria.common.ui.toolbar.BaseToolbarActivity;

/**
 * Shown after a recharge went through: the amount and the card it came from.
 */
public class RechargeSuccessActivity extends BaseToolbarActivity {

    /**
     * The extra keys used here must match the ones initView reads, because the screen gets its
     * data from nothing else.
     */
    public static void start(Activity activity, String money, String bankCardName) {
        activity.startActivity(new Intent(activity, RechargeSuccessActivity.class)
                .putExtra("money", money)
                .putExtra("bankCardName", bankCardName));
    }

    @Override
    protected int setLayoutResId() {
        return R.layout.wallet_activity_recharge_success;
    }

    @Override
    protected void initToolbar() {
        super.initToolbar();
        toolbar.setTitle("充值成功");
    }

    @Override
    protected void initView() {
        super.initView();
        // When no card name was passed, the card line is left empty instead of showing the label
        // with nothing after it.
        String bank = getIntent().getStringExtra("bankCardName");
        ((TextView) findViewById(R.id.tv_recharge_money)).setText("¥" + getIntent().getStringExtra("money"));
        ((TextView) findViewById(R.id.tv_recharge_card)).setText(bank == null ? "" : "付款银行卡：" + bank);
        findViewById(R.id.tv_recharge_done).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Closes only this screen, going back to whatever started it.
                finish();
            }
        });
    }

    @Override
    protected String getPageName() {
        return "充值成功";
    }
}
