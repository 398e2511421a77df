/*
 * Second step of the forgotten-payment-password flow: the user enters a bank card number and a
 * phone number and ticks the agreement box. sendCheckBankCardAndTel checks these, then starts
 * AddBankCardVerificationActivity with the data in a Bundle marked as type 1; this screen stays
 * open behind it. The agreement link opens a web view. Like step one, this screen finishes when a
 * PayPasswordEvent reports a successful reset, so both steps close together.
 */
package cn.torroria.wallet.ui.password.forgetpwd;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import cn.torroria.constants.event.BaseEvent;
import cn.torroria.route.path.wallet.event.PayPasswordEvent;
import cn.torroria.wallet.R;
import cn.torroria.wallet.R2;
import cn.torroria.wallet.model.bank_card.ValidateBankInfoResult;
import cn.torroria.wallet.ui.bank_card.AddBankCardVerificationActivity;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.scx.base.router.SRouter;
import com.scx.base.ui.BaseActivity;
import com.scx.base.util.CheckUtil;
import com.scx.base.util.StatusBarUtil;
import com.scx.base.util.StringUtil;
import com.torroria.common.router.WebViewRouterPath;

/**
 * Extends BaseActivity without a presenter; all the work happens in the click handler.
 */
public class ForgetPwdStepSecondOfNormalActivity extends BaseActivity {

    @BindView(R2.id.topBar)
    QMUITopBarLayout toolbar;
    @BindView(R2.id.cb)
    CheckBox cb;
    @BindView(R2.id.et_bank_card_number)
    EditText etBankCardNumber;
    @BindView(R2.id.et_tel)
    EditText etTel;

    /**
     * Returns silently when CheckUtil rejects the context. The new-task flag allows starting from
     * a context that is not an Activity.
     */
    public static void start(Context context) {
        if (CheckUtil.checkContextNull(context))
            return;
        context.startActivity(new Intent(context, ForgetPwdStepSecondOfNormalActivity.class)
                .setFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
    }

    @Override
    protected int setLayoutResId() {
        return R.layout.w_activity_forget_pwd_step_second_normal;
    }

    @Override
    protected void initToolbar() {
        StatusBarUtil.immersive(this);
        StatusBarUtil.setPadding(getHostActivity(), toolbar);
        toolbar.addLeftBackImageButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ForgetPwdStepSecondOfNormalActivity.this.finish();
            }
        });
        toolbar.setTitle("填写银行卡信息");
    }

    @Override
    protected void initView() {

    }

    @OnClick({R2.id.tv_next, R2.id.agreement})
    public void onViewClicked(View view) {
        if (view.getId() == R.id.tv_next) {
            sendCheckBankCardAndTel();
        } else if (view.getId() == R.id.agreement) {
            // Opens the user agreement page in a web view; the checkbox state is left unchanged.
            SRouter.nav(new WebViewRouterPath("用户协议", "https://static.example/html/user_protocol.html", null));
        }
    }

    private void sendCheckBankCardAndTel() {
        // Checks run in the order card number, phone, agreement box, and stop at the first failure
        // with a single prompt. Only emptiness is checked, not format.
        String number = "" + etBankCardNumber.getText();
        String tel = "" + etTel.getText();
        if (StringUtil.isEmpty(number)) {
            showToast("请输入银行卡号");
            return;
        }
        if (StringUtil.isEmpty(tel)) {
            showToast("请输入电话号码");
            return;
        }
        if (!cb.isChecked()) {
            showToast("请同意用户协议");
            return;
        }

        // Packs the entered values into a ValidateBankInfoResult with type 1, which its comment
        // ties to recovering the payment password.
        ValidateBankInfoResult result = new ValidateBankInfoResult();
        result.setTel(tel);// 电话号码
        result.setBankNo(number); // 银行卡号
        result.setType(1);   // 类型 1-找回支付密码
        Bundle bundle = new Bundle();
        // Stored as a Serializable under the key "bankinfo", so renaming the key changes what the
        // next screen receives.
        bundle.putSerializable("bankinfo", result);
        AddBankCardVerificationActivity.start(getHostActivity(), bundle);
    }

    @Override
    public void subscribeEvent(BaseEvent baseEvent) {
        super.subscribeEvent(baseEvent);
        // Finishes on a successful-reset event even while the verification screen is on top, so
        // going back does not return to this step.
        if (baseEvent instanceof PayPasswordEvent) {
            if (((PayPasswordEvent) baseEvent).resetPayPasswordIsSuccess()) {
                finish();
            }
        }
    }


    @Override
    protected String getPageName() {
        return "忘记支付密码正常流程（已有绑定的银行卡）的第二步";
    }

    @Override
    public boolean useEventBus() {
        return true;
    }
}
