/*
 * Shows one shipper's goods in three tabs with paging and pull-to-refresh, using the shipper id,
 * name and phone read from the intent. The radio group sets the shared fields state, type and
 * pageNumber and then starts a load. The first two tabs call getGoodsList with different state
 * filters, and the frequent tab calls getOftenGoodList. Both loaders write into the one
 * goodsAdapter: page 1 replaces its rows and later pages append. Each reply is checked against the
 * tab current when it arrives, so a late reply is dropped rather than mixed into another tab's
 * rows. Row callbacks either take a goods item down through updateGoodsState or navigate to the
 * publish and detail screens.
 */
package com.torroria.ylgj.android;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.Unbinder;

import cn.torroria.wallet.R;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lsxiao.apollo.core.Apollo;
import com.lsxiao.capa.CapaLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.scx.base.callback.SimpleNextObserver;
import com.scx.base.router.SRouter;
import com.torroria.common.config.ConfigModuleCommon;
import com.torroria.common.model.goods.GoodsListReq;
import com.torroria.common.model.goods.GoodsListResult;
import com.torroria.common.router.ylgj.publish.PublishRouterPath;
import com.torroria.common.router.ylgj.shiporder.SourceDetailRoute;
import com.torroria.ylgj.adapter.goods.GoodsAdapter;
import com.torroria.ylgj.android.base.BaseActivity;
import com.torroria.ylgj.model.ApiResponResult;
import com.torroria.ylgj.utils.ToastUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * The fields marked BindView are assigned by OperatorManageSourceActivity_ViewBinding, which looks
 * up each one by id.
 */
public class OperatorManageSourceActivity extends BaseActivity {
    @BindView(R.id.toolbar)
    RelativeLayout mToolbar;
    @BindView(com.torroria.hzd.R.id.rb_send_goods)
    RadioButton rbSendGoods;
    @BindView(com.torroria.hzd.R.id.rb_send_goods_history)
    RadioButton rbSendGoodsHistory;
    @BindView(com.torroria.hzd.R.id.rb_send_goods_frequent)
    RadioButton rbSendGoodsFrequent;
    @BindView(com.torroria.hzd.R.id.rg_content)
    RadioGroup rgContent;
    @BindView(com.torroria.hzd.R.id.rc_listview)
    RecyclerView rcListview;
    @BindView(com.torroria.hzd.R.id.swipe_refresh_layout)
    SmartRefreshLayout swipeRefreshLayout;
    @BindView(com.torroria.hzd.R.id.state_layout)
    CapaLayout stateLayout;
    @BindView(com.torroria.hzd.R.id.tv_send_btn)
    TextView tvSendBtn;
    /**
     * This is the 1-based page the next request asks for. Load-more increments it, a refresh or
     * tab change resets it to 1, and a failed load-more steps it back.
     */
    private int pageNumber = 1;
    /**
     * The page size is also the last-page test: a reply with fewer rows than this turns load-more
     * off.
     */
    private int pageSize = 10;
    /**
     * This filter is sent only by getGoodsList. The first tab sets "4" and the history tab sets an
     * empty string.
     */
    private String state = "";
    /**
     * The value is 1 for the first two tabs and 2 for the frequent tab. It picks which loader
     * load-more and refresh call, and it is passed to the adapter and to the detail route.
     */
    private int type = 1;
    /**
     * Sent as fbzId in every list request and passed on to each publish route.
     */
    private String shipperId;
    private String shipperName;
    private String shipperTel;
    Unbinder unbinder;
    /**
     * This list is only the adapter's starting list, because setNewData later swaps it out.
     */
    List<GoodsListResult.DataBean.RowsBean> mlist;
    GoodsAdapter goodsAdapter;
    GoodsAdapter goodOftenAdapter;
    public static final String TAG = OperatorManageSourceActivity.class
        .getSimpleName();
    @Override
    protected int getLayoutId() {
        return com.torroria.hzd.R.layout.act_operator_manage_source;
    }

