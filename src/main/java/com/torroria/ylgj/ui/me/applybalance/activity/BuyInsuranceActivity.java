package com.torroria.ylgj.ui.me.applybalance.activity;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.torroria.ylgj.android.SafetyInsurance;

/**
 * The buy-insurance route's screen (/app/insurance/buy_insurance_path): cargo insurance for the
 * order whose id comes in "insuranceInfo".
 */
@Route(path = "/app/insurance/buy_insurance_path")
public class BuyInsuranceActivity extends SafetyInsurance {

    @Override
    protected String getOrderId() {
        return getIntent().getStringExtra("insuranceInfo");
    }
}
