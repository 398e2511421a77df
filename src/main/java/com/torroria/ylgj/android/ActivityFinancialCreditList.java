/*
 * Shows a paged list of loan products for the signed-in user. It fetches them from the data layer
 * with one shared FinancialCreditListBody, whose user and paging fields are rewritten before every
 * request. Pull-to-refresh resets to page 1 and replaces the adapter's rows. Load-more advances
 * the page and appends, and a failed load-more steps the page back. Row buttons open a product
 * introduction dialog, the application form or a result screen, depending on whether the row
 * carries loan application info. The filter dialog and Apollo events hand in a new body through
 * refresh, which reloads from page 1.
 */
package com.torroria.ylgj.android;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import cn.torroria.wallet.R;
import cn.torroria.widget.toolbar.SimpleToolBar;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lsxiao.apollo.core.annotations.Receive;
import com.lsxiao.capa.CapaLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.torroria.app.ConfigUser;
import com.torroria.ylgj.adapter.FinancialCreditListAdapter;
import com.torroria.ylgj.android.base.WebViewDialogFragment;
import com.torroria.ylgj.model.FinancialCreditListBody;
import com.torroria.ylgj.model.FinancialCreditListPayload;
import com.torroria.ylgj.utils.AppContext;
import com.torroria.ylgj.utils.ToastUtil;

import config.FlavorConfig;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

public class ActivityFinancialCreditList extends BaseActivity implements OnRefreshListener, OnLoadMoreListener {
    @BindView(com.torroria.hzd.R.id.recyclerview)
    RecyclerView recyclerview;
    @BindView(com.torroria.hzd.R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(com.torroria.hzd.R.id.state_layout)
    CapaLayout stateLayout;
    @BindView(R.id.toolbar)
    SimpleToolBar mToolbar;


    /**
     * Passed as loadState to initData: true means replace rows and finish a refresh, false (more)
     * means append rows and finish a load-more.
     */
    public static final boolean refresh = true;
    public static final boolean more = false;
    /**
     * Read once when the activity is constructed and copied into the body on every request.
     */
    private String userId = ConfigUser.getInstance().getUserId();
    FinancialCreditListAdapter adapter = new FinancialCreditListAdapter(new ArrayList<>());
    List<FinancialCreditListPayload.Data> data = new ArrayList<>();
    /**
     * Request body shared by the filter dialog, which is given its orgId, and by refresh, which
     * swaps in a new body; initDatas overwrites only its userId, pageNum, pageSize and state.
     */
    FinancialCreditListBody body = new FinancialCreditListBody();
    /**
     * 1-based page number sent as pageNum, with rows as the page size, so page 3 asks for items 21
     * to 30.
     */
    private int page = 1;
    private int rows = 10;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(com.torroria.hzd.R.layout.activity_financial_credit_list);
        afterCreate(savedInstanceState);
    }

    protected void afterCreate(Bundle savedInstanceState) {
        initToolbar();
        initRefreshLayout();
        initRecyclerView();
        initStateLayout();
        initData(refresh);
    }

    /**
     * Must run right before each request so the body carries the current page even after refresh
     * has replaced it; state is always sent as 1.
     */
    private void initDatas() {
        body.userId = userId;
        body.pageNum = page;
        body.pageSize = rows;
        body.state = 1;
    }