    /**
     * initList must run before setRgClick: setRgClick starts the first load, and that load's reply
     * uses goodsAdapter and the refresh layout's state.
     */
    @Override
    protected void afterCreate(Bundle savedInstanceState) {
        shipperId = getIntent().getStringExtra("shipperId");
        shipperName = getIntent().getStringExtra("shipperName");
        shipperTel = getIntent().getStringExtra("shipperTel");
        // setRgClick shows the button again straight away when it selects the first tab.
        tvSendBtn.setVisibility(View.GONE);
        mlist = new ArrayList<>();
        initList();
        setRgClick();
    }
    private void setRgClick() {
        // The tab is checked before the listener is attached, so this check does not fire
        // onCheckedChanged, and the first load is started explicitly below.
        rgContent.check(com.torroria.hzd.R.id.rb_send_goods);
        tvSendBtn.setVisibility(View.VISIBLE);
        state = "4";
        type = 1;
        getGoodsList();
        rgContent.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Each tab change restarts at page 1 with an empty list, so the new tab's first
                // reply fills the list through setNewData.
                pageNumber = 1;
                goodsAdapter.getData().clear();
                goodsAdapter.notifyDataSetChanged();
                switch (checkedId) {
                    case com.torroria.hzd.R.id.rb_send_goods:
                        tvSendBtn.setVisibility(View.VISIBLE);
                        state = "4";
                        type = 1;
                        goodsAdapter.setType(type);

                        getGoodsList();
                        break;
                    case com.torroria.hzd.R.id.rb_send_goods_history:
                        // The history tab sends an empty state filter and hides the send button.
                        state = "";
                        tvSendBtn.setVisibility(View.GONE);
                        type = 1;
                        goodsAdapter.setType(type);
                        getGoodsList();
                        break;
                    // The state field is left as it was here, because getOftenGoodList never sends
                    // it.
                    case com.torroria.hzd.R.id.rb_send_goods_frequent:
//                        常发
                        tvSendBtn.setVisibility(View.GONE);

                        // Type 2 makes later load-more and refresh events go to getOftenGoodList.
                        type = 2;
                        goodsAdapter.setType(type);

                        getOftenGoodList();
                        break;

                }

            }
        });

    }

    private void initList() {
        LinearLayoutManager linearManager = new LinearLayoutManager(this);
        // The adapter starts on mlist, but setNewData later swaps in each page-1 response, so the
        // shown rows are cleared through getData().
        goodsAdapter = new GoodsAdapter(mlist, new GoodsAdapter.IClick() {
            @Override
            public void cancelOrder(String RequirementNum, int pos) {
                // The row position is passed on so the row can be removed once the take-down
                // succeeds.
                mcancelOrder(RequirementNum, pos);
            }

            @Override
            public void reCreatOrder(GoodsListResult.DataBean.RowsBean rowsBean,
                int pos) {
                // Republish and modify both open the publish screen with the row's requirement
                // number and the shipper id. They differ only in the first argument, "2" here and
                // "1" below.
                SRouter
                    .nav(new PublishRouterPath("2", rowsBean.getRequirementNum(),shipperId));
            }

            @Override
            public void modifyOrder(GoodsListResult.DataBean.RowsBean rowsBean,
                int pos) {
                SRouter
                    .nav(new PublishRouterPath("1", rowsBean.getRequirementNum(),shipperId));
            }
        });
        goodsAdapter.setType(type);
        goodsAdapter
            .setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view,
                    int position) {
                    if (adapter != null) {
                        // The click position indexes the adapter's current data, which is the list
                        // last set or appended by a loader.
                        GoodsListResult.DataBean.RowsBean item =
                            (GoodsListResult.DataBean.RowsBean) adapter.getData()
                                .get(position);
                        // The type goes to the detail route as a string, "1" or "2".
                        SRouter.nav(new SourceDetailRoute(item.getRequirementNum(),type+""));
                    }
                }
            });
        rcListview.setNestedScrollingEnabled(false);
        rcListview.setLayoutManager(linearManager);
        rcListview.setAdapter(goodsAdapter);

        swipeRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                // The page is advanced before the request. If the request fails, onError steps it
                // back, so the next load-more asks for the same page again. For example, when page
                // 3 fails, pageNumber returns to 2 and the next pull requests 3 again.
                pageNumber++;
                if(type==1){
                    getGoodsList();
                }else{
                    getOftenGoodList();
                }

            }
        });
        swipeRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // Page 1 makes the reply replace the adapter's rows through setNewData.
                pageNumber = 1;
                mlist.clear();
                if(type==1){
                    getGoodsList();
                }else{
                    getOftenGoodList();
                }
            }
        });
    }
    private void getGoodsList() {
        // Without a user id no request is made and nothing on screen changes.
        if (TextUtils.isEmpty(ConfigModuleCommon
            .getSUser().getUserId())) {
            return;
        }
        GoodsListReq requestBean = new GoodsListReq();
        requestBean.setFbzId(shipperId);
        requestBean.setPageSize(pageSize + "");
        requestBean.setPageNum(pageNumber + "");
        requestBean.setState(state);
        // The tab and filter are captured at request time so the reply can be matched against the
        // tab still selected.
        final int reqType = type;
        final String reqState = state;

        bind(getDataLayer().getFreightDataSource().getGoodsList(requestBean))
            .subscribe(new SimpleNextObserver<GoodsListResult>() {
                @Override
                public void onNext(GoodsListResult goodsListResult) {
                    // A reply for a tab that is no longer selected is ignored. For example,
                    // switching from the first tab (state "4") to history (state "") before the
                    // first reply arrives gives reqState "4" against state "", so the old rows
                    // never reach the history list.
                    if (reqType != type || !reqState.equals(state)) {
                        return;
                    }
                    // Both indicators are stopped because the request may have come from either a
                    // refresh or a load-more.
                    swipeRefreshLayout.finishRefresh();
                    swipeRefreshLayout.finishLoadMore();
                    if (goodsListResult != null) {
                        if (goodsListResult.isSuccess()) {
                            if (goodsListResult.getData().getRows() != null
                                && goodsListResult.getData().getRows().size()
                                > 0) {
                                stateLayout.toContent();
                                // For example, 7 rows against a page size of 10 marks the end.
                                // Exactly 10 rows keeps load-more on, so a further pull may come
                                // back empty and reach the else branch below.
                                if (goodsListResult.getData().getRows().size()
                                    < pageSize) {
                                    swipeRefreshLayout.setEnableLoadMore(false);
                                    swipeRefreshLayout.setNoMoreData(true);
                                } else {
                                    swipeRefreshLayout.setEnableLoadMore(true);
                                    swipeRefreshLayout.setNoMoreData(false);

                                }
                                // pageNumber is read when the reply arrives, not when the request
                                // was made.
                                if (pageNumber == 1) {
                                    goodsAdapter.setNewData(
                                            goodsListResult.getData().getRows());

                                } else {
                                    goodsAdapter.addData(
                                            goodsListResult.getData().getRows());
                                }
                            } else {
                                // An empty page after the first keeps the rows already shown and
                                // ends paging.
                                if (pageNumber == 1) {
                                    stateLayout.toEmpty();
                                } else {
                                    swipeRefreshLayout.setEnableLoadMore(false);
                                    swipeRefreshLayout.setNoMoreData(true);
                                }
                            }
                        } else {
                            // A failed business result shows the server message and switches to
                            // the empty view, whatever page was asked for.
                            ToastUtil.show(goodsListResult.getMessage());
                            stateLayout.toEmpty();
                        }
                    }
                }

                @Override
                public void onError(Throwable e) {
                    // Network or parse errors show the error view and give back the page taken by
                    // load-more.
                    super.onError(e);
                    swipeRefreshLayout.finishLoadMore();
                    swipeRefreshLayout.finishRefresh();
                    stateLayout.toError();
                    if (pageNumber > 1) {
                        pageNumber--;
                    }
                    Log.e(TAG, String.valueOf(e.getMessage()));
                }
            });
    }

    private void mcancelOrder(String requirementNum, int position) {
        // "show" is emitted before the request and "hide" when the request ends.
        Apollo.emit("show");
        bind(getDataLayer().getFreightDataSource()
            .updateGoodsState("3", requirementNum))
            .subscribe(new SimpleNextObserver<ApiResponResult>() {
                @Override
                public void onNext(ApiResponResult apiRespon) {
                    Apollo.emit("hide");
                    if (apiRespon.isSuccess()) {
                        showToast("下架成功");
                        // The position captured when the row was tapped is the one removed.
                        goodsAdapter.remove(position);
                    } else {
                        ToastUtil.show(apiRespon.getMessage());
                    }
                }

                @Override
                public void onError(Throwable e) {
                    super.onError(e);
                    Apollo.emit("hide");
                }
            });
    }

    /**
     *
     * 常发列表
     */

    private void getOftenGoodList() {
        // This loader follows getGoodsList but calls getOftenGoods and sends no state filter. Its
        // replies are matched by type alone.
        if (TextUtils.isEmpty(ConfigModuleCommon
                .getSUser().getUserId())) {
            return;
        }
        GoodsListReq requestBean = new GoodsListReq();
        requestBean.setFbzId(shipperId);
        requestBean.setPageSize(pageSize + "");
        requestBean.setPageNum(pageNumber + "");
        final int reqType = type;
        bind(getDataLayer().getFreightDataSource().getOftenGoods(requestBean)
        )
                .subscribe(new SimpleNextObserver<GoodsListResult>() {
                    @Override
                    public void onNext(GoodsListResult apiRespon) {
                        // For example, switching from the frequent tab to the first tab before the
                        // reply arrives gives reqType 2 against type 1, so the reply is dropped.
                        if (reqType != type) {
                            return;
                        }
                        swipeRefreshLayout.finishLoadMore();
                        swipeRefreshLayout.finishRefresh();
                        if (apiRespon != null) {
                            if (apiRespon.isSuccess()) {
                                if (apiRespon.getData().getRows() != null
                                        && apiRespon.getData().getRows().size()
                                        > 0) {
                                    stateLayout.toContent();
                                    // The same last-page rule applies here: fewer rows than
                                    // pageSize disables load-more.
                                    if (apiRespon.getData().getRows().size()
                                            < pageSize) {
                                        swipeRefreshLayout.setEnableLoadMore(false);
                                        swipeRefreshLayout.setNoMoreData(true);
                                    } else {
                                        swipeRefreshLayout.setEnableLoadMore(true);
                                        swipeRefreshLayout.setNoMoreData(false);

                                    }

                                    // As in getGoodsList, page 1 replaces the rows and later pages
                                    // append to them.
                                    if (pageNumber == 1) {
                                        goodsAdapter.setNewData(
                                                apiRespon.getData().getRows());

                                    } else {
                                        goodsAdapter.addData(
                                                apiRespon.getData().getRows());
                                    }
                                } else {
                                    // An empty page 1 shows the empty view. An empty later page
                                    // keeps the rows already shown and stops paging.
                                    if(pageNumber==1) {
                                        stateLayout.toEmpty();
                                    } else {
                                        swipeRefreshLayout.setEnableLoadMore(false);
                                        swipeRefreshLayout.setNoMoreData(true);
                                    }
                                }
                            } else {
                                // The server message is shown and the list area switches to the
                                // empty view.
                                ToastUtil.show(apiRespon.getMessage());
                                stateLayout.toEmpty();
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // The indicators are stopped and a failed load-more page is given back.
                        // The state layout keeps its current view.
                        super.onError(e);
                        swipeRefreshLayout.finishRefresh();
                        swipeRefreshLayout.finishLoadMore();
                        if (pageNumber > 1) {
                            pageNumber--;
                        }
                        Log.e(TAG, String.valueOf(e.getMessage()));
                    }
                });
    }

    /**
     * Both ids are wired to this method by the view binding class.
     */
    @OnClick({com.torroria.hzd.R.id.rl_back, com.torroria.hzd.R.id.tv_send_btn})
    public void onClickView(View v) {
        switch (v.getId()) {
            case com.torroria.hzd.R.id.rl_back:
                finish();
                break;
            case com.torroria.hzd.R.id.tv_send_btn:
                // The send button opens the publish screen with 0, "5" and the shipper's id, name
                // and phone.
                SRouter.nav(new PublishRouterPath(0, "5", shipperId,shipperName,shipperTel));
                break;
        }
    }

}
