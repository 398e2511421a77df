/*
 * Edits the current user's invoice details in ten text fields. load fills them from the server
 * once on creation. save reads them back, trimmed, into a request together with fixed app and tax
 * type values. Only a successful save sets RESULT_SAVED and finishes; a failed one shows the
 * server's message and keeps the screen open for another try. Load and save each cover their
 * request with the loading dialog and hide it on both the answer path and the error path.
 */
package com.torroria.ylgj.android;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import com.scx.base.callback.SimpleNextObserver;
import com.torroria.common.config.ConfigModuleCommon;
import com.torroria.common.model.invoce.InvoceInfoResult;
import com.torroria.common.model.invoce.SaveInvoInfoReq;
import com.torroria.hzd.R;
import com.torroria.ylgj.model.ApiResponResult;

import cn.torroria.widget.toolbar.SimpleToolBar;

/**
 * 发票信息 of the old publish forms: the company's invoice details and where invoices are posted,
 * loaded from the server and saved back; a save closes the screen with result code 1, which keeps
 * the form's invoice request (any other way back drops it).
 */
public class InvoiceManagementActivity extends BaseActivity {

    /** The result code that tells the publish form the invoice details are in place. */
    public static final int RESULT_SAVED = 1;

    /**
     * The first six fields hold the company's invoice details and the last four the recipient and
     * address for posted invoices. load and save each touch all ten, so a new field needs a line
     * in both.
     */
    private EditText mEtCompanyName;
    private EditText mEtCreditCode;
    private EditText mEtCompanyAddress;
    private EditText mEtCompanyTel;
    private EditText mEtAccountBank;
    private EditText mEtAccountNum;
    private EditText mEtConsignee;
    private EditText mEtConsigneePhone;
    private EditText mEtConsigneeCity;
    private EditText mEtConsigneeAddress;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_invoice_management);
        SimpleToolBar toolbar = findViewById(R.id.toolbar);
        toolbar.backMode(this, "发票信息");
        mEtCompanyName = findViewById(R.id.et_invoice_company_name);
        mEtCreditCode = findViewById(R.id.et_invoice_credit_code);
        mEtCompanyAddress = findViewById(R.id.et_invoice_company_address);
        mEtCompanyTel = findViewById(R.id.et_invoice_company_tel);
        mEtAccountBank = findViewById(R.id.et_invoice_account_bank);
        mEtAccountNum = findViewById(R.id.et_invoice_account_num);
        mEtConsignee = findViewById(R.id.et_invoice_consignee);
        mEtConsigneePhone = findViewById(R.id.et_invoice_consignee_phone);
        mEtConsigneeCity = findViewById(R.id.et_invoice_consignee_city);
        mEtConsigneeAddress = findViewById(R.id.et_invoice_consignee_address);
        findViewById(R.id.btn_invoice_save).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                save();
            }
        });
        load();
    }

    private void load() {
        showLoadingDialog();
        bind(getDataLayer().getFreightDataSource().getInvoceInfoResult(ConfigModuleCommon.getSUser().getUserId()))
                .subscribe(new SimpleNextObserver<InvoceInfoResult>() {
                    @Override
                    public void onNext(InvoceInfoResult result) {
                        hideLoadingDialog();
                        // A null result, a failed answer or missing data leaves every field blank
                        // without a message, so the user starts from an empty form.
                        if (result == null || !result.isSuccess() || result.getData() == null) {
                            return;
                        }
                        mEtCompanyName.setText(result.getData().getCompanyName());
                        mEtCreditCode.setText(result.getData().getCreditCode());
                        mEtCompanyAddress.setText(result.getData().getCompanyAddress());
                        mEtCompanyTel.setText(result.getData().getCompanyTel());
                        mEtAccountBank.setText(result.getData().getAccountBank());
                        mEtAccountNum.setText(result.getData().getAccountNum());
                        mEtConsignee.setText(result.getData().getConsignee());
                        mEtConsigneePhone.setText(result.getData().getConsigneePhone());
                        mEtConsigneeCity.setText(result.getData().getConsigneeCity());
                        mEtConsigneeAddress.setText(result.getData().getConsigneeAddress());
                    }

                    @Override
                    public void onError(Throwable e) {
                        hideLoadingDialog();
                        super.onError(e);
                    }
                });
    }

    /**
     * Trims surrounding spaces, so a field holding only spaces counts as empty in the checks and
     * is saved as an empty string.
     */
    private static String text(EditText et) {
        return et.getText().toString().trim();
    }

    private void save() {
        // Only company name and tax code are required; every other field may go out empty.
        if (TextUtils.isEmpty(text(mEtCompanyName)) || TextUtils.isEmpty(text(mEtCreditCode))) {
            Toast.makeText(this, "请填写公司名称和税号", Toast.LENGTH_SHORT).show();
            return;
        }
        SaveInvoInfoReq req = new SaveInvoInfoReq();
        // App type and tax type are sent as the fixed string "1" on every save, and the form has
        // no field for either.
        req.setAppType("1");
        req.setUserId(ConfigModuleCommon.getSUser().getUserId());
        req.setCompanyName(text(mEtCompanyName));
        req.setCreditCode(text(mEtCreditCode));
        req.setCompanyAddress(text(mEtCompanyAddress));
        req.setCompanyTel(text(mEtCompanyTel));
        req.setAccountBank(text(mEtAccountBank));
        req.setAccountNum(text(mEtAccountNum));
        req.setConsignee(text(mEtConsignee));
        req.setConsigneePhone(text(mEtConsigneePhone));
        req.setConsigneeCity(text(mEtConsigneeCity));
        req.setConsigneeAddress(text(mEtConsigneeAddress));
        req.setTaxType("1");
        // The loading dialog appears only after validation passes, so a rejected form never shows
        // it.
        showLoadingDialog();
        bind(getDataLayer().getFreightDataSource().saveInvoceInfo(req))
                .subscribe(new SimpleNextObserver<ApiResponResult>() {
                    @Override
                    public void onNext(ApiResponResult result) {
                        hideLoadingDialog();
                        // The server message is shown whether or not the save worked.
                        Toast.makeText(InvoiceManagementActivity.this, result.getMessage(), Toast.LENGTH_SHORT).show();
                        if (result.isSuccess()) {
                            // RESULT_SAVED is 1, the same value as Activity.RESULT_FIRST_USER, so
                            // a caller testing for RESULT_OK (-1) will not see it. Leaving by back
                            // gives the default RESULT_CANCELED (0).
                            setResult(RESULT_SAVED);
                            finish();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        hideLoadingDialog();
                        super.onError(e);
                    }
                });
    }
}
