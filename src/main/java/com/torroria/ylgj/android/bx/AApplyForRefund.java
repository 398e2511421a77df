/*
 * Shows the refund application result screen: it inflates its layout and adds a back-mode toolbar
 * titled for the refund request, and it keeps no state and reads no extras.
 */
package com.torroria.ylgj.android.bx;

import android.os.Bundle;
import android.support.annotation.NonNull;

import cn.torroria.widget.toolbar.SimpleToolBar;

import com.torroria.hzd.R;
import com.torroria.ylgj.android.BaseActivity;

public class AApplyForRefund extends BaseActivity{

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_applyforrefund);
        initActionBar();
    }


    private void initActionBar() {
        SimpleToolBar.backMode(this, cn.torroria.wallet.R.id.toolbar, "申请退款");
    }

    @NonNull
    @Override
    protected String getPageName() {
        return "申请退款结果";
    }


}
