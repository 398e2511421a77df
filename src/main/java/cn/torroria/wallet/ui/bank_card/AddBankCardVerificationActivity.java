/*
 * Screen that verifies the user's phone by SMS code, either to bind a bank card or to change the
 * pay password. The choice comes from the type of the ValidateBankInfoResult passed in the
 * launching bundle. Setup reads that bundle and requests a code right away. The next button checks
 * the typed code and hands it to the presenter, whose callbacks drive the resend countdown and the
 * navigation that follows. The type picks which request is built, and the isReset flag picks where
 * a successful binding leads.
 */
package cn.torroria.wallet.ui.bank_card;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.torroria.constants.event.BaseEvent;
import cn.torroria.route.path.wallet.WalletPayPasswordSetRoute;
import cn.torroria.route.path.wallet.event.BankCardEvent;
import cn.torroria.route.path.wallet.event.PayPasswordEvent;
import cn.torroria.wallet.R;
import cn.torroria.wallet.R2;
import cn.torroria.wallet.model.bank_card.CheckVerifyCodeBindBankCardRequestModel;
import cn.torroria.wallet.model.bank_card.CheckVerifyCodeBindCardGetCodeResponseModel;
import com.torroria.ylgj.model.SmsVerificationCodeInfo;
import cn.torroria.wallet.model.bank_card.ValidateBankInfoResult;
import cn.torroria.wallet.model.pay_password.CheckVerifyCodeResetPasswordGetCodeResponseModel;
import cn.torroria.wallet.model.pay_password.PayFromResetPasswordRequestBody;
import cn.torroria.wallet.model.pay_password.PayResetCodeBody;
import cn.torroria.wallet.widget.dialog.CannotReceiveVerifyCodeDialog;

import com.hjq.toast.ToastUtils;
import com.scx.base.router.SRouter;
import com.scx.base.util.CheckUtil;
import com.scx.base.util.DesensitizationUtil;
import com.scx.base.util.EventBusUtil;
import com.scx.base.util.StringUtil;
import com.torroria.common.config.ConfigModuleCommon;
import com.torroria.common.ui.toolbar.BaseToolbarActivity;

import io.reactivex.disposables.Disposable;

/**
 * 验证手机号（绑定银行卡或修改支付密码）
 */
public class AddBankCardVerificationActivity extends BaseToolbarActivity<VerifiationCodeContrat.P> implements VerifiationCodeContrat.V {
    @BindView(R2.id.tv_tel)
    TextView mTelTv;
    @BindView(R2.id.reminder)
    TextView mReminderTv;
    @BindView(R2.id.tv_get_verification_code)
    TextView tvGetVerificationCode;
    @BindView(R2.id.et_code)
    EditText etCode;

    /**
     * Card and phone details read from the bundle key "bankinfo". A type of 0 selects the
     * bind-card flow and any other value the pay-password flow, and its tel goes into every
     * request built here.
     */
    private ValidateBankInfoResult mValidateBankInfoResult;
    private SmsVerificationCodeInfo mSmsVerificationCodeInfo;
    private CheckVerifyCodeBindCardGetCodeResponseModel mBindCardGetCodeResponseModel;
    private Disposable mDisposable;
    public static final int WAIT_TIME = 60;
    private boolean isReset; // 是否是重置支付密码

