/*
 * Shows a user's cardholder details in a full-screen dialog, prefilled from a server echo, and
 * submits them in one of three modes chosen by the whereFrom argument. afterCreate sets up the
 * toolbar, state layout and loading dialog, then initData reads the password and mode from the
 * arguments, requests the echo for the current user and fills the fields and visibilities. Tapping
 * finish runs etIsComplete, whose checks gate intentWhere, which routes to the first-card,
 * second-card or real-name replacement request. Each request reads the password argument again and
 * reports success through an Apollo event, with mDialog as the shared loading dialog.
 */
package com.torroria.ylgj.ui.me.mywallet;

import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.torroria.mall.library.ui.order.details.OrderStateSettings;
import cn.torroria.widget.toolbar.SimpleToolBar;

import com.afollestad.materialdialogs.MaterialDialog;
import com.lsxiao.apollo.core.Apollo;
import com.lsxiao.capa.CapaLayout;
import com.torroria.app.ConfigUser;
import com.torroria.hzd.R;
import com.torroria.ylgj.android.base.BaseFullDialogFragment;
import com.torroria.ylgj.model.BankCardBody;
import com.torroria.ylgj.model.BankCardInfo;
import com.torroria.ylgj.model.CardholderInformationEchoResult;
import com.torroria.ylgj.model.SubmitBidResult;
import com.torroria.ylgj.utils.ToastUtil;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

public class CardholderMessageDialogFragment extends BaseFullDialogFragment {
    /**
     * Mode values compared against the whereFrom argument; intentWhere picks a different request
     * for each of the three, while initData only tells first-card mode apart from the rest.
     */
    public static final  String FIRST_BANKCARD = "first_bank_card";
    public static final  String SECOND_BANKCARD = "second_bank_card";
    public static final  String CHANGE_NAME = "change_name";
    /**
     * Card number from the echo result, set only in first-card mode just before it is copied into
     * etCardNumber.
     */
    String                 cardNo;
    private MaterialDialog mDialog;
    /**
     * Wallet state copied from an echo result whose state is 0.
     */
    int                 walletSate;
    /**
     * Created last in afterCreate, so it is still null while the earlier setup steps and the first
     * echo request start.
     */
    AlertDialog.Builder builder;
    @BindView(cn.torroria.wallet.R.id.toolbar)
    SimpleToolBar       toolbar;
    @BindView(R.id.et_cardholder)
    EditText            etCardholder;
    @BindView(R.id.et_identification_card)
    EditText            etIdentificationCard;
    @BindView(R.id.et_card_number)
    EditText            etCardNumber;
    @BindView(R.id.tv_finish)
    TextView            tvFinish;
    @BindView(R.id.state_layout)
    CapaLayout          stateLayout;
    @BindView(R.id.img_change_name)
    ImageView           imgChangeName;
    @BindView(R.id.identityCard)
    TextView            identityCard;
    @BindView(R.id.tv_phone)
    TextView            tvPhone;
    @BindView(R.id.et_phone)
    EditText            etPhone;
    /**
     * 判断是第几张银行卡
     */
    String              whereFrom;
    /**
     * Guards the first-card name watcher so the notice dialog opens only on the first edit of the
     * holder name; nothing sets it back to true, so it stays false for the rest of the fragment's
     * life.
     */
    boolean isEdit = true;

    /**
     * Stores the password under "passWord" and the mode under "whereFrom"; initData, both card
     * submissions and the name replacement read them back from getArguments. An empty or null
     * password makes initData stop with a toast before any request.
     */
    public static CardholderMessageDialogFragment newInstance(String password, String fromWhereImg) {
        Bundle bundle = new Bundle();
        bundle.putString("passWord", password);
        bundle.putString("whereFrom", fromWhereImg);
        CardholderMessageDialogFragment dialogFragment = new CardholderMessageDialogFragment();
        dialogFragment.setArguments(bundle);
        return dialogFragment;
    }

    @Override
    protected String getPageName() {
        return "老版持卡人信息";
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_dialog_cardholder_information;
    }

