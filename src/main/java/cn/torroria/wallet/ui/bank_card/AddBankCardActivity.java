/*
 * Screen where a user binds a bank card by entering a name, card number, phone number and SMS
 * code, plus an ID number for one user type. initView reads the launch flag and uses the stored
 * user's type to decide whether the ID row shows. It also pre-fills the name for type 1 and
 * installs the presenter. Tapping next runs validateBankInfo, which checks fields in a fixed order
 * and stops with a toast at the first gap before asking the presenter to verify the card. The
 * screen closes after a successful result or when a BankCardEvent arrives on the event bus.
 */
package cn.torroria.wallet.ui.bank_card;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.torroria.constants.event.BaseEvent;
import cn.torroria.route.path.wallet.event.BankCardEvent;
import cn.torroria.wallet.R;
import cn.torroria.wallet.R2;
import cn.torroria.wallet.model.bank_card.BindBankCardZhongJinModel;
import cn.torroria.wallet.model.bank_card.ValidateBankInfoResult;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.hjq.toast.ToastUtils;
import com.scx.base.router.SRouter;
import com.torroria.common.config.ConfigModuleCommon;
import com.torroria.common.router.WebViewRouterPath;
import com.torroria.common.ui.toolbar.BaseToolbarActivity;
import com.torroria.common.widget.BankCardFormatEdit;

import java.util.List;

/**
 * 添加银行卡
 */
@Route(path = "/wallet/bank_card/add_bank_card_path")
public class AddBankCardActivity extends BaseToolbarActivity<BindBankCardZhongJinContract.P> implements BindBankCardZhongJinContract.V {
    /**
     * ARouter fills this from the "reset" route parameter, and getData reads the same key again
     * from the intent.
     */
    @Autowired(name = "reset")
    boolean isReset;
    @BindView(R2.id.et_veriCode)
    EditText    etVeriCode;
    @BindView(R2.id.tv_get_veriCode)
    TextView    tvTimer;
    @BindView(R2.id.et_user_name)
    EditText mUserNameEt;
    @BindView(R2.id.et_car_no)
    BankCardFormatEdit mCarNoEt;
    @BindView(R2.id.et_tel)
    EditText    mTelEt;
    @BindView(R2.id.cb)
    CheckBox cb;
    @BindView(R2.id.et_id_no)
    EditText etIdNo;
    @BindView(R2.id.ll_id_card)
    LinearLayout llIdCard;
    @BindView(R2.id.ll_id_card_divider)
    View         llIdCardDivider;
    /**
     * mUserNameStr, mBankNoStr and mTel are refreshed from the inputs on every validateBankInfo
     * call.
     */
    private String mUserNameStr = "";
    private String mBankNoStr   = "";
    private String mTel         = "";
    /**
     * Holds the stored user type as text, defaulting to "1" until initView runs. "0" shows the
     * ID-card row, and the value is sent with the verification request.
     */
    private String userType = "1";

