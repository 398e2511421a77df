/*
 * Buys the cargo insurance for the order whose id arrives in the intent extra "orderId". It shows
 * that id and links to the insurance notes page. The buy button sends a body that marks the order
 * as buying insurance. While the request runs, the button is disabled and a loading dialog is
 * shown. A state of 0 in the answer closes the screen with RESULT_OK, so the caller can refresh.
 */
package com.torroria.ylgj.android;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.scx.base.callback.SimpleNextObserver;
import com.torroria.common.contants.ConstantsWebUrl;
import com.torroria.hzd.R;
import com.torroria.ylgj.model.SubmitBidResult;
import com.torroria.ylgj.ui.CommWebViewActivity;

/**
 * 货物保险: buys the cargo insurance of one order (its id in "orderId") after the insurance notes;
 * the server files the policy and answers with the premium to pay.
 */
public class SafetyInsurance extends BaseActivity {

    /**
     * The buy button is kept as a field so that the request callbacks can re-enable it.
     */
    private TextView mBtnBuy;

    /** The order whose cargo is insured. */
    protected String getOrderId() {
        // The id is read from the intent on every call, so it is null when the extra was never
        // set.
        return getIntent().getStringExtra("orderId");
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_safety_insurance);
        cn.torroria.widget.toolbar.SimpleToolBar toolbar = findViewById(R.id.toolbar);
        toolbar.backMode(this, "货物保险");
        ((TextView) findViewById(R.id.tv_insurance_order)).setText("订单：" + (getOrderId() == null ? "" : getOrderId()));
        findViewById(R.id.tv_insurance_notice).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CommWebViewActivity.enter(SafetyInsurance.this, ConstantsWebUrl.INSURANCE_NORMAL_NEED_KNOW_AGREEMENT_URL);
            }
        });
        mBtnBuy = findViewById(R.id.btn_buy_insurance);
        mBtnBuy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                buy();
            }
        });
    }

    private void buy() {
        // Without an order id there is nothing to insure, so the request is never sent.
        if (TextUtils.isEmpty(getOrderId())) {
            Toast.makeText(this, "订单不存在", Toast.LENGTH_SHORT).show();
            return;
        }
        SafetyInsuranceBody body = new SafetyInsuranceBody();
        body.setId(getOrderId());
        // "1" asks to buy the insurance; the body's own note gives "0" as declining it.
        body.setIsPurchaseInsurance("1");
        // The button is disabled and the loading dialog is shown until one of the callbacks below
        // runs, which blocks repeat purchases.
        mBtnBuy.setEnabled(false);
        showLoadingDialog();
        bind(getDataLayer().getFreightDataSource().getSafetyInsurance(body))
                .subscribe(new SimpleNextObserver<SubmitBidResult>() {
                    @Override
                    public void onNext(SubmitBidResult result) {
                        hideLoadingDialog();
                        mBtnBuy.setEnabled(true);
                        Toast.makeText(SafetyInsurance.this, result.getMessage(), Toast.LENGTH_SHORT).show();
                        // Only state 0 counts as success; any other state keeps the screen open,
                        // and the server's message has already been shown.
                        if (result.getState() == 0) {
                            setResult(RESULT_OK);
                            finish();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Both the dialog and the button are restored on error too, so the screen
                        // does not stay blocked.
                        hideLoadingDialog();
                        mBtnBuy.setEnabled(true);
                        super.onError(e);
                    }
                });
    }

    /**
     * Buys ("1") or declines ("0") the cargo insurance of an order (id).
     */
    public static class SafetyInsuranceBody {
        /**
         * The order id, set from the intent extra.
         */
        private String id;
        /**
         * Holds the flag as a string, "1" to buy or "0" to decline.
         */
        private String isPurchaseInsurance;

        public void setId(String id) {
            this.id = id;
        }

        public void setIsPurchaseInsurance(String isPurchaseInsurance) {
            this.isPurchaseInsurance = isPurchaseInsurance;
        }
    }
}
