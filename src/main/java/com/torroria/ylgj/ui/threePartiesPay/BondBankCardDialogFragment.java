/*
 * Form for binding a new bank card. It collects the cardholder name, ID number, card number and
 * phone, and the bank is chosen from a list fetched from the server. After the root view posts,
 * the toolbar, the loading dialog, the bank-list request and the focus reset run in that order.
 * The loading dialog must exist before initBankNameList shows it. Tapping the bank label opens
 * BankAffiliationListDialogFragment with cpcnBankList, and the position it emits comes back to
 * selectBankCard, which marks that bean checked. Tapping finish validates the fields; tryPush then
 * reads the checked bean and opens the SMS verification dialog with a filled
 * SmsVerificationCodeBody. The dialog closes when the bind-success event arrives.
 */
package com.torroria.ylgj.ui.threePartiesPay;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.torroria.mall.library.ui.order.details.OrderStateSettings;
import cn.torroria.widget.toolbar.SimpleToolBar;

import com.afollestad.materialdialogs.MaterialDialog;
import com.lsxiao.apollo.core.annotations.Receive;
import com.torroria.app.ConfigUser;
import com.torroria.hzd.R;
import com.torroria.ylgj.android.base.BaseFullDialogFragment;
import com.torroria.ylgj.model.SmsVerificationCodeBody;
import com.torroria.ylgj.model.ThirdPartyPaymentBankCardListBody;
import com.torroria.ylgj.model.ThirdPartyPaymentBankCardListResult;
import com.torroria.ylgj.utils.ToastUtil;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;

/**
 * 已废弃
 *
 * 绑定银行卡
 */
@Deprecated
public class BondBankCardDialogFragment extends BaseFullDialogFragment {
    @BindView(cn.torroria.wallet.R.id.toolbar)
    SimpleToolBar toolbar;
    @BindView(R.id.et_cardholder)
    EditText etCardholder;
    @BindView(R.id.img_change_name)
    ImageView imgChangeName;
    @BindView(R.id.identityCard)
    TextView identityCard;
    @BindView(R.id.et_identification_card)
    EditText etIdentificationCard;
    @BindView(R.id.et_card_number)
    EditText etCardNumber;
    @BindView(R.id.tv_phone)
    TextView tvPhone;
    @BindView(R.id.et_phone)
    EditText etPhone;
    @BindView(R.id.tv_finish)
    TextView tvFinish;
    @BindView(R.id.tv_bank_name)
    TextView tvBankName;

    /**
     * Non-cancelable loading dialog, shown while the bank list loads and dismissed on error or
     * completion.
     */
    private MaterialDialog mDialog;
    /**
     * Null until a response with state 0 arrives. Each bean's check flag records which bank the
     * user chose, and at most one is set through selectBankCard.
     */
    private ArrayList<ThirdPartyPaymentBankCardListResult.CpcnBankListBean> cpcnBankList;

    @Override
    public int getLayoutId() {
        return R.layout.bond_bank_card_fragment;
    }

    @Override
    public void afterCreate(Bundle savedInstanceState) {
        getRootView().post(new Runnable() {
            @Override
            public void run() {
                BondBankCardDialogFragment.this.iniToolBar();
                // Must run before initBankNameList, which shows mDialog.
                BondBankCardDialogFragment.this.initDialog();
                BondBankCardDialogFragment.this.initBankNameList();
                BondBankCardDialogFragment.this.initEditText();
            }
        });
    }

    private void initEditText() {
        // Clears focus and selection on all four inputs so none starts out active.
        etIdentificationCard.clearFocus();
        etIdentificationCard.setSelected(false);
        etCardholder.clearFocus();
        etCardholder.setSelected(false);
        etCardNumber.clearFocus();
        etCardNumber.setSelected(false);
        etPhone.clearFocus();
        etPhone.setSelected(false);
    }

    private void initBankNameList() {
        // With no user id, the request is skipped and the user is sent to log in; cpcnBankList
        // stays null, so the bank label only shows a network message.
        String userId = ConfigUser.getInstance().getUserId();
        if (TextUtils.isEmpty(userId)) {
            ToastUtil.show("您还没有登录,请前往登录!");
            login();
        } else {
            mDialog.show();
            ThirdPartyPaymentBankCardListBody body = new ThirdPartyPaymentBankCardListBody();
            body.setUserId(userId);

            bind(getDataLayer().getFreightDataSource().getThirdPartyPaymentBankCardList(body))
                    .subscribe(new Observer<ThirdPartyPaymentBankCardListResult>() {
                        @Override
                        public void onSubscribe(Disposable d) {

                        }

                        @Override
                        public void onNext(ThirdPartyPaymentBankCardListResult thirdPartyPaymentBankCardListResult) {
                            // State 0 counts as success; any other state shows the server's
                            // message and leaves cpcnBankList unchanged.
                            if (thirdPartyPaymentBankCardListResult.getState() == 0) {
                                cpcnBankList = thirdPartyPaymentBankCardListResult.getCpcnBankList();
                                // An empty list is still stored, so a later tap on the bank label
                                // shows the network message instead of opening the chooser.
                                if (cpcnBankList == null || cpcnBankList.size() == 0) {
                                    ToastUtil.show("请检查您的网络!");
                                } else {
                                    //重置选择(全部为未选)
                                    for (ThirdPartyPaymentBankCardListResult.CpcnBankListBean bankListBean : cpcnBankList) {
                                        // Clears every check flag so no bank starts out chosen.
                                        bankListBean.setCheck(false);
                                    }
                                }
                            } else {
                                ToastUtil.show(thirdPartyPaymentBankCardListResult.getMessage());
                            }
                        }

                        @Override
                        public void onError(Throwable e) {
                            ToastUtil.show("请检查您的网络!");
                            // onError and onComplete never both arrive, so each one dismisses the
                            // loading dialog.
                            mDialog.dismiss();
                        }

                        @Override
                        public void onComplete() {
                            mDialog.dismiss();
                        }
                    });
        }
    }

