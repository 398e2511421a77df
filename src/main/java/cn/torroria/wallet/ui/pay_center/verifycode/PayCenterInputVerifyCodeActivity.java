/*
 * Shows a screen where the user receives and enters an SMS verification code for one of nine
 * payment or bank-card flows, chosen by the integer type passed to start. The type, a request body
 * and a phone number arrive as intent extras. initView reads them, installs the presenter and
 * immediately asks for a code. The request-code button and the next button both switch on the same
 * type, and each flow casts the stored body to the class it expects before handing it to the
 * presenter. The presenter calls back into countDownResult and setPhoneNumber to drive the resend
 * timer and the masked number label.
 */
package cn.torroria.wallet.ui.pay_center.verifycode;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Parcelable;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.torroria.wallet.R;
import cn.torroria.wallet.R2;
import cn.torroria.wallet.model.card_pay.InsuranceBody;
import com.torroria.ylgj.model.SmsVerificationCodeBody;
import com.torroria.ylgj.model.ThirdPartyPayAllOrderGetCodeBody;
import com.torroria.ylgj.model.ThirdPartyPayFirstPartGetCodeBody;
import com.torroria.ylgj.model.ThirdPartyPayLaterGetCodeBody;
import com.torroria.ylgj.model.ThirdPartyPayLeftPartGetCodeBody;
import com.torroria.ylgj.model.ThirdPartyPaymentChargeGetCodeBody;
import com.torroria.ylgj.model.ThirdPartyPaymentPayOrderGetCodeBody;
import cn.torroria.wallet.widget.dialog.CannotReceiveVerifyCodeDialog;

import com.blankj.utilcode.util.StringUtils;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.scx.base.ui.BaseActivity;
import com.scx.base.util.CheckUtil;
import com.scx.base.util.DesensitizationUtil;
import com.scx.base.util.StatusBarUtil;

public class PayCenterInputVerifyCodeActivity extends BaseActivity<PayCenterInputVerifyCodeContract.P> implements PayCenterInputVerifyCodeContract.V {

    /**
     * Flow selectors passed as the type extra; each one picks both the code-request helper and the
     * confirm helper in the two switches below.
     */
    public static final int FIRST_BANK_CARD_VERIFY = 0x00000000;
    public static final int PAYMENT_VERIFICATION = 0x00000001;
    public static final int PREPAID_PHONE_WALLET = 0x00000002;
    public static final int PAYMENT_INSURANCE = 0x00000003;
    public static final int PAY_FIRST_PART = 0x00000004;
    public static final int PAY_LEFT_PART = 0x00000005;
    public static final int PAY_ALL_LATER = 0x00000006;
    public static final int PAY_ALL_ORDER = 0x00000007;
    public static final int CARD_PAYMENT_VERIFICATION = 0x00000009;


    @BindView(R2.id.topBar)
    QMUITopBarLayout toolbar;
    @BindView(R2.id.tv_tel)
    TextView mTelTv;
    @BindView(R2.id.reminder)
    TextView mRinderTv;
    @BindView(R2.id.tv_get_verification_code)
    TextView tvGetVerificationCode;
    @BindView(R2.id.et_code)
    EditText etVerificationCode;
    @BindView(R2.id.tv_next)
    TextView btn;

    /**
     * Number shown masked in the label; only a non-empty value from setPhoneNumber replaces it.
     */
    private String mPhoneNumber;

    //这里判断这个activity是干啥的；0表示第一次绑定银行卡验证；1表示支付验证；
    //2表示预付手机钱包 3表示保险支付使用
    private int mType;
    /**
     * Request body for the current flow; its class must match mType because the helpers cast it,
     * e.g. type 3 expects an InsuranceBody and types 1 and 9 expect a
     * ThirdPartyPaymentPayOrderGetCodeBody.
     */
    private Parcelable mData;

    /**
     * Returns without starting anything when the context check fails. The extra keys must match
     * the ones read in initView, and the new-task flag lets a non-Activity context start the
     * screen.
     */
    public static void start(Context cxt, int type, Parcelable data, String mPhoneNumber) {
        if (CheckUtil.checkContextNull(cxt)) {
            return;
        }
        Intent i = new Intent(cxt, PayCenterInputVerifyCodeActivity.class);
        i.putExtra("type", type);
        i.putExtra("data", data);
        i.putExtra("phoneNumber", mPhoneNumber);
        i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        cxt.startActivity(i);
    }