    private void initToolbar() {
        SimpleToolBar.backMode(this, R.id.toolbar, "金融贷款");
        mToolbar.getTvRight().setText("筛选");
        mToolbar.getTvRight().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                FragmentFinalcialCreditDialog financialCreditDialog = FragmentFinalcialCreditDialog.newInstance(body.orgId);
                financialCreditDialog.show(getSupportFragmentManager(), null);
            }
        });

    }

    private void initRefreshLayout() {
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshlayout) {
                // Restarts paging and hands the adapter the data field list before the first page
                // is requested again.
                page = 1;
                adapter.setNewData(data);
                initData(refresh);
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshlayout) {
                // Advance first so initDatas sends the next page; onError steps it back if the
                // request fails.
                page++;
                initData(more);
            }
        });
        // Lets the content scroll to show appended rows once a load-more finishes.
        refreshLayout.setEnableScrollContentWhenLoaded(true);
    }

    private void initData(boolean loadState) {
        // Copies page, rows and userId into body before the request is built from it.
        initDatas();
        bind(getDataLayer().getFreightDataSource().getFinancialCreditList(body))
                .subscribe(new Observer<FinancialCreditListPayload>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(FinancialCreditListPayload financialCreditListPayload) {
                        // Only a state of "0" is treated as success; any other state goes to
                        // tryShowContent like an empty page.
                        if ("0".equals(financialCreditListPayload.state)) {
                            // This local list shadows the data field, which is not changed here.
                            List<FinancialCreditListPayload.Data> data = financialCreditListPayload.data;
                            if (data == null || data.size() == 0) {
                                tryShowContent(loadState);
                                return;
                            }
                            stateLayout.toContent();
                            // A refresh replaces every row with page 1; a load-more appends, so
                            // after pages 1 and 2 the adapter holds 20 rows.
                            if (loadState) {
                                adapter.setNewData(data);
                            } else {
                                adapter.addData(data);
                            }
                            adapter.notifyDataSetChanged();
                        } else {
                            tryShowContent(loadState);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Only a load-more moved page forward, so only it is undone: page 2
                        // failing goes back to 1 and the next load-more retries page 2.
                        if (!loadState) {
                            page--;
                        }
                        // Stops the spinner that started this request before switching to the
                        // error view.
                        close();
                        stateLayout.toError();
                    }

                    @Override
                    public void onComplete() {
                        close();
                    }

                    private void close() {
                        // The view fields are set to null once the binding is unbound, so a late
                        // callback after that does nothing here.
                        if (refreshLayout == null)
                            return;
                        // Ends whichever gesture started the request, matching the loadState
                        // captured by this observer.
                        if (loadState) {
                            refreshLayout.finishRefresh(true);
                        } else {
                            refreshLayout.finishLoadmore(true);
                        }
                    }

                    // Handles a page with no rows. A refresh shows the empty view even when old
                    // rows remain. A load-more with rows already shown keeps the list and toasts
                    // that the end is reached. With no rows at all the empty view is shown.
                    private void tryShowContent(boolean isRefresh) {
                        if (adapter.getData().size() != 0) {
                            if (isRefresh) {
                                stateLayout.toEmpty();
                            } else {
                                stateLayout.toContent();
                                ToastUtil.show("我是有底线的!");
                            }
                        } else {
                            stateLayout.toEmpty();
                        }
                    }
                });
    }

    private void initRecyclerView() {
        // Built with the application context from AppContext rather than the activity.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(AppContext.get());
        recyclerview.setLayoutManager(linearLayoutManager);
        recyclerview.setAdapter(adapter);
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                int id = view.getId();
                // Each click reads the clicked row from the adapter; a null application info means
                // no application has been made for this product.
                FinancialCreditListPayload.Data data = (FinancialCreditListPayload.Data) adapter.getData().get(position);
                FinancialCreditListPayload.Data.YlgjLoanApplicationInfo ylgjLoanApplicationInfo = data.getYlgjLoanApplicationInfo();
                if (id == com.torroria.hzd.R.id.item_financial_credit_list_product_introduction) {
                    if (ylgjLoanApplicationInfo == null) {
                        // Both branches open the same product URL built from FlavorConfig.BASE_URL
                        // and the product id. Without an application the dialog gets "0", the
                        // product id and an empty string; with one it gets "1", the application
                        // state and the refuse text.
                        WebViewDialogFragment.newInstance(FlavorConfig.BASE_URL + "fbz/loan/getProductById?productId=" + data.getId(), "产品介绍", "0", ((FinancialCreditListPayload.Data) adapter.getData().get(position)).getId(), "").show(getSupportFragmentManager(), null);
                    }else{
                        WebViewDialogFragment.newInstance(FlavorConfig.BASE_URL + "fbz/loan/getProductById?productId=" + data.getId(), "产品介绍", "1", ylgjLoanApplicationInfo.getState(), ylgjLoanApplicationInfo.getRefuse()).show(getSupportFragmentManager(), null);
                    }
                }else if(id == com.torroria.hzd.R.id.item_financial_credit_list_commit){
                    // Without an application, the form screen opens with the product id. Otherwise
                    // the result screen opens with type 0 for state 0, type 1 for state 1, or type
                    // 2 plus the refuse message for any other state.
                    if(ylgjLoanApplicationInfo == null){
                        Intent intent = new Intent(getApplicationContext(), ActivityFinancialCreitMessage.class);
                        intent.putExtra("productId",((FinancialCreditListPayload.Data) adapter.getData().get(position)).getId());
                        startActivity(intent);
                    }else{
                        if(ylgjLoanApplicationInfo.getState() == 0){
                            Intent intent = new Intent(getApplicationContext(), ActivityFinancialCreditResult.class);
                            intent.putExtra("type", 0);
                            startActivity(intent);
                        }else if(1 == ylgjLoanApplicationInfo.getState()) {
                            Intent intent = new Intent(getApplicationContext(), ActivityFinancialCreditResult.class);
                            intent.putExtra("type", 1);
                            startActivity(intent);
                        }else {
                            Intent intent = new Intent(getApplicationContext(), ActivityFinancialCreditResult.class);
                            intent.putExtra("message", ylgjLoanApplicationInfo.getRefuse());
                            intent.putExtra("type", 2);
                            startActivity(intent);
                        }
                    }
                }
            }
        });
    }

    private void initStateLayout() {
        // Tapping either the empty or the error placeholder retries through onVisible.
        stateLayout.getEmptyView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onVisible();
            }
        });
        stateLayout.getErrorView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onVisible();
            }
        });
    }

    public void onVisible() {
        stateLayout.toContent();
        // Shows the content view and starts a refresh through the layout, so the registered
        // refresh listener reloads page 1.
        refreshLayout.autoRefresh();
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshlayout) {
        page++;
        initData(more);
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshlayout) {
        page = 1;
        initData(refresh);
    }

    @Override
    @NonNull
    protected String getPageName() {
        return "金融贷款列表";
    }

    /**
     * Receives a body from the financial_credit_list_change event and reloads from page 1; its
     * filter fields are kept, and initDatas refills paging and user fields.
     */
    @Receive("financial_credit_list_change")
    public void refresh(FinancialCreditListBody financialCreditListBody) {
        body = financialCreditListBody;
        page = 1;
        initData(refresh);
    }

    /**
     * Both events finish this screen; the result screen's commit button emits
     * return_to_the_home_page.
     */
    @Receive("closr_activity_financial_credit_list")
    public void closeActiviy() {
        finish();
    }

    @Receive("return_to_the_home_page")
    public void closeActivity() {
        finish();
    }
}
