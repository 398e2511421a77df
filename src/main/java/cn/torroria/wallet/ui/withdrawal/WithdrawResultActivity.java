/*
 * Shows the withdrawal amount, destination and account name passed in through the intent. The done
 * button closes the screen.
 */
package cn.torroria.wallet.ui.withdrawal;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import cn.torroria.wallet.R;

import com.torroria.common.ui.toolbar.BaseToolbarActivity;

/**
 * Shown after a withdrawal went through: the amount and where it goes (the bank or the WeChat
 * account).
 */
public class WithdrawResultActivity extends BaseToolbarActivity {

    /**
     * action takes WithdrawalActivity's WITHDRAWAL_ constants, and initView compares it against
     * them.
     */
    public static void start(Activity activity, String money, int action, String name) {
        activity.startActivity(new Intent(activity, WithdrawResultActivity.class)
                .putExtra("money", money)
                .putExtra("action", action)
                .putExtra("name", name));
    }

    @Override
    protected int setLayoutResId() {
        return R.layout.wallet_activity_withdraw_result;
    }

    @Override
    protected void initToolbar() {
        super.initToolbar();
        toolbar.setTitle("提现结果");
    }

    @Override
    protected void initView() {
        super.initView();
        Intent intent = getIntent();
        // A missing action defaults to the bank card. Any value other than WITHDRAWAL_WE_CHAT also
        // shows the bank card.
        String way = intent.getIntExtra("action", WithdrawalActivity.WITHDRAWAL_BANK_CARD) == WithdrawalActivity.WITHDRAWAL_WE_CHAT
                ? "微信" : "银行卡";
        // When no name was passed, only the destination is shown, with no colon after it.
        String name = intent.getStringExtra("name");
        ((TextView) findViewById(R.id.tv_withdraw_money)).setText("¥" + intent.getStringExtra("money"));
        ((TextView) findViewById(R.id.tv_withdraw_to)).setText("提现到" + way + (name == null ? "" : "：" + name));
        findViewById(R.id.tv_withdraw_done).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Closes only this screen.
                finish();
            }
        });
    }

    @Override
    protected String getPageName() {
        return "提现结果";
    }
}
