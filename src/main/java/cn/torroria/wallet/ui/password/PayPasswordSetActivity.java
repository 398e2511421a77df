/*
 * IS_MODIFY only picks the toolbar title, while TYPE both picks the title and goes to the server
 * with the password. Both input checks run locally and stop the submit with a toast before any
 * request is made. On success the event is posted first, then the result page opens and this
 * screen finishes.
 */
package cn.torroria.wallet.ui.password;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import cn.torroria.route.path.wallet.event.PayPasswordEvent;
import cn.torroria.wallet.R;
import cn.torroria.wallet.ui.WalletDataController;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.scx.base.callback.SimpleNextObserver;
import com.scx.base.net.ApiModel;
import com.scx.base.util.EventBusUtil;
import com.torroria.common.ui.toolbar.BaseToolbarActivity;

/**
 * Setting the wallet's pay password (WalletPayPasswordSetRoute): six digits typed twice. The
 * server takes it as the first password (TYPE 0) or, after the reset steps, as the new one
 * (TYPE 1); then the success page opens and the reset screens close.
 */
@Route(path = "/wallet/pwd/pay_pwd_set_path")
public class PayPasswordSetActivity extends BaseToolbarActivity {

    @Autowired(name = "IS_MODIFY")
    boolean isModify;
    @Autowired(name = "TYPE")
    int type;

    private final WalletDataController mDataController = new WalletDataController();
    private EditText mPasswordEt;
    private EditText mPasswordAgainEt;

    @Override
    protected int setLayoutResId() {
        return R.layout.wallet_activity_pay_password_set;
    }

    @Override
    protected void initToolbar() {
        super.initToolbar();
        // Either TYPE 1 or IS_MODIFY gives the reset title; e.g. TYPE 0 with IS_MODIFY false gives
        // the set title.
        toolbar.setTitle(type == 1 || isModify ? "重置支付密码" : "设置支付密码");
    }

    @Override
    protected void initView() {
        super.initView();
        // The extras are read directly too, keeping the current values when absent, so the fields
        // are filled whether or not route injection has run.
        isModify = getIntent().getBooleanExtra("IS_MODIFY", isModify);
        type = getIntent().getIntExtra("TYPE", type);
        mPasswordEt = findViewById(R.id.et_pay_password_new);
        mPasswordAgainEt = findViewById(R.id.et_pay_password_again);
        TextView sure = findViewById(R.id.tv_pay_password_sure);
        sure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                submit();
            }
        });
    }

    private void submit() {
        String password = mPasswordEt.getText().toString().trim();
        // Requires exactly six digits after trimming: 123456 passes, while 12345 or 12a456 is
        // refused.
        if (!password.matches("\\d{6}")) {
            showToast("请输入6位数字支付密码");
            return;
        }
        // Both entries are trimmed before comparing, so entries that differ only in outer spaces
        // count as equal.
        if (!password.equals(mPasswordAgainEt.getText().toString().trim())) {
            showToast("两次输入的密码不一致");
            return;
        }
        showLoadingDialog();
        mDataController.setPayPassword(password, type).subscribe(new SimpleNextObserver<ApiModel>() {
            @Override
            public void onNext(ApiModel model) {
                hideLoadingDialog();
                // A null answer or a refusal keeps the screen open so the user can try again.
                if (model == null || !model.isSuccess()) {
                    showToast(model == null ? "设置失败" : model.getMessage());
                    return;
                }
                // Posted before the result page opens and this screen finishes.
                EventBusUtil.post(new PayPasswordEvent(PayPasswordEvent.RESET_PAY_PASSWORD_SUCCESS));
                PayPasswordSetOrModifyResultActivity.start(getHostActivity());
                finish();
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                hideLoadingDialog();
            }
        });
    }

    @Override
    protected void onDestroy() {
        // The controller is torn down together with the screen.
        mDataController.destroy();
        super.onDestroy();
    }

    @Override
    protected String getPageName() {
        return "设置支付密码";
    }
}