    /**
     * A null context returns without starting anything. NEW_TASK lets callers that are not
     * activities launch the screen.
     */
    public static void start(Context context, boolean reset) {
        if (context == null) {
            return;
        }
        context.startActivity(new Intent(context, AddBankCardActivity.class)
                .putExtra("reset", reset)
                .setFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
    }

    @Override
    protected int setLayoutResId() {
        return R.layout.w_activity_add_bank_card;
    }

    @Override
    protected void initToolbar() {
        super.initToolbar();
        toolbar.setTitle("添加银行卡");
        toolbar.addLeftBackImageButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    protected void initView() {
        getData();
        // The type is turned into a string so the check below and the request body use the same
        // form.
        userType = ConfigModuleCommon.getSUser().getUserType() + "";
        if ("0".equals(userType)) {
            llIdCard.setVisibility(View.VISIBLE);
            llIdCardDivider.setVisibility(View.VISIBLE);
        } else {
            llIdCard.setVisibility(View.GONE);
            llIdCardDivider.setVisibility(View.GONE);
        }
        // The presenter is created after the view state is set, and the button handlers reach it
        // through getPresenter/getP.
        setPresenter(new BindBankCardZhongJinPresenter(this));
        // Only type 1 users get their stored name copied into the name field.
        if (ConfigModuleCommon.getSUser().getUserType() == 1) {
            mUserNameEt.setText(ConfigModuleCommon.getSUser().getUserName());
        }
    }


    /**
     * 获取启动时传递过来的参数
     */
    private void getData() {
        // Replaces the injected value with the intent extra, which is false when absent.
        isReset = getIntent().getBooleanExtra("reset", false);
    }

    /**
     * 校验绑卡信息
     */
    private void validateBankInfo() {
        mUserNameStr = mUserNameEt.getText() + "";
        // Every space is removed from the card number, so "6222 0200 1234" becomes "622202001234".
        mBankNoStr = mCarNoEt.getText().toString().trim().replace(" ", "");
        mTel = mTelEt.getText() + "";
        // The ID number is only checked here and is not passed to verificationBankCard. It is
        // exposed separately through getIdCardText.
        String idCardNo = etIdNo.getText() + "";
        // Fields are not trimmed, so input made only of spaces passes these emptiness checks.
        if (mUserNameStr.isEmpty()) {
            ToastUtils.show("请输入姓名");
            return;
        }
        if (mBankNoStr.isEmpty()) {
            ToastUtils.show("请输入银行卡号");
            return;
        }
        if (mTel.isEmpty()) {
            ToastUtils.show("请输入电话号码");
            return;
        }
        if (!cb.isChecked()) {
            ToastUtils.show("请同意用户协议");
            return;
        }
        // The ID number is required only while its row is visible, that is, when userType is "0".
        if (llIdCard.getVisibility() == View.VISIBLE && idCardNo.isEmpty()) {
            ToastUtils.show("请输入身份证号码");
            return;
        }

        if(TextUtils.isEmpty(etVeriCode.getText().toString())){
            ToastUtils.show("请输入验证码");
            return;
        }
        // The phone number is sent untrimmed and is not length-checked here, unlike the SMS-code
        // request path.
        getPresenter().verificationBankCard(mUserNameStr, mTel, mBankNoStr,etVeriCode.getText().toString(),userType);
    }


    @OnClick({R2.id.tv_next, R2.id.agreement, R2.id.tv_get_veriCode})
    public void onViewClicked(View view) {
        if (view.getId() == R.id.tv_next) {
            validateBankInfo();
        } else if (view.getId() == R.id.agreement) {
            SRouter.nav(new WebViewRouterPath("用户协议",
                    "https://docs.example/agreement/user-protocol.html", null));
        } else if (view.getId() == R.id.tv_get_veriCode) {
            // A code is requested only when the trimmed phone number has exactly 11 characters. A
            // 10-digit entry such as "1380013800" gets the same toast as an empty field.
            if(TextUtils.isEmpty(mTelEt.getText().toString())||mTelEt.getText().toString().trim().length()!=11){
                ToastUtils.show("请输入电话号码");
                return;
            }
            // The countdown TextView is handed to the presenter together with the trimmed number.
            getP().getVeriCode(this, mTelEt.getText().toString().trim(), tvTimer);
        }
    }

    @Override
    public void showBankListDialog(List<BindBankCardZhongJinModel.CpcnBankListBean> result) {

    }

    @Override
    public void verificationBankCardResult(boolean result, ValidateBankInfoResult model) {
        // On false the screen stays open so the user can correct the input, and the model argument
        // is not used.
        if (result) {
            ToastUtils.show("绑卡成功");
            finish();
        }
    }

    @Override
    public String getIdCardText() {
        return etIdNo.getText() + "";
    }

    @Override
    public boolean useEventBus() {
        return true;
    }

    @Override
    public void subscribeEvent(BaseEvent event) {
        super.subscribeEvent(event);
        // Any BankCardEvent closes this screen, whatever its payload.
        if (event instanceof BankCardEvent) {
            finish();
        }

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // ButterKnife.bind creates AddBankCardActivity_ViewBinding, which fills the @BindView
        // fields and wires onViewClicked.
        ButterKnife.bind(this);
    }

    @Override
    protected String getPageName() {
        return "新版添加银行卡";
    }
}
