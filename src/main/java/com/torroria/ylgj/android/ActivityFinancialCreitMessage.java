/*
 * Collects a loan applicant's name, phone, address, card number and emergency contact, checks them
 * and posts them through the freight data source. On creation it reads productId from the
 * launching intent, shows a notice dialog and requests the stored user info, which fills in the
 * name and phone fields when the server returns them. A click on the commit view runs the checks
 * in a fixed order and calls saveMessage only once every field is filled and the checkbox is
 * ticked. A success state opens the result screen with type 4, and a "return_to_the_home_page"
 * event received through Apollo finishes this activity.
 */
package com.torroria.ylgj.android;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;

import cn.torroria.widget.toolbar.SimpleToolBar;

import com.lsxiao.apollo.core.annotations.Receive;
import com.torroria.app.ConfigUser;
import com.torroria.hzd.R;
import com.torroria.ylgj.model.Entry;
import com.torroria.ylgj.model.FinancialCreditUserMsgBody;
import com.torroria.ylgj.model.FinancialCreditUserMsgPayload;
import com.torroria.ylgj.model.SaveFinancialCreditMseeageBody;
import com.torroria.ylgj.utils.ToastUtil;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

public class ActivityFinancialCreitMessage extends BaseActivity implements View.OnClickListener {
    @BindView(cn.torroria.wallet.R.id.toolbar)
    SimpleToolBar mToolbar;
    @BindView(R.id.activity_financial_creit_message_commit)
    TextView btnCommit;
    @BindView(R.id.activity_financial_creit_message_commit_person_agree_msg)
    TextView agreeMsg;
    @BindView(R.id.activity_financial_creit_message_commit_checkbox)
    CheckBox checkBox;