    /**
     * Starts the screen without a reset flag, so getData reads "reset" as false; the new-task flag
     * lets a non-Activity context launch it.
     */
    public static void start(Context context, Bundle bundle) {
        if (CheckUtil.checkContextNull(context)) return;
        context.startActivity(new Intent(context, AddBankCardVerificationActivity.class)
                .putExtra("bundle", bundle)
                .setFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
    }

    /**
     * Same launch, but isReset true sends a successful binding on to the pay-password set page
     * instead of the bind result page.
     */
    public static void start(Context context, Bundle bundle, boolean isReset) {
        if (CheckUtil.checkContextNull(context)) return;
        context.startActivity(new Intent(context, AddBankCardVerificationActivity.class)
                .putExtra("bundle", bundle)
                .putExtra("reset", isReset)
                .setFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
    }

    @Override
    protected int setLayoutResId() {
        return R.layout.w_activity_add_bank_card_verification;
    }

    @Override
    protected String getPageName() {
        return "验证手机号";
    }

    @Override
    protected void initToolbar() {
        super.initToolbar();
        toolbar.setTitle("验证手机号");
        // The bundle is read here, during toolbar setup, and getData also triggers the first code
        // request.
        getData();
    }

    @SuppressLint("SetTextI18n")
    @Override
    protected void initView() {
        super.initView();
        setPresenter(new VerifiationCodePresenter(this));
        // The phone number is masked by DesensitizationUtil before display; with no bundle data
        // the label keeps its layout text.
        if (mValidateBankInfoResult != null)
            mTelTv.setText("接收验证码:"+DesensitizationUtil.desMobilePhoneNumber(mValidateBankInfoResult.getTel()));
    }

    private void getData() {
        // Without extras there is no card data to act on, so the screen closes at once.
        if (getIntent() == null || getIntent().getExtras() == null) {
            finish();
        } else {
            // The card data sits in a nested Bundle under "bundle", while "reset" is read directly
            // from the intent.
            Bundle bundle = (Bundle) getIntent().getExtras().get("bundle");
            isReset = getIntent().getBooleanExtra("reset", false);// 是否重置支付密码
            mValidateBankInfoResult = (ValidateBankInfoResult) bundle.getSerializable("bankinfo");
            // When the phone label is already bound, the first code request is posted to its queue
            // to run 200 ms later; otherwise it runs immediately.
            if (mTelTv != null) {
                mTelTv.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        getCodeMainFunction();
                    }
                }, 200);
            } else {
                getCodeMainFunction();
            }
        }
    }

    @OnClick({R2.id.tv_next, R2.id.tv_get_verification_code, R2.id.tvCannotReceiveVerifyCode})
    public void onViewClicked(View view) {
        int i = view.getId();
        // Next uses the same type test as getCodeMainFunction, so the submit path matches the kind
        // of code that was requested.
        if (i == R.id.tv_next) {
            if (mValidateBankInfoResult.getType() == 0)
                bindBankCard();
            else
                modifyPayPassword();
        } else if (i == R.id.tv_get_verification_code) {
            getCodeMainFunction();
        } else if (i == R.id.tvCannotReceiveVerifyCode) {
            new CannotReceiveVerifyCodeDialog(getHostActivity()).show();
        }
    }

    /**
     * Shared by the first automatic request and the resend button; for the pay-password flow it
     * also sets the reminder text before asking for the code.
     */
    private void getCodeMainFunction() {
        if (mValidateBankInfoResult.getType() == 0) {
            getBindBankCardVerifyCode();
        } else {
            mReminderTv.setText("修改支付密码需要进行短信确认");
            geModifyPayPasswordVerifyCode();
        }
    }

    /**
     * The pay-password code request carries the card number, the phone and the signed-in user's id
     * from ConfigModuleCommon.
     */
    private void geModifyPayPasswordVerifyCode() {
        PayResetCodeBody payResetCodeBody = new PayResetCodeBody();
        payResetCodeBody.setBankNo(mValidateBankInfoResult.getBankNo());
        payResetCodeBody.setTel(mValidateBankInfoResult.getTel());
        payResetCodeBody.setUserId(ConfigModuleCommon.getSUser().getUserId());
        getPresenter().getPayResetPasswrodCode(payResetCodeBody);
    }

    /**
     * Builds the bind-card code request from the bundle data (holder name, card number, bank id
     * and name, id-card number, phone) plus the user id, and sends it only when a presenter is
     * set.
     */
    private void getBindBankCardVerifyCode() {
        CheckVerifyCodeBindBankCardRequestModel checkVerifyCodeRequestModel = new CheckVerifyCodeBindBankCardRequestModel();
        checkVerifyCodeRequestModel.setAccountName(mValidateBankInfoResult.getUserName());
        checkVerifyCodeRequestModel.setAccountNumber(mValidateBankInfoResult.getBankNo());
        checkVerifyCodeRequestModel.setBankId(mValidateBankInfoResult.getBankId());

        if (mValidateBankInfoResult.isDebitCard()) {//注：是否借贷记卡标记 10借记卡 20贷记卡
            checkVerifyCodeRequestModel.setCardType("10");
        } else {
            checkVerifyCodeRequestModel.setCardType("20");
        }
        checkVerifyCodeRequestModel.setBankName(mValidateBankInfoResult.getBankName());
        checkVerifyCodeRequestModel.setIdentificationNumber(mValidateBankInfoResult.getIdCard());
        checkVerifyCodeRequestModel.setIdentificationType("0");//注：证件类型 默认传0
        checkVerifyCodeRequestModel.setPhoneNumber(mValidateBankInfoResult.getTel());
        checkVerifyCodeRequestModel.setUserId(ConfigModuleCommon.getSUser().getUserId());

        if (getPresenter() != null)
            getPresenter().getVerifyCodeForBindBankCard(checkVerifyCodeRequestModel);
    }

    private void bindBankCard() {
        // An empty code stops here with a toast and sends nothing. bindBankCardAction takes no
        // code argument; the typed text is exposed through getVerifyCode instead.
        if (StringUtil.isEmpty("" + etCode.getText())) {
            ToastUtils.show("请输入验证码");
            return;
        }
        getPresenter().bindBankCardAction();
    }


    /**
     * Submits the phone and the typed code for the pay-password change; an empty code shows a
     * toast and sends nothing.
     */
    private void modifyPayPassword() {
        String code = "" + etCode.getText();
        if (StringUtil.isEmpty(code)) {
            ToastUtils.show("请输入验证码");
            return;
        }
        PayFromResetPasswordRequestBody payFromResetPasswordRequestBody = new PayFromResetPasswordRequestBody();
        payFromResetPasswordRequestBody.setTel(mValidateBankInfoResult.getTel());
        payFromResetPasswordRequestBody.setVcode(code);

        if (getPresenter() != null)
            getPresenter().modifyPayPassword(payFromResetPasswordRequestBody);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Disposes the held subscription, if there is one, when the screen is destroyed.
        if (mDisposable != null)
            mDisposable.dispose();
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void countDownTimeResult(boolean isFinish, long time) {
        if (!isFinish) {
            tvGetVerificationCode.setText("重新获取(" + time + ")");
            tvGetVerificationCode.setEnabled(false);
        } else {
            tvGetVerificationCode.setEnabled(true);
            tvGetVerificationCode.setText("获取验证码");
        }

    }
    //获取验证码 ---发送验证码
    @Override
    public void onPayResetCode(CheckVerifyCodeResetPasswordGetCodeResponseModel response) {
        ToastUtils.show("获取验证码成功");
    }

    @Override
    public void onBindCardResult(CheckVerifyCodeBindCardGetCodeResponseModel response) {
        // Keeps the bind-card code response in mBindCardGetCodeResponseModel.
        mBindCardGetCodeResponseModel = response;
    }

    @Override
    public String getVerifyCode() {
        // Returns the current input as a String, empty when nothing is typed.
        return "" + etCode.getText();
    }

    @Override
    public void bindBankCardActionResult(boolean result) {
        // A failed binding leaves the screen open so the user can retry. On success a
        // BankCardEvent "ADD_NEW_BANK_CARD" is posted first, then isReset picks the next page, and
        // this screen finishes.
        if (result) {
            EventBusUtil.post(new BankCardEvent("ADD_NEW_BANK_CARD"));
            if (!isReset) {
                AddBankCardResultActivity.start(this, mValidateBankInfoResult.getBankName());
            } else {
                SRouter.nav(new WalletPayPasswordSetRoute(false, 1));
            }
            finish();
        }
    }

    @Override
    public void modifyPayPasswordResult(boolean result) {
        // Unlike binding, success here does not finish the screen; it closes in subscribeEvent
        // once a PayPasswordEvent reports a successful reset.
        if (result) {
            SRouter.nav(new WalletPayPasswordSetRoute(false, 1));
        }
    }

    @Override
    public boolean useEventBus() {
        // Opts this screen into event delivery, which subscribeEvent depends on.
        return true;
    }

    @Override
    public void subscribeEvent(BaseEvent event) {
        super.subscribeEvent(event);
        if (event instanceof PayPasswordEvent) {
            if (((PayPasswordEvent) event).resetPayPasswordIsSuccess()) {
                finish();
            }
        }
    }
}
