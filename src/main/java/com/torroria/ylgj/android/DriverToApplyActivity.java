/*
 * Shows a paged list of drivers asking to join the user's fleet and lets the user open a driver's
 * profile, agree or refuse. Every load goes through initData, which reads fbzId from the launching
 * intent and requests page pageNumber with size entries. The refresh flag decides whether the
 * result replaces or extends the adapter's list, and which finish call ends the pull gesture.
 * Pull-to-refresh resets pageNumber to 1, load-more increments it, and a failed load-more steps it
 * back. Agreeing or refusing sends the chosen cyzId through DealDriverApply, and then a new
 * refresh starts.
 */
package com.torroria.ylgj.android;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import cn.torroria.wallet.R;
import cn.torroria.widget.toolbar.SimpleToolBar;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lsxiao.capa.CapaLayout;
import com.scwang.smartrefresh.header.MaterialHeader;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.scx.base.router.SRouter;
import com.torroria.app.ConfigUser;
import com.torroria.common.router.ylgj.shiporder.DriverIntroduceRoute;
import com.torroria.ylgj.adapter.DriverToApplyForAdapter;
import com.torroria.ylgj.model.DriverToApplyForPayload;
import com.torroria.ylgj.utils.AppContext;
import com.torroria.ylgj.utils.ToastUtil;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

public class DriverToApplyActivity extends BaseActivity {
    @BindView(com.torroria.hzd.R.id.recyclerview)
    RecyclerView recyclerview;
    @BindView(com.torroria.hzd.R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(com.torroria.hzd.R.id.state_layout)
    CapaLayout stateLayout;
    @BindView(com.torroria.hzd.R.id.mh_header)
    MaterialHeader mhHeader;
    @BindView(R.id.toolbar)
    SimpleToolBar mToolbar;
    /**
     * Id of the most recently tapped row, set before any dialog opens, so the agree and refuse
     * dialogs act on the row whose child was last clicked.
     */
    private String cyzId;
    /**
     * Flags passed to initData: refresh reloads page 1 and replaces the list, while more appends
     * the next page.
     */
    public static final boolean refresh = true;
    public static final boolean more = false;
    /**
     * Starts as the current user's id, but initData overwrites it with the intent's fbzId extra
     * before each request, so DealDriverApply sends whichever value was set last.
     */
    private String fbzId = ConfigUser.getInstance().getUserId();
    /**
     * Passed unchanged to every agree or refuse request.
     */
    private int sponsor = 1;
    private int size = 10;
    /**
     * 1-based page counter shared by refresh, load-more and the error rollback in initData. For
     * example, two load-mores starting from page 1 request pages 2 and 3.
     */
    private int pageNumber = 1;
    DriverToApplyForAdapter adapter = new DriverToApplyForAdapter(new ArrayList<>(), this);
    List<DriverToApplyForPayload.Convey> conveyArrayList = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(com.torroria.hzd.R.layout.activity_driver_to_apply);
        // Must run after setContentView, because each init step uses views from the layout.
        afterCreate(savedInstanceState);
    }

