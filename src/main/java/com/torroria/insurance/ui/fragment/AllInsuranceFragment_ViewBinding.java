/*
 * Connects the fragment's three annotated view fields to views in its layout and clears them
 * again. The constructor looks up each view by id in source and casts it; findRequiredViewAsType
 * throws if a view is missing or has another type. unbind may succeed only once per binding,
 * because the target is cleared on the first call.
 */
package com.torroria.insurance.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lsxiao.capa.CapaLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.torroria.insurance.R;

public class AllInsuranceFragment_ViewBinding implements Unbinder {
    private AllInsuranceFragment target;

    @UiThread
    public AllInsuranceFragment_ViewBinding(AllInsuranceFragment target, View source) {
        this.target = target;

        target.rvActivityRecordRecycleview = Utils.findRequiredViewAsType(source, R.id.rv_activity_record_recycleview, "field 'rvActivityRecordRecycleview'", RecyclerView.class);
        target.srlFragmentHomeNewList = Utils.findRequiredViewAsType(source, R.id.srl_fragment_home_new_list, "field 'srlFragmentHomeNewList'", SmartRefreshLayout.class);
        target.stateLayout = Utils.findRequiredViewAsType(source, R.id.state_layout, "field 'stateLayout'", CapaLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        AllInsuranceFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Nulling target first means a second unbind reaches the exception above.
        this.target = null;

        target.rvActivityRecordRecycleview = null;
        target.srlFragmentHomeNewList = null;
        target.stateLayout = null;
    }
}
