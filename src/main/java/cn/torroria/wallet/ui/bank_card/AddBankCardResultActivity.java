/*
 * Confirmation screen that shows "绑定<bank name>成功" using the bank name passed in the launch
 * intent. Its only action is the OK button, which closes it.
 */
package cn.torroria.wallet.ui.bank_card;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.torroria.wallet.R;
import cn.torroria.wallet.R2;

import com.scx.base.util.CheckUtil;
import com.torroria.common.ui.toolbar.BaseToolbarActivity;

public class AddBankCardResultActivity extends BaseToolbarActivity {
    @BindView(R2.id.tv_bank_name)
    TextView tvBankName;

    public static void start(Context context, String bankName) {
        // Returns without launching when CheckUtil reports the context unusable.
        if (CheckUtil.checkContextNull(context)) {
            return;
        }
        context.startActivity(new Intent(context, AddBankCardResultActivity.class)
                .putExtra("bankName", bankName)
                .setFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
    }

    @Override
    protected int setLayoutResId() {
        return R.layout.w_activity_add_bankcard_result;
    }

    @Override
    protected void initToolbar() {
        super.initToolbar();
        toolbar.setTitle("银行卡绑定");
    }

    @Override
    protected void initView() {
        super.initView();
        String bankName = getIntent().getStringExtra("bankName");
        // A missing extra becomes the text "null" inside the message, so "X" gives "绑定X成功".
        tvBankName.setText("绑定" + bankName + "成功");
    }

    @OnClick(R2.id.tv_ok)
    public void onViewClicked(View view) {
        // The id check keeps the handler tied to the OK button alone.
        if (view.getId() == R.id.tv_ok) {
            finish();
        }
    }
}
