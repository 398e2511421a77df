/*
 * A full-screen dialog that shows a notice layout and closes when its OK view is tapped;
 * newInstance is the factory and sets an empty arguments bundle.
 */
package com.torroria.ylgj.android;

import android.os.Bundle;
import android.view.View;

import cn.torroria.mall.library.ui.base.BaseFullDialogFragment;

import com.torroria.hzd.R;

public class FinancialCreitNoticeFragment extends BaseFullDialogFragment {
    @Override
    protected int getLayoutId() {
        return R.layout.fragment_financial_creit_notice;
    }

    public static FinancialCreitNoticeFragment newInstance() {
        // The bundle stays empty; the fragment reads nothing from its arguments.
        Bundle args = new Bundle();
        FinancialCreitNoticeFragment fragment = new FinancialCreitNoticeFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void afterCreate(Bundle savedInstanceState) {
        bindView(R.id.iv_ok).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }
}
