/*
 * Full-screen prompt shown to users whose certification has not passed. The user can keep browsing
 * or start certification. The start path checks for a logged-in user id, then routes by the
 * userType argument to company certification, personal certification, or a type picker. It closes
 * when the matching Apollo event arrives, and it posts its own close event on destroy.
 */
package com.torroria.ylgj.android.advert;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.lsxiao.apollo.core.Apollo;
import com.lsxiao.apollo.core.annotations.Receive;
import com.torroria.app.ConfigUser;
import com.torroria.hzd.R;
import com.torroria.ylgj.android.CompanyAutoAuthActivity;
import com.torroria.ylgj.android.PersonalAuthActivity;
import com.torroria.ylgj.android.SelectiveTypeDialogFragment;
import com.torroria.ylgj.android.base.BaseFullDialogFragment;

public class CertificationNotPassedDialog extends BaseFullDialogFragment {
    /**
     * These fields are set and later cleared by the matching view-binding class.
     */
    @BindView(R.id.bt_continue_to_browse)
    Button btContinueToBrowse;
    @BindView(R.id.bt_go_to_certification)
    Button btGoToCertification;
    @BindView(R.id.ll_blank_space)
    LinearLayout llBlankSpace;

    @OnClick({R.id.bt_continue_to_browse, R.id.bt_go_to_certification, R.id.ll_blank_space})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.bt_continue_to_browse:
                dismiss();
                break;
            case R.id.bt_go_to_certification:
                personageInformation();
                break;
            case R.id.ll_blank_space:
                dismiss();
                break;
        }
    }

    /**
     * The starting screen depends on login state first and on the stored user type second.
     */
    private void personageInformation() {
        String userId = ConfigUser.getInstance().getUserId();
        // With no user id, the login flow runs instead of certification.
        if (TextUtils.isEmpty(userId)) {
            login();
        } else {
            // Reads the argument set in newInstance, so the dialog must be created through that
            // factory or this call fails on missing arguments.
            String userType = getArguments().getString("userType");
            if ("0".equals(userType)) {// 0 企业
                Intent intent = new Intent(getActivity(), CompanyAutoAuthActivity.class);
                startActivity(intent);
            } else if ("1".equals(userType)) {   // 1 个人
                Intent intent = new Intent(getActivity(), PersonalAuthActivity.class);
                startActivity(intent);
            } else { // 没有选择过类型
                // Any value other than "0" or "1", including null, shows the type picker on the
                // hosting activity's fragment manager.
                SelectiveTypeDialogFragment fragment = new SelectiveTypeDialogFragment();
                fragment.show(getActivity().getSupportFragmentManager(), null);
            }
        }
    }

    /**
     * Stores the user type in the argument bundle so it survives the fragment being recreated.
     */
    public static CertificationNotPassedDialog newInstance(String userType) {
        Bundle bundle = new Bundle();
        bundle.putString("userType", userType);
        CertificationNotPassedDialog dialog = new CertificationNotPassedDialog();
        dialog.setArguments(bundle);
        return dialog;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.certification_not_passed_dialog;
    }

    @Override
    protected void afterCreate(Bundle savedInstanceState) {
    }

    /**
     * Apollo calls this when the "close_start_attestation_dialog" event is emitted.
     */
    @Receive(value = "close_start_attestation_dialog")
    public void closeWindows() {
        dismiss();
    }

    /**
     * The close event is posted on every destroy, whether the dialog was dismissed by a button,
     * the backdrop or the bus event.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        Apollo.emit("home_page_unverified_dialog_close");
    }
}
