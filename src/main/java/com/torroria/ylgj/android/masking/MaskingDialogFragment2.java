/*
 * Two image buttons are shown in a full-screen dialog that uses the fragment_masking_dialog2
 * layout, and each click is reported to a caller-supplied callback. The view is built by the base
 * class, then bt1 and bt2 are found in it and wired to this fragment's onClick. A tap on bt1
 * passes 0 and a tap on bt2 passes 1.
 */
package com.torroria.ylgj.android.masking;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.ButterKnife;

import com.torroria.hzd.R;
import com.torroria.ylgj.android.base.BaseFullDialogFragment;

public class MaskingDialogFragment2 extends BaseFullDialogFragment implements View.OnClickListener {
   private ImageView bt1;
   private ImageView bt2;
    private OnDeptCallBack onBack;


    /**
     * The int argument is 0 for bt1 and 1 for bt2.
     */
    public interface OnDeptCallBack {
        void onCallBack(int view);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_masking_dialog2;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View sup = super.onCreateView(inflater, container, savedInstanceState);
        ButterKnife.bind(this, sup);
        bt1 = sup.findViewById(R.id.bt1);
        bt1.setOnClickListener(this);
        bt2 = sup.findViewById(R.id.bt2);
        bt2.setOnClickListener(this);
        return sup;
    }

    @Override
    protected void afterCreate(Bundle savedInstanceState) {
    }

    /**
     * Calls onBack without a null check, so the callback must be set before the user taps. Clicks
     * from other view ids do nothing.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.bt1:
                onBack.onCallBack(0);
                break;
            case R.id.bt2:
                onBack.onCallBack(1);
                break;
        }
    }

    public OnDeptCallBack getOnBack() {
        return onBack;
    }

    /**
     * Overwrites the previous callback, which is then used for every later click.
     */
    public void setOnBack(OnDeptCallBack onBack) {
        this.onBack = onBack;
    }


}
