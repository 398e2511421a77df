/*
 * Runs the SMS-verification step of a bank-card recharge. start packs the binding serial, amount,
 * phone, password and card name into intent extras, and initView reads them back through getDate.
 * initView then shows the masked phone number and asks the presenter for a code right away. The
 * presenter drives the resend countdown through countDownTimeResult and reads getVerifyCode when
 * the user taps next. A successful result opens the success screen and closes this one. getDate
 * has to run before getCode, because the request body is built from the fields that getDate fills.
 */
package cn.torroria.wallet.ui.recharge.bank_card;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.torroria.wallet.model.recharge.RechargeGetCodeRequestBody;
import cn.torroria.wallet.ui.recharge.RechargeSuccessActivity;
import cn.torroria.wallet.widget.dialog.CannotReceiveVerifyCodeDialog;

import com.scx.base.util.CheckUtil;
import com.scx.base.util.DesensitizationUtil;
import com.scx.base.util.StringUtil;
import com.torroria.common.config.ConfigModuleCommon;
import com.torroria.common.ui.toolbar.BaseToolbarActivity;
import com.torroria.hzd.R;

public class RechargeVerifiationActivity extends BaseToolbarActivity<RechargeVerifiationContract.P> implements
        RechargeVerifiationContract.V {


    @BindView(cn.torroria.wallet.R.layout.torroria_delegate_refund_selected)
    TextView          mRinderTv;
    @BindView(2131493955)
    TextView          mTelTv;
    @BindView(2131493815)
    TextView          tvGetVerificationCode;
    @BindView(R.layout.dialog_share_main)
    EditText          etCode;
    private String          txSNBinding;
    private String          money;
    private String          tel;
    private String          paymentNo;
    private String          bankCardName;
    private String          password;

    /**
     * Returns without starting anything when CheckUtil.checkContextNull reports true. The extra
     * keys must match the ones getDate reads. FLAG_ACTIVITY_NEW_TASK allows a caller that is not
     * an Activity to launch this screen.
     */
    public static void start(Context context, String txSNBinding, String money, String tel, String password, String bankCardName) {
        if (CheckUtil.checkContextNull(context)) return;
        Intent i = new Intent(context, RechargeVerifiationActivity.class);
        i.putExtra("txSNBinding", txSNBinding);
        i.putExtra("money", money);
        i.putExtra("tel", tel);
        i.putExtra("bankCardName", bankCardName);
        i.putExtra("password", password);
        i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(i);
    }

    @Override
    protected int setLayoutResId() {
        return cn.torroria.wallet.R.layout.w_activity_add_bank_card_verification;
    }

    @Override
    protected void initToolbar() {
        super.initToolbar();
        toolbar.setTitle("验证手机号");
        mRinderTv.setText("充值需要进行短信验证");
    }

    @SuppressLint("SetTextI18n")
    @Override
    protected void initView() {
        super.initView();
        // The presenter is set before getCode runs, because getCode does nothing while
        // getPresenter() is null.
        setPresenter(new RechargeVerifiationPresenter(this));
        // Fills tel, money and the other fields that are used for the masked phone label and for
        // the code request below.
        getDate();
        // A null or empty phone number leaves the label at its layout text.
        if (!StringUtil.isEmpty(tel)) {
            mTelTv.setText("接收验证码:" + DesensitizationUtil.desMobilePhoneNumber(tel));
        }
        // A code is requested as soon as the screen opens, so the user does not have to tap
        // get-code first.
        getCode();
    }

    private void getDate() {
        tel = getIntent().getStringExtra("tel");
        txSNBinding = getIntent().getStringExtra("txSNBinding");
        money = getIntent().getStringExtra("money");
        password = getIntent().getStringExtra("password");
        bankCardName = getIntent().getStringExtra("bankCardName");
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void countDownTimeResult(boolean isFinish, long second) {
        if (!isFinish) {
            tvGetVerificationCode.setText("重新获取(" + second + ")");
            tvGetVerificationCode.setEnabled(false);
        } else {
            tvGetVerificationCode.setEnabled(true);
            tvGetVerificationCode.setText("获取验证码");
        }
    }

    @OnClick({2131493871, 2131493815, 2131493720})
    public void onViewClicked(View view) {
        int i = view.getId();
        if (i == cn.torroria.wallet.R.id.tv_next) {
            // With no presenter the tap is ignored.
            if (getPresenter() != null)
                getPresenter().rechargeAction();
        } else if (i == cn.torroria.wallet.R.id.tv_get_verification_code) {
            getCode();
        } else if (i == cn.torroria.wallet.R.id.tvCannotReceiveVerifyCode) {
            new CannotReceiveVerifyCodeDialog(getHostActivity()).show();
        }
    }

    @Override
    public String getVerifyCode() {
        // Appending "" turns the Editable into a String, so an empty field gives "".
        return etCode.getText() + "";
    }

    @Override
    public void rechargeActionResult(boolean isSuccess) {
        // On failure nothing happens here and the screen stays open for another attempt.
        if (isSuccess) {
            showToast("充值成功");
            RechargeSuccessActivity.start(getHostActivity(), money, bankCardName);
            // Finishing removes this screen, so going back from the success screen does not return
            // to it.
            finish();
        }
    }

    /**
     * Builds the request from the intent fields plus the current user id from
     * ConfigModuleCommon.getSUser(). It sends nothing when the presenter is missing.
     */
    private void getCode() {
        if (getPresenter() != null) {
            RechargeGetCodeRequestBody rechargeGetCodeRequestBody = new RechargeGetCodeRequestBody();
            rechargeGetCodeRequestBody.setAmount(money);
            rechargeGetCodeRequestBody.setPassword(password);
            rechargeGetCodeRequestBody.setTel(tel);
            rechargeGetCodeRequestBody.setTxSNBinding(txSNBinding);
            rechargeGetCodeRequestBody.setUserId(ConfigModuleCommon.getSUser().getUserId());
            getPresenter().getVerifyCodeForRecharge(rechargeGetCodeRequestBody);
        }
    }

    @Override
    protected String getPageName() {
        return "充值验证手机号";
    }
}