    /**
     * Order matters: initDialog must run before initData because initData calls mDialog.show(),
     * and the state layout's retry click is wired before the first request can fail.
     */
    @Override
    public void afterCreate(Bundle savedInstanceState) {
        initToolbar();
        initStateLayout();
        initDialog();
        initData();
        initIdEditext();
        init();
    }

    private void initToolbar() {
        toolbar.backMode(this, "持卡人信息");
    }

    private void init() {
        builder = new AlertDialog.Builder(getActivity());
    }

    /**
     * Checks the ID number only when the field loses focus; fewer than 15 trimmed characters shows
     * a toast but does not block input or keep focus. etIsComplete repeats the same length check
     * at submit time.
     */
    private void initIdEditext() {
        etIdentificationCard.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (!hasFocus) {
                    if (etIdentificationCard.getText().toString().trim().length() < 15) {
                        ToastUtil.show("请您输入正确的身份证号!");
                        return;
                    }
                }
            }
        });
    }

    /**
     * Clicking the error view switches back to content and reruns initData, which rereads the
     * arguments and repeats the echo request.
     */
    private void initStateLayout() {
        stateLayout.getErrorView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                stateLayout.toContent();
                initData();
            }
        });
        stateLayout.toContent();
    }

    private void initDialog() {
        mDialog = OrderStateSettings.createLoadingDialog(getActivity());
    }

    /**
     * Reads the password and mode, labels the finish button "完成" for the first card and "下一步"
     * otherwise, then shows the loading dialog and fetches the echo. With an empty password it
     * returns after the toast, so no request is made and the loading dialog is never shown.
     */
    private void initData() {
        String password = getArguments().getString("passWord");
        whereFrom = getArguments().getString("whereFrom");
        if (TextUtils.isEmpty(password)) {
            ToastUtil.show("数据异常");
            return;
        }
        if (FIRST_BANKCARD.equals(whereFrom)) {
            tvFinish.setText("完成");
        } else {
            tvFinish.setText("下一步");
        }
        mDialog.show();
        // bind comes from the base class and wraps the echo observable before subscribing; the
        // loading dialog is closed in onError and onComplete rather than in onNext.
        bind(getDataLayer().getFreightDataSource()
                .getCardholderInformationEcho(ConfigUser.getInstance().getUserId()))
                .subscribe(new Observer<CardholderInformationEchoResult>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(CardholderInformationEchoResult result) {
                        int state = result.getState();
                        Log.d("cardholde", result.getCardNo() + "--" + result.getTel() + "***" + result.getName());
                        // Only state 0 is treated as success; any other state shows the server
                        // message and leaves the fields as they were.
                        if (0 == state) {
                            String getIdCard = result.getIdCard();
                            String getCustomerName = result.getName();
                            String tel = result.getTel();
                            // The literal string "null" is rejected along with empty values, so a
                            // name, card number or ID number of "null" is never written into its
                            // field.
                            if (!TextUtils.isEmpty(getCustomerName) && !"null".equals(getCustomerName)) {
                                etCardholder.setText(getCustomerName);
                            }
                            if (!TextUtils.isEmpty(tel)) {
                                etPhone.setText(tel);
                            }
                            // Only first-card mode copies the card number and, when a name came
                            // back, attaches the watcher that warns on editing the name. It is
                            // attached after setText above, so the prefill itself does not trigger
                            // it. Second-card mode instead makes the name field non-focusable;
                            // change-name mode does neither.
                            if (FIRST_BANKCARD.equals(whereFrom)) {
                                cardNo = result.getCardNo();
                                if (!TextUtils.isEmpty(cardNo) && !"null".equals(cardNo)) {
                                    etCardNumber.setText(cardNo);
                                }
                                if (!TextUtils.isEmpty(getCustomerName)){
                                    initEditextClick(getCustomerName);
                                }

                            } else if (SECOND_BANKCARD.equals(whereFrom)) {
                                etCardholder.setFocusable(false);
                            }
                            walletSate = result.getWalletState();
                            if (!TextUtils.isEmpty(getIdCard) && !"null".equals(getIdCard)) {
                                etIdentificationCard.setText(getIdCard);
                            }
                            // First-card mode shows the ID number row and hides the change-name
                            // icon; second-card and change-name modes do the opposite. The button
                            // label set here is the same one set before the request.
                            if (FIRST_BANKCARD.equals(whereFrom)) {
                                imgChangeName.setVisibility(View.GONE);
                                identityCard.setVisibility(View.VISIBLE);
                                etIdentificationCard.setVisibility(View.VISIBLE);
                                tvFinish.setText("完成");
                            } else {
                                imgChangeName.setVisibility(View.VISIBLE);
                                identityCard.setVisibility(View.GONE);
                                etIdentificationCard.setVisibility(View.GONE);
                                tvFinish.setText("下一步");
                            }
                        } else {
                            ToastUtil.show(result.getMessage());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        stateLayout.toError();
                        mDialog.dismiss();
                        ToastUtil.show("请检查您的网络");
                    }

                    @Override
                    public void onComplete() {
                        mDialog.dismiss();
                    }
                });

    }

    /**
     * Checks fields in screen order and stops at the first failure with a toast: name non-empty,
     * ID number at least 15 characters, card number non-empty, phone at least 11 characters.
     * Example: a phone of "1380013800" (10 characters) fails the last check, so intentWhere never
     * runs. Lengths are counted after trim, and only minimums are enforced.
     */
    private void etIsComplete() {
        String idCard = etIdentificationCard.getText().toString().trim();
        if (TextUtils.isEmpty(etCardholder.getText().toString().trim())) {
            ToastUtil.show("请您输入正确的持卡人姓名!");
            return;
        }
        if (TextUtils.isEmpty(idCard)) {
            ToastUtil.show("请您输入正确的身份证号!");
            return;
        }
        if (idCard.length() < 15) {
            ToastUtil.show("请您输入正确的身份证号!");
            return;
        }
        if (TextUtils.isEmpty(etCardNumber.getText().toString().trim())) {
            ToastUtil.show("请您输入正确的银行卡号!");
            return;
        }
        if (TextUtils.isEmpty(etPhone.getText().toString().trim())) {
            ToastUtil.show("请您输入正确的手机号!");
            return;
        }
        if (etPhone.getText().toString().trim().length() < 11) {
            ToastUtil.show("请您输入正确的手机号!");
            return;
        }
        intentWhere();
    }

    /**
     * Routes by the whereFrom argument; a null or unrecognised mode matches none of the three
     * branches, so finish does nothing after validation passes.
     */
    private void intentWhere() {
        if (FIRST_BANKCARD.equals(whereFrom)) {
            //添加第一张银行卡
            submitDate();
        } else if (SECOND_BANKCARD.equals(whereFrom)) {
            //添加第二张银行卡
            setSecondBankcard();
        } else if (CHANGE_NAME.equals(whereFrom)) {
            replaceTheRealNameAuthentication();
        }
    }

    /**
     * The generated view binding attaches a debounced click listener for both ids. The change-name
     * icon opens CardHolderMessageDialog with "card_holder_message_get", while finish runs
     * validation and then the mode's request.
     */
    @OnClick({R.id.img_change_name, R.id.tv_finish})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img_change_name:
                CardHolderMessageDialog.newInstance("card_holder_message_get")
                        .show(getFragmentManager(), null);
                break;
            case R.id.tv_finish:
                etIsComplete();
                break;
        }
    }

    /**
     * The watcher acts in beforeTextChanged, so it fires as the first change to the holder name
     * begins. It opens CardHolderMessageDialog with "card_holder_message_not" once, then clears
     * isEdit.
     */
    private void initEditextClick(String name) {
        etCardholder.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                if (isEdit){
                    CardHolderMessageDialog.newInstance("card_holder_message_not")
                            .show(getFragmentManager(), null);
                    isEdit =false;
                }
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    /**
     * 设置第一张银行卡
     */
    private void submitDate() {
        // Of the two bank-card submissions, only this one sends the name and ID number. The
        // password comes from the arguments. The fragment closes only when getCheckBankIdCard is
        // "1", after emitting "first_binding_bank_card".
        mDialog.show();
        // The password is read from the arguments again rather than kept in a field, so it matches
        // the one the echo request was made with.
        String password = getArguments().getString("passWord");
        String holderName = etCardholder.getText().toString().trim();
        String cardNumber = etCardNumber.getText().toString().trim();
        String idCard = etIdentificationCard.getText().toString().trim();
        String phone = etPhone.getText().toString().trim();
        BankCardBody body = new BankCardBody();
        body.setUserId(ConfigUser.getInstance().getUserId());
        body.setPassword(password);
        body.setUserName(holderName);
        body.setTel(phone);
        body.setBankNo(cardNumber);
        body.setIdCard(idCard);
        bind(getDataLayer().getFreightDataSource().setFirstBankPassword(body))
                .subscribe(new Observer<BankCardInfo>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(BankCardInfo info) {
                        mDialog.dismiss();
                        ToastUtil.show(info.getMessage());
                        // A state of "1", compared as a string, is the failure case: the server
                        // message toast is all the user sees and the dialog stays open for another
                        // try.
                        if ("1".equals(info.getState())) {
                            return;
                        }
                        if ("1".equals(info.getCheckBankIdCard())) {
                            Apollo.emit("first_binding_bank_card");
                            dismiss();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        mDialog.dismiss();
                        ToastUtil.show("请检查您的网络");
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * 设置第二张银行卡
     */
    private void setSecondBankcard() {
        // Sends only user id, password, phone and card number in the body. On success with
        // getCheckBankIdCard of "1" it emits "bank_card_add_clos" but does not call dismiss
        // itself, unlike the first-card path.
        mDialog.show();
        String password = getArguments().getString("passWord");
        etCardholder.getText().toString().trim();
        String getCardNumber = etCardNumber.getText().toString().trim();
        String telephone = etPhone.getText().toString().trim();
        BankCardBody body = new BankCardBody();
        body.setUserId(ConfigUser.getInstance().getUserId());
        body.setPassword(password);
        body.setTel(telephone);
        body.setBankNo(getCardNumber);
        bind(getDataLayer().getFreightDataSource().addBankCard(body))
                .subscribe(new Observer<BankCardInfo>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(BankCardInfo info) {
                        mDialog.dismiss();
                        ToastUtil.show(info.getMessage());
                        // Appending "" turns the state and check flag into strings before
                        // comparing with "1", whatever their declared type; a null becomes "null"
                        // and does not match.
                        if ("1".equals(info.getState() + "")) {
                            return;
                        }
                        if ("1".equals(info.getCheckBankIdCard() + "")) {
                            Log.d("BANK_CARD_ADD_CLOSE","到此");
                            Apollo.emit("bank_card_add_clos");
                        }

                    }

                    @Override
                    public void onError(Throwable e) {
                        mDialog.dismiss();
                        ToastUtil.show("请检查您的网络");
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * 替换实名认证
     */
    private void replaceTheRealNameAuthentication() {
        // Sends the same six fields as the first-card body to the real-name replacement request.
        BankCardBody body = new BankCardBody();
        body.setUserId(ConfigUser.getInstance().getUserId());
        body.setPassword(getArguments().getString("passWord"));
        body.setUserName(etCardholder.getText().toString().trim());
        body.setTel(etPhone.getText().toString().trim());
        body.setBankNo(etCardNumber.getText().toString().trim());
        body.setIdCard(etIdentificationCard.getText().toString().trim());
        bind(getDataLayer().getFreightDataSource().replaceTheRealName(body))
                .subscribe(new Observer<SubmitBidResult>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(SubmitBidResult result) {
                        // SubmitBidResult state 1 (an int) is the failure case and shows the
                        // server message; any other state emits "write_off_completion" and closes
                        // this dialog.
                        if (result.getState() == 1) {
                            ToastUtil.show(result.getMessage());
                        } else {
                            Apollo.emit("write_off_completion");
                            dismiss();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        mDialog.dismiss();
                        ToastUtil.show("请检查您的网络");
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }
}
