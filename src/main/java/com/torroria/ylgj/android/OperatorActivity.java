/*
 * Entry screen for operator features, with two panels: one opens ManageOpreatorActivity, and the
 * other opens MyoperatorActivity, which shows the shipper this user operates for. The views and
 * the click handler are bound by OperatorActivity_ViewBinding.
 */
package com.torroria.ylgj.android;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.OnClick;

import cn.torroria.widget.toolbar.SimpleToolBar;

import com.torroria.hzd.R;

///操作员界面
public class OperatorActivity extends com.torroria.ylgj.android.base.BaseActivity {


    @BindView(cn.torroria.wallet.R.id.toolbar)
    SimpleToolBar toolbar;
    @BindView(R.id.manage_panel)
    LinearLayout managePanel;
    @BindView(R.id.opreater_panel)
    LinearLayout opreaterPanel;

    @Override
    protected int getLayoutId() {
        return R.layout.act_opreator;
    }

    @Override
    protected void afterCreate(Bundle savedInstanceState) {
        // backMode is reached through the injected toolbar field, so it must run after binding,
        // which is why it is in afterCreate.
        toolbar.backMode(this, "操作员");
    }

    /**
     * Both panels share this one handler, which chooses the target screen by view id.
     */
    @OnClick({R.id.manage_panel, R.id.opreater_panel})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.manage_panel:
                startActivity(new Intent(this,ManageOpreatorActivity.class));
                break;
            case R.id.opreater_panel:
                startActivity(new Intent(this,MyoperatorActivity.class));
                break;
        }
    }
}