    @BindView(R.id.activity_financial_creit_message_commit_emergency_contact_phone)
    EditText emergencyContactPhone;
    @BindView(R.id.activity_financial_creit_message_commit_relation)
    EditText etRelation;
    @BindView(R.id.activity_financial_creit_message_commit_emergency_contact_person)
    EditText emergencyContactPerson;
    @BindView(R.id.activity_financial_creit_message_commit_address)
    EditText etAddress;
    @BindView(R.id.activity_financial_creit_message_commit_phone)
    EditText etPhone;
    @BindView(R.id.activity_financial_creit_message_commit_idCard)
    EditText etIDcard;
    @BindView(R.id.activity_financial_creit_message_commit_username)
    EditText etUserName;
    /**
     * Defaults to 0 when the launching intent carries no "productId" extra, and that 0 is then
     * sent with the save request.
     */
    int productId;//产品ID
    /**
     * One request object is reused for every save attempt; saveMessage overwrites each of its
     * fields before sending, so values from an earlier attempt never leak into a later one.
     */
    SaveFinancialCreditMseeageBody body = new SaveFinancialCreditMseeageBody();
    /**
     * Request for the stored user info, filled with the user id and app type in getUserMsg.
     */
    FinancialCreditUserMsgBody bodys = new FinancialCreditUserMsgBody();
    /**
     * Replaced by the response in getUserMsg's onNext; until then it is an empty instance.
     */
    FinancialCreditUserMsgPayload financialCreditUserMsgPayloads = new FinancialCreditUserMsgPayload();

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_financial_creit_message);
        // Must follow setContentView, because initToolbar registers listeners on views from this
        // layout.
        afterCreate(savedInstanceState);
    }

    protected void afterCreate(Bundle saveInstanceState) {
        initToolbar();
        productId = getIntent().getIntExtra("productId", 0);
        getUserMsg();
    }

    private void initToolbar() {
        // Clicks here are wired by hand rather than by annotation, so onClick only sees these two
        // views.
        agreeMsg.setOnClickListener(this);
        btnCommit.setOnClickListener(this);
        SimpleToolBar.backMode(this, cn.torroria.wallet.R.id.toolbar, "金融贷款");
        //初始化弹窗，并展示
        FinancialCreitNoticeFragment.newInstance().show(getSupportFragmentManager(), FinancialCreitNoticeFragment.class.getSimpleName());
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.activity_financial_creit_message_commit:
                // The two phone checks return early. Only a length below 11 is rejected, so a
                // 10-character entry shows the "correct number" toast, while 11 or more characters
                // pass.
                String phone = etPhone.getText().toString();
                String emergencyPhone = emergencyContactPhone.getText().toString();
                if (TextUtils.isEmpty(phone)) {
                    ToastUtil.show("请输入您的手机号");
                    return;
                } else {
                    if (phone.length() < 11) {
                        ToastUtil.show("请输入正确的手机号");
                        return;
                    }
                }
                if (TextUtils.isEmpty(emergencyPhone)) {
                    ToastUtil.show("请输入紧急联系人电话");
                    return;
                } else {
                    if (emergencyPhone.length() < 11) {
                        ToastUtil.show("请输入正确的紧急联系人的手机号");
                        return;
                    }
                }
                // The remaining checks form one else-if chain, so only the first empty field is
                // reported, and saveMessage is reached only from the final branch when nothing
                // before it matched.
                if (TextUtils.isEmpty(etUserName.getText().toString())) {
                    ToastUtil.show("请输入公司名称或姓名");
                } else if (TextUtils.isEmpty(etIDcard.getText().toString())) {
                    ToastUtil.show("请输入银行卡号");
                } else if (TextUtils.isEmpty(etAddress.getText().toString())) {
                    ToastUtil.show("请输入您的详细地址");
                } else if (TextUtils.isEmpty(emergencyContactPerson.getText().toString())) {
                    ToastUtil.show("请输入紧急联系人姓名");
                } else if (TextUtils.isEmpty(etRelation.getText().toString())) {
                    ToastUtil.show("请输入与您的关系");
                } else if (!checkBox.isChecked()) {
                    // The terms checkbox is checked last, so a user with empty fields sees those
                    // messages before being asked to agree.
                    ToastUtil.show("请同意《用户个人信息使用条款》后在进行保存");
                } else {
                    saveMessage();
                }
                break;
            case R.id.activity_financial_creit_message_commit_person_agree_msg:
                startActivity(new Intent(getApplicationContext(), ActivityFinancialCreditPersonMsg.class));
                break;
        }
    }

    public void saveMessage() {
        // The user id comes from the current ConfigUser session and appType is fixed at 1,
        // matching the value getUserMsg sends.
        body.setUserId(ConfigUser.getInstance().getUserId());
        body.setUserName(etUserName.getText().toString());
        body.setTel(etPhone.getText().toString());
        body.setAddress(etAddress.getText().toString());
        body.setAppType(1);
        // The text of etIDcard is sent as the bank card number, which is also what its empty-check
        // toast asks for.
        body.setBankCardNumber(etIDcard.getText().toString());
        body.setSosPerson(emergencyContactPerson.getText().toString());
        body.setSosTel(emergencyContactPhone.getText().toString());
        body.setProductId(productId);
        body.setRelationship(etRelation.getText().toString());
        bind(getDataLayer().getFreightDataSource().saveFinancialCreditMseeage(body)).subscribe(new Observer<Entry>() {
            @Override
            public void onSubscribe(Disposable d) {
            }

            @Override
            public void onNext(Entry entry) {
                // State 0 means success. The server message is shown in both branches, and on
                // success the result screen opens with type 4 while this activity stays open until
                // the return event arrives.
                if (entry.getState() == 0) {
                    ToastUtil.show(entry.getMessage());
                    Intent intent = new Intent(getApplicationContext(), ActivityFinancialCreditResult.class);
                    intent.putExtra("type", 4);
                    startActivity(intent);
                } else {
                    ToastUtil.show(entry.getMessage());
                }
            }

            @Override
            public void onError(Throwable e) {
                // Any stream error shows the same fixed retry message; the throwable itself is not
                // shown.
                ToastUtil.show("保存失败，请稍后重试");
            }

            @Override
            public void onComplete() {
            }
        });
    }

    @NonNull
    @Override
    protected String getPageName() {
        return "金融贷款填写申请资料";
    }

    @Receive("return_to_the_home_page")
    public void closeActivity() {
        finish();
    }

    public void getUserMsg() {
        bodys.setUserId(ConfigUser.getInstance().getUserId());
        // appType 1 here must match the value saveMessage sends for the same user.
        bodys.setAppType(1);
        bind(getDataLayer().getFreightDataSource().getUserMessage(bodys)).subscribe(new Observer<FinancialCreditUserMsgPayload>() {
            @Override
            public void onSubscribe(Disposable d) {
            }

            @Override
            public void onNext(FinancialCreditUserMsgPayload financialCreditUserMsgPayloads) {
                // The parameter shadows the field, so the outer instance is named explicitly to
                // keep the response.
                ActivityFinancialCreitMessage.this.financialCreditUserMsgPayloads = financialCreditUserMsgPayloads;
                FinancialCreditUserMsgPayload.Data data = financialCreditUserMsgPayloads.getData();
                // With no data the form stays empty; otherwise only non-empty name and phone
                // values overwrite the fields, so an empty server value never blanks them.
                if (data == null) return;
                if (!TextUtils.isEmpty(data.getName())) {
                    etUserName.setText(financialCreditUserMsgPayloads.getData().getName());
                }
                if (!TextUtils.isEmpty(data.getTel())) {
                    etPhone.setText(financialCreditUserMsgPayloads.getData().getTel());
                }
            }

            // Errors are ignored, so a failed lookup just leaves the form for manual entry.
            @Override
            public void onError(Throwable e) {
            }

            @Override
            public void onComplete() {
            }
        });
    }
}
