/*
 * Shows a paged list of insurance policies. initView attaches the presenter, reads the filter
 * state, builds the list and pull-to-refresh, then requests page 1. Refresh and load-more change
 * page and call getData, and the presenter answers through getInsuranceListResult, which replaces
 * or appends rows and switches the state layout between content, empty and error. page is the
 * shared cursor: it is raised before a load-more request and lowered again if that request fails.
 * Tapping a row opens its electronic policy PDF.
 */
package com.torroria.insurance.ui.fragment;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.hjq.toast.ToastUtils;
import com.lsxiao.capa.CapaLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.scx.base.router.SRouter;
import com.scx.base.ui.BaseFragment;
import com.torroria.common.router.PdfDetaiRouter;
import com.torroria.insurance.R;
import com.torroria.insurance.R2;
import com.torroria.insurance.model.InsuranceListResult;
import com.torroria.insurance.ui.adapter.InsuranceListAdapter;

import java.util.ArrayList;

public class AllInsuranceFragment extends BaseFragment<InsuranceListContract.P> implements InsuranceListContract.V, OnRefreshListener, OnLoadMoreListener {
    private InsuranceListAdapter mAdapter;
    /**
     * Filter value read from the fragment arguments and sent with every query.
     */
    private int state;
    /**
     * Page number of the latest request, starting at 1; rows is the page size, 10 per request.
     */
    private int page  = 1 ;
    private int rows  = 10 ;
    @BindView(R2.id.rv_activity_record_recycleview)
    RecyclerView rvActivityRecordRecycleview;
    @BindView(R2.id.srl_fragment_home_new_list)
    SmartRefreshLayout srlFragmentHomeNewList;
    @BindView(R2.id.state_layout)
    CapaLayout stateLayout;


    public static AllInsuranceFragment newInstance() {
        return new AllInsuranceFragment();
    }

    @Override
    protected int setLayoutResId() {
        return R.layout.i_fragment_insurance_list;
    }

    @Override
    protected void initView(View mainView) {
        // The presenter must be set before getData runs, because getData sends nothing while no
        // presenter is attached.
        setP(new InsuranceListPresenter(this));
        initDate();
        initRv();
        initSmartRefresh();
        getData();
    }

    private void initSmartRefresh() {
        srlFragmentHomeNewList.setOnRefreshListener(this);
        srlFragmentHomeNewList.setOnLoadMoreListener(this);
        srlFragmentHomeNewList.setEnableLoadMore(true);
        srlFragmentHomeNewList.setEnableScrollContentWhenLoaded(true);
    }

    private void initRv() {
        mAdapter = new InsuranceListAdapter(new ArrayList<>());
        rvActivityRecordRecycleview.setLayoutManager(new LinearLayoutManager(getHostActivity()));
        rvActivityRecordRecycleview.setAdapter(mAdapter);
        // A row with a download URL opens the PDF viewer titled "电子保单"; without one, a toast
        // reports that the policy data is faulty.
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                InsuranceListResult.DataBean.RowsBean rowsBean = (InsuranceListResult.DataBean.RowsBean) adapter.getData().get(position);
                if(!TextUtils.isEmpty(rowsBean.getDownloadUrl())){
                    SRouter.nav(new PdfDetaiRouter("电子保单",rowsBean.getDownloadUrl()));
                }else{
                    ToastUtils.show("保单电子协议数据出错");
                }


            }
        });
    }

    private void initDate() {
        Bundle bundle = getArguments();
        // The key "state" defaults to 0 when it is absent from the arguments bundle.
        state = bundle.getInt("state", 0);
    }

    @Override
    public void getInsuranceListResult(boolean success, InsuranceListResult insuranceListResult) {
        // Both indicators are stopped on every result, because a response may answer either a
        // refresh or a load-more.
        srlFragmentHomeNewList.finishRefresh();
        srlFragmentHomeNewList.finishLoadMore();
        if (success) {
            if (insuranceListResult.getData() != null && insuranceListResult.getData().getRows().size() > 0) {
                // Page 1 replaces the list (first load or refresh); later pages append to it.
                if (page == 1) {
                    mAdapter.setNewData(insuranceListResult.getData().getRows());
                } else {
                    mAdapter.addData(insuranceListResult.getData().getRows());
                }
                stateLayout.toContent();
            } else {
                // An empty page 1 means there are no policies at all; an empty later page only
                // ends load-more.
                if (page == 1) {
                    stateLayout.toEmpty();
                } else {
                    srlFragmentHomeNewList.setNoMoreData(true);
                }
            }
        } else {
            // Rolling back the page makes the next load-more ask for the same page again: if page
            // 3 fails, page returns to 2 and the next pull requests 3.
            if (page > 1) {
                page--;
            }
            stateLayout.toError();
        }

    }

    @Override
    protected void initToolbar(View mainView) {

    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        page = 1 ;
        // Clears the no-more-data flag set by an empty later page, so load-more works again after
        // a refresh.
        srlFragmentHomeNewList.setNoMoreData(false);
        getData();
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        page ++;
        getData();
    }

    private void getData() {
        if(getPresenter()!=null){
            getP().getInsuranceList(page,rows,state);
        }
    }
}
