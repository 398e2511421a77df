package com.torroria.ylgj.android.myPolicy;

import android.os.Bundle;

import com.torroria.hzd.R;
import com.torroria.insurance.ui.fragment.AllInsuranceFragment;
import com.torroria.ylgj.android.base.BaseFullDialogFragment;

import cn.torroria.widget.toolbar.SimpleToolBar;

/**
 * 我的保单 from the Mine tab: a full-screen page holding the insurance module's policy list, all
 * stages (state 0); a policy opens its electronic policy.
 */
public class MyPolicyDialogFragment extends BaseFullDialogFragment {

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_dialog_my_policy;
    }

    @Override
    protected void afterCreate(Bundle savedInstanceState) {
        SimpleToolBar toolbar = getRootView().findViewById(R.id.toolbar);
        toolbar.backMode(this, "我的保单");
        if (savedInstanceState == null) {
            AllInsuranceFragment list = AllInsuranceFragment.newInstance();
            Bundle args = new Bundle();
            args.putInt("state", 0);
            list.setArguments(args);
            getChildFragmentManager().beginTransaction().replace(R.id.fl_policy_list, list).commit();
        }
    }
}
