/*
 * Shows the personal-information terms page with a back toolbar. Tapping the phone text opens the
 * dialer with a fixed number.
 */
package com.torroria.ylgj.android;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import cn.torroria.wallet.R;
import cn.torroria.widget.toolbar.SimpleToolBar;

import com.blankj.utilcode.util.PhoneUtils;

public class ActivityFinancialCreditPersonMsg extends BaseActivity {
    @BindView(R.id.toolbar)
    SimpleToolBar mToolbar;
    @BindView(com.torroria.hzd.R.id.activity_financial_credit_person_msg_phone)
    TextView tvPhone;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(com.torroria.hzd.R.layout.activity_financial_credit_person_msg);
        afterCreate(savedInstanceState);
    }

    protected void afterCreate(Bundle savedInstanceState) {
        initToolbar();
        // Set up after setContentView, once the bound tvPhone exists.
        tvPhone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Opens the dialer with the number filled in; it does not place the call.
                PhoneUtils.dial("4000000000");
            }
        });
    }

    private void initToolbar() {
        SimpleToolBar.backMode(this, R.id.toolbar, "个人信息使用条款");
    }

    @Override
    @NonNull
    protected String getPageName() {
        return "个人信息使用条款";
    }
}
