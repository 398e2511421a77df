/*
 * Offers a choice between personal and company verification. Each option opens its own activity
 * and then closes this dialog, and the third option only closes it. When it is destroyed it emits
 * "close_start_attestation_dialog" through Apollo, and the closeWindows receiver dismisses the
 * dialog whenever that event is delivered to it.
 */
package com.torroria.ylgj.android;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lsxiao.apollo.core.Apollo;
import com.lsxiao.apollo.core.annotations.Receive;
import com.torroria.hzd.R;
import com.torroria.ylgj.android.base.BaseFullDialogFragment;

/**
 * 个人认证或企业认证
 */
public class SelectiveTypeDialogFragment extends BaseFullDialogFragment {
    @BindView(R.id.ll_personage)
    LinearLayout llPersonage;
    @BindView(R.id.ll_company)
    LinearLayout llCompany;
    @BindView(R.id.tv_good_bye)
    TextView tvGoodBye;


    @Override
    protected void afterCreate(Bundle savedInstanceState) {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_dialog_selective_type;
    }

    /**
     * startActivity comes before dismiss so the new activity is launched while this fragment is
     * still attached to its activity.
     */
    @OnClick({R.id.ll_personage, R.id.ll_company, R.id.tv_good_bye})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_personage:
                startActivity(new Intent(getActivity(), PersonalAuthActivity.class));
                dismiss();
                break;
            case R.id.ll_company:
                startActivity(new Intent(getActivity(), CompanyAutoAuthActivity.class));
                dismiss();
                break;
            case R.id.tv_good_bye:
                dismiss();
                break;
        }
    }


    @Override
    public void onDestroy() {
        // Emitted before super.onDestroy, so receivers listening for the event learn that the
        // dialog is going away.
        Apollo.emit("close_start_attestation_dialog");
        super.onDestroy();
    }

    @Receive("close_start_attestation_dialog")
    public void closeWindows() {
        dismiss();
    }
}