    private void initToolbar() {
        SimpleToolBar.backMode(this, R.id.toolbar, "添加司机");
        mToolbar.getTvRight().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new SearchDriverFragment().show(getSupportFragmentManager(), null);
            }
        });
    }

    protected void afterCreate(Bundle savedInstanceState) {
        initToolbar();
        initRefreshLayout();
        initRecyclerView();
        initStateLayout();
        showToolbarAddIcon();
        // The first load is a refresh of page 1.
        initData(refresh);
    }

    private void showToolbarAddIcon() {
        mToolbar.rightText(null);
        mToolbar.rightIcon(com.torroria.hzd.R.drawable.ic_add_24dp);
    }


    private void initRefreshLayout() {
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Restarts paging at 1 and swaps the adapter's list before reloading, so the reply
                // is set as new data and does not pile onto older pages.
                pageNumber = 1;
                adapter.setNewData(conveyArrayList);
                initData(refresh);
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout1) {
                // The counter moves forward before the request; initData's onError undoes this if
                // the page fails, so a retry asks for the same page.
                pageNumber++;
                initData(more);
            }
        });
        // Lets the content scroll on after a load-more finishes, so newly added rows come into
        // view.
        refreshLayout.setEnableScrollContentWhenLoaded(true);
    }

    private void initStateLayout() {
        stateLayout.getEmptyView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The empty view and the error view both retry in the same way: they show the
                // content and start a refresh.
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

    private void initRecyclerView() {
        mhHeader.setColorSchemeColors(0xFFFF8800);
        final LinearLayoutManager manager = new LinearLayoutManager(AppContext.get());
        recyclerview.setLayoutManager(manager);

        recyclerview.setAdapter(adapter);
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Gets the row from the adapter data at the clicked position and stores its cyzId
                // before branching, so the dialogs below use this row.
                DriverToApplyForPayload.Convey convey = (DriverToApplyForPayload.Convey) adapter.getData().get(position);
                cyzId = convey.getCyzId();
                switch (view.getId()) {
                    case com.torroria.hzd.R.id.item_driver_to_apply_for_parent:
                        // Tapping the row itself opens the driver's profile in car-team mode
                        // instead of answering the request.
                        SRouter.nav(new DriverIntroduceRoute("MODE_CAR_TEAM", cyzId));
                        break;
                    case com.torroria.hzd.R.id.btn_agree:
                        AlertDialog.Builder alertDialogAgree = new AlertDialog.Builder(DriverToApplyActivity.this);
                        alertDialogAgree.setTitle("您是否同意将该车加入到我的车队,同意后可在我的车队查看.").setCancelable(true);
                        alertDialogAgree.setPositiveButton("否", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                            }
                        });
                        // Confirming with the button labelled 是 sends applyState 0 (agree).
                        alertDialogAgree.setNegativeButton("是", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                DealDriverApply(0);
                                dialog.dismiss();
                            }
                        });
                        alertDialogAgree.show();

                        break;
                    case com.torroria.hzd.R.id.btn_refused:
                        AlertDialog.Builder alertDialogRefsed = new AlertDialog.Builder(DriverToApplyActivity.this);
                        alertDialogRefsed.setTitle("您是否拒绝将该车加入到我的车队.").setCancelable(true);
                        alertDialogRefsed.setPositiveButton("否", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                            }
                        });
                        alertDialogRefsed.setNegativeButton("是", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                // Confirming a refusal sends applyState 1.
                                DealDriverApply(1);

                                dialog.dismiss();
                            }
                        });
                        alertDialogRefsed.show();
                        break;

                    default:
                        break;
                }
            }
        });
    }

    public void DealDriverApply(int applyState) {
        // Sends the decision for cyzId on behalf of fbzId. Success and failure both call
        // autoRefresh, which goes through the refresh listener and reloads page 1, so the list
        // follows the server either way; failure also shows a retry toast.
        bind(getDataLayer().getFreightDataSource()
                .getDealDriverApply(
                        cyzId, fbzId, applyState, sponsor))
                .subscribe(new Observer<DriverToApplyForPayload>() {

                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(DriverToApplyForPayload cyz) {
                        refreshLayout.autoRefresh();
                        adapter.notifyDataSetChanged();
                    }

                    @Override
                    public void onError(Throwable e) {
                        ToastUtil.show("操作失败,请重试");
                        refreshLayout.autoRefresh();
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }


    private void initData(final boolean refresh) {
        Intent intent = getIntent();
        // fbzId is read again from the launch intent on every load, which replaces the ConfigUser
        // value.
        fbzId = intent.getStringExtra("fbzId");
        bind(getDataLayer().getFreightDataSource()
                .getDriverToApplyList(fbzId, String.valueOf(pageNumber), String.valueOf(size)))
                .subscribe(new Observer<DriverToApplyForPayload>() {

                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(DriverToApplyForPayload payload) {
                        // Only state "0" with a non-null, non-empty convey list counts as data.
                        // Any other state, or an empty page, goes to tryShowContent.
                        if ("0".equals(payload.getState())) {
                            List<DriverToApplyForPayload.Convey> convey = payload.getConvey();
                            if (convey != null && convey.size() != 0) {
                                stateLayout.toContent();
                                // A refresh replaces the list with page 1, and a load-more
                                // appends; for example, page 2's rows are added after page 1's.
                                if (refresh) {
                                    adapter.setNewData(convey);
                                } else {
                                    adapter.addData(convey);
                                }
                                adapter.notifyDataSetChanged();
                            } else {
                                tryShowContent(refresh);
                            }
                        } else {
                            tryShowContent(refresh);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // A failed load-more undoes the earlier increment; a failed refresh leaves
                        // pageNumber at 1.
                        if (!refresh) pageNumber--;
                        close();
                        stateLayout.toError();
                    }

                    @Override
                    public void onComplete() {
                        close();
                    }

                    // Ends whichever gesture started this load. The null check covers a callback
                    // that arrives after unbind has cleared the views.
                    private void close() {
                        if (refreshLayout == null) return;
                        if (refresh) refreshLayout.finishRefresh(true);
                        else refreshLayout.finishLoadmore(true);
                    }

                    // When rows are already shown, an empty load-more keeps the content and shows
                    // an end-of-list toast. An empty refresh, or a list with no rows at all, shows
                    // the empty view.
                    private void tryShowContent(boolean refresh) {
                        if (adapter.getData().size() != 0) {
                            if (refresh) {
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

    @NonNull
    @Override
    protected String getPageName() {
        return "添加司机";
    }

    /**
     * Retry entry for the state views: shows the content area and starts a refresh, which resets
     * paging to page 1.
     */
    public void onVisible() {
        stateLayout.toContent();
        refreshLayout.autoRefresh();
    }
}