    private void iniToolBar() {
        toolbar.backMode(this, "绑定银行卡");
    }

    private void initDialog() {
        mDialog = OrderStateSettings.createLoadingDialog(getActivity());
        mDialog.setCancelable(false);
    }

    /**
     * Checks the name, ID number, card number and phone in that order, then login. Only the first
     * failing check shows a message. For example, with a name filled in but a blank ID, only the
     * ID prompt appears. tryPush runs only when all the checks pass.
     */
    private void isEmpty() {
        if (TextUtils.isEmpty(etCardholder.getText().toString().trim())) {
            ToastUtil.show("请输入持卡人姓名");
        } else if (TextUtils.isEmpty(etIdentificationCard.getText().toString().trim())) {
            ToastUtil.show("请输入身份证号");
        } else if (TextUtils.isEmpty(etCardNumber.getText().toString().trim())) {
            ToastUtil.show("请输入银行卡号");
        } else if (TextUtils.isEmpty(etPhone.getText().toString().trim())) {
            ToastUtil.show("请输入电话号码");
        } else if (TextUtils.isEmpty(ConfigUser.getInstance().getUserId())) {
            ToastUtil.show("您还没有登录,请前往登录!");
            login();
        } else {
            tryPush();
        }
    }

    private void tryPush() {
        // Uses the first checked bean. A blank bank id or bank name stops with a data-error
        // message.
        if (cpcnBankList != null && cpcnBankList.size() != 0) {
            for (ThirdPartyPaymentBankCardListResult.CpcnBankListBean bankListBean : cpcnBankList) {
                if (bankListBean.isCheck()) {
                    if (TextUtils.isEmpty(bankListBean.getBankId())) {
                        ToastUtil.show("数据异常,请联系我们!");
                        return;
                    }
                    if (TextUtils.isEmpty(bankListBean.getBankName())) {
                        ToastUtil.show("数据异常,请联系我们!");
                        return;
                    }

                    SmsVerificationCodeBody smsVerificationCodeBody = new SmsVerificationCodeBody();
                    // Each text field is trimmed here, as it was in the blank checks.
                    smsVerificationCodeBody.setAccountName(etCardholder.getText().toString().trim());
                    smsVerificationCodeBody.setUserId(ConfigUser.getInstance().getUserId());
                    smsVerificationCodeBody.setAccountNumber(etCardNumber.getText().toString().trim());

                    smsVerificationCodeBody.setBankId(bankListBean.getBankId());
                    smsVerificationCodeBody.setBankName(bankListBean.getBankName());

                    smsVerificationCodeBody.setIdentificationNumber(etIdentificationCard.getText().toString().trim());

                    smsVerificationCodeBody.setPhoneNumber(etPhone.getText().toString().trim());

                    // The app type, card type and identification type are fixed values that do not
                    // come from the form.
                    smsVerificationCodeBody.setAppType(1);
                    smsVerificationCodeBody.setCardType("10");

                    smsVerificationCodeBody.setIdentificationType("0");

                    // Hands the body and the phone to the SMS code dialog, then returns so the
                    // bank prompt below is skipped.
                    PayInputVerificationCodeDialogFragment.newInstance(0, smsVerificationCodeBody, etPhone.getText().toString().trim()).show(getChildFragmentManager(), null);
                    return;
                }
            }
        }
        // Reached when the list is null or empty, or when no bean is checked.
        ToastUtil.show("请选择所属银行");
    }

    @OnClick({R.id.tv_finish, R.id.tv_bank_name})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_finish:
                isEmpty();
                break;
            // Opens the chooser only after a non-empty list has loaded; otherwise it shows a
            // network message.
            case R.id.tv_bank_name:
                //选择所属银行
                if (cpcnBankList == null || cpcnBankList.size() == 0) {
                    ToastUtil.show("请检查您网络!");
                } else {
                    BankAffiliationListDialogFragment.newInstance(cpcnBankList).show(getChildFragmentManager(), null);
                }
                break;
            default:
        }
    }

    /**
     * 选择所属银行
     * @param bankPosition 所选银行在列表中的位置
     */
    @Receive("third_party_payment_bank_affiliation")
    public void selectBankCard(int bankPosition) {
        // Clears all flags, then checks the bean at the emitted position and shows its name. For
        // example, position 2 leaves beans 0, 1 and 3 unchecked, checks bean 2 and shows bean 2's
        // name on the label. The index is valid because the chooser received this same list.
        if (cpcnBankList != null && cpcnBankList.size() != 0) {
            //重置(全部为未选)
            for (ThirdPartyPaymentBankCardListResult.CpcnBankListBean bankListBean : cpcnBankList) {
                bankListBean.setCheck(false);
            }
            //选择所属银行
            cpcnBankList.get(bankPosition).setCheck(true);
            String bankName = cpcnBankList.get(bankPosition).getBankName();
            tvBankName.setText(bankName);
        }
    }

    /**
     * 绑定银行卡成功之后关闭当前绑定银行卡
     */
    @Receive("third_party_payment_bind_bank_card_succeed")
    public void bindBankCardSucceed() {
        // Closes the form once the SMS verification flow announces a successful binding.
        dismiss();
    }
}
