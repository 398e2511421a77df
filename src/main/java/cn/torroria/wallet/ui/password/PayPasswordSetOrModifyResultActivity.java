/*
 * Closing screen shown after a pay password is set or changed; it has no toolbar or view setup,
 * and its next button only finishes it.
 */
package cn.torroria.wallet.ui.password;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import butterknife.OnClick;

import cn.torroria.wallet.R;
import cn.torroria.wallet.R2;

import com.scx.base.ui.BaseActivity;
import com.scx.base.util.CheckUtil;

public class PayPasswordSetOrModifyResultActivity extends BaseActivity {

    /**
     * Does nothing when the context check fails; FLAG_ACTIVITY_NEW_TASK lets callers start it from
     * a context that is not an activity.
     */
    public static void start(Context context) {
        if (CheckUtil.checkContextNull(context)) {
            return;
        }
        context.startActivity(new Intent(context, PayPasswordSetOrModifyResultActivity.class).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
    }

    @Override
    protected void initToolbar() {
    }

    @Override
    protected int setLayoutResId() {
        return R.layout.w_activity_pay_password_set_or_modify_result;
    }

    @Override
    protected void initView() {
    }

    @OnClick(R2.id.tv_next)
    public void onViewClicked(View view) {
        if (view.getId() == R.id.tv_next) {
            finish();
        }
    }

    @Override
    protected String getPageName() {
        return "支付密码设置成功页面";
    }
}