    @Override
    protected int setLayoutResId() {
        return R.layout.w_activity_add_bank_card_verification;
    }

    /**
     * 配置ToolBar
     */
    @Override
    protected void initToolbar() {
        StatusBarUtil.immersive(this);
        StatusBarUtil.setPadding(getHostActivity(), toolbar);
        // The back button only finishes the screen and makes no presenter call.
        toolbar.addLeftBackImageButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        toolbar.setTitle("手机验证码");
        mRinderTv.setText("银行卡支付需要进行短信验证");
    }

    @SuppressLint("SetTextI18n")
    @Override
    protected void initView() {
        Intent i = getIntent();
        if (i != null) {
            //初始化数据
            mType = getIntent().getIntExtra("type", 0);
            mData = getIntent().getParcelableExtra("data");
            mPhoneNumber = getIntent().getStringExtra("phoneNumber");

        }
        // The presenter must be set before tryTypeGetCode, because every helper silently skips its
        // request while getPresenter() is null.
        setPresenter(new PayCenterInputVerifyCodePImpl(this));
        //初始化UI
        setPhoneNumber(mPhoneNumber);
        // Sends the first code request as soon as the screen opens, so the user doesn't have to
        // tap the button for the first SMS.
        tryTypeGetCode();
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void countDownResult(boolean finished, long millis) {
        // While counting, the button is disabled and shows the remaining value exactly as passed;
        // for example, millis 42 gives 重新获取(42). When the count finishes, the button is re-enabled
        // with its original label.
        if (!finished) {
            tvGetVerificationCode.setText("重新获取(" + millis + ")");
            tvGetVerificationCode.setEnabled(false);
        } else {
            tvGetVerificationCode.setEnabled(true);
            tvGetVerificationCode.setText("获取验证码");
        }
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void setPhoneNumber(String phoneNumber) {
        // A null or empty number is ignored and leaves both mPhoneNumber and the label unchanged;
        // otherwise the label shows the number masked by DesensitizationUtil.
        if (!StringUtils.isEmpty(phoneNumber)) {
            mPhoneNumber = phoneNumber;
            mTelTv.setText("接收验证码:" + DesensitizationUtil.desMobilePhoneNumber(mPhoneNumber));
        }
    }

    @Override
    public String getInputVerifyCode() {
        // Strips surrounding whitespace from the entered code, so a blank field yields an empty
        // string.
        return etVerificationCode.getText().toString().trim();
    }

    @OnClick({R2.id.tv_next, R2.id.tv_get_verification_code, R2.id.tvCannotReceiveVerifyCode})
    public void onViewClicked(View view) {
        // Dispatches by view id: next confirms the current flow, the code button requests a new
        // code, and the last id opens the help dialog.
        int id = view.getId();
        if (id == R.id.tv_next) {
            tryBindBankCardConfirm();
        } else if (id == R.id.tv_get_verification_code) {
            tryTypeGetCode();
        } else if (id == R.id.tvCannotReceiveVerifyCode) {
            new CannotReceiveVerifyCodeDialog(getHostActivity()).show();
        }
    }

    private void tryTypeGetCode() {
        // An unknown type falls to the empty default and requests nothing. Example: type 5 calls
        // payLeftPartGetCode, which casts mData to ThirdPartyPayLeftPartGetCodeBody.
        switch (mType) {
            case FIRST_BANK_CARD_VERIFY:
                bindBankCardGetCode();
                break;
            case PAYMENT_VERIFICATION:
                mallOrderPayGetCode();
                break;
            case PREPAID_PHONE_WALLET:
                rechargeGetCode();
                break;
            case PAYMENT_INSURANCE:
                insuranceGetCode();
                break;
            case PAY_FIRST_PART:
                payFirstPartGetCode();
                break;
            case PAY_LEFT_PART:
                payLeftPartGetCode();
                break;
            case PAY_ALL_LATER:
                payAllLaterGetCode();
                break;
            case PAY_ALL_ORDER:
                payAllOrderGetCode();
                break;
            case CARD_PAYMENT_VERIFICATION:
                bankCardPayOfOilCardGetCode();
                break;
            default:
        }
    }

    /**
     * Each GetCode helper casts mData to its flow's body class, so the body passed to start must
     * be of that class or the cast throws ClassCastException.
     */
    private void bindBankCardGetCode() {
        if (getPresenter() != null) {
            getPresenter().bindBankCardGetCode((SmsVerificationCodeBody) mData);
        }
    }

    private void mallOrderPayGetCode() {
        if (getPresenter() != null) {
            getPresenter().mallOrderPayGetCode((ThirdPartyPaymentPayOrderGetCodeBody) mData);
        }
    }

    /**
     * Uses the same body class as mallOrderPayGetCode but calls a different presenter method, so
     * types 1 and 9 differ only in the request sent.
     */
    private void bankCardPayOfOilCardGetCode() {
        if (getPresenter() != null) {
            getPresenter().bankCardPayOfOilCardGetCode((ThirdPartyPaymentPayOrderGetCodeBody) mData);
        }
    }

    private void rechargeGetCode() {
        if (getPresenter() != null) {
            getPresenter().rechargeGetCode((ThirdPartyPaymentChargeGetCodeBody) mData);
        }
    }

    private void insuranceGetCode() {
        if (getPresenter() != null) {
            getPresenter().insuranceGetCode((InsuranceBody) mData);
        }
    }

    private void payFirstPartGetCode() {
        if (getPresenter() != null) {
            getPresenter().payFirstPartGetCode((ThirdPartyPayFirstPartGetCodeBody) mData);
        }
    }

    private void payLeftPartGetCode() {
        if (getPresenter() != null) {
            getPresenter().payLeftPartGetCode((ThirdPartyPayLeftPartGetCodeBody) mData);
        }
    }

    private void payAllLaterGetCode() {
        if (getPresenter() != null) {
            getPresenter().payAllLaterGetCode((ThirdPartyPayLaterGetCodeBody) mData);
        }
    }

    private void payAllOrderGetCode() {
        if (getPresenter() != null) {
            getPresenter().payAllOrderGetCode((ThirdPartyPayAllOrderGetCodeBody) mData);
        }
    }


    private void tryBindBankCardConfirm() {
        // Mirrors tryTypeGetCode case for case, so a new type needs a branch in both switches.
        switch (mType) {
            case FIRST_BANK_CARD_VERIFY:
                confirmBindBankCard();
                break;
            case PAYMENT_VERIFICATION:
                confirmPay();
                break;
            case PREPAID_PHONE_WALLET:
                confirmCharge();
                break;
            case PAYMENT_INSURANCE:
                confirmInsurance();
                break;
            case PAY_FIRST_PART:
                confirmPayFirstPart();
                break;
            case PAY_LEFT_PART:
                confirmPayLeftPart();
                break;
            case PAY_ALL_LATER:
                confirmPayAllLater();
                break;
            case PAY_ALL_ORDER:
                confirmPayAllOrder();
                break;
            case CARD_PAYMENT_VERIFICATION:
                confirmCardPay();
                break;
            default:
        }
    }

    /**
     * Only confirmPay and confirmCardPay pass the body on; the other confirm helpers call the
     * presenter with no arguments.
     */
    private void confirmBindBankCard() {
        if (getPresenter() != null) {
            getPresenter().confirmBindBankCard();
        }
    }

    private void confirmPay() {
        if (getPresenter() != null) {
            getPresenter().confirmPay((ThirdPartyPaymentPayOrderGetCodeBody) mData);
        }
    }

    private void confirmCardPay() {
        if (getPresenter() != null) {
            getPresenter().confirmCardPay((ThirdPartyPaymentPayOrderGetCodeBody) mData);
        }
    }

    private void confirmCharge() {
        if (getPresenter() != null) {
            getPresenter().confirmCharge();
        }
    }

    private void confirmInsurance() {
        if (getPresenter() != null) {
            getPresenter().confirmInsurance();
        }
    }

    private void confirmPayFirstPart() {
        if (getPresenter() != null) {
            getPresenter().confirmPayFirstPart();
        }
    }

    private void confirmPayLeftPart() {
        if (getPresenter() != null) {
            getPresenter().confirmPayLeftPart();
        }
    }

    private void confirmPayAllLater() {
        if (getPresenter() != null) {
            getPresenter().confirmPayAllLater();
        }
    }

    private void confirmPayAllOrder() {
        if (getPresenter() != null) {
            getPresenter().confirmPayAllOrder();
        }
    }


    @Override
    public void getInsuranceGetCodeResult() {
    }

    @Override
    protected String getPageName() {
        return "支付中心验证手机号";
    }
}
