/*
 * Full-screen dialog that offers a registration path: the driver row opens company authentication,
 * the copilot row opens personal authentication, and the experience text only closes the dialog.
 * The view fields are filled by RegisterGuideDialogFragment_ViewBinding, which also routes the
 * three clicks to onViewClicked. The dialog also closes itself when a COMPANY_DATA_COMPLETE event
 * is received.
 */
package com.torroria.ylgj.ui.me;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.torroria.widget.toolbar.SimpleToolBar;

import com.lsxiao.apollo.core.annotations.Receive;
import com.torroria.hzd.R;
import com.torroria.ylgj.android.CompanyAutoAuthActivity;
import com.torroria.ylgj.android.PersonalAuthActivity;
import com.torroria.ylgj.android.base.BaseFullDialogFragment;

public class RegisterGuideDialogFragment extends BaseFullDialogFragment {


    @BindView(cn.torroria.wallet.R.id.toolbar)
    SimpleToolBar toolbar;
    @BindView(R.id.ll_driver)
    LinearLayout llDriver;
    @BindView(R.id.ll_copilot)
    LinearLayout llCopilot;
    @BindView(R.id.tv_experience)
    TextView tvExperience;


    @Override
    public void afterCreate(Bundle savedInstanceState) {
        initToolbar();
    }

    private void initToolbar() {
        // Gives the toolbar this fragment for its back mode and sets the title to the
        // registration-guide text.
        toolbar.backMode(this, "注册向导");
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_fagment_register_guide;
    }


    @OnClick({R.id.ll_driver, R.id.ll_copilot, R.id.tv_experience})
    public void onViewClicked(View view) {
        // Each branch that starts an activity then dismisses, so the guide does not stay open
        // under the new screen; an id outside the three cases does nothing.
        switch (view.getId()) {
            case R.id.ll_driver:
                startActivity(new Intent(getActivity(), CompanyAutoAuthActivity.class));
                this.dismiss();
                break;
            case R.id.ll_copilot:
                startActivity(new Intent(getActivity(), PersonalAuthActivity.class));
                this.dismiss();
                break;
            case R.id.tv_experience:
                this.dismiss();
                break;
        }
    }
    // 注册回调
    @Receive("COMPANY_DATA_COMPLETE")
    public void authentication() {
        // Closes the guide once company data is reported complete.
        this.dismiss();
    }
}
