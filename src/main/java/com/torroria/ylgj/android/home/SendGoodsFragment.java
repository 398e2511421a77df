/*
 * Shows the signed-in user's goods postings as a paged list under three radio tabs, loading pages
 * from the freight data source into one shared GoodsAdapter. The first two tabs call getGoodsList
 * with different state filters (type 1), and the third calls getOftenGoodList (type 2). The fields
 * pageNumber, state and type are shared by the tab listener, pull-to-refresh, load-more, onResume
 * and the Apollo event receivers, and they decide which loader runs and which page it asks for. A
 * response for page 1 replaces the adapter data, and later pages append to it.
 */
package com.torroria.ylgj.android.home;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lsxiao.apollo.core.Apollo;
import com.lsxiao.apollo.core.annotations.Receive;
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
import com.torroria.hzd.R;
import com.torroria.ylgj.adapter.goods.GoodsAdapter;
import com.torroria.ylgj.android.base.BaseFragment;
import com.torroria.ylgj.model.ApiResponResult;
import com.torroria.ylgj.utils.ToastUtil;
import com.torroria.ylgj.view.MyRefreshLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * The two listener methods at the end are empty; refresh and load-more are handled by the
 * listeners set on the SmartRefreshLayout in initList.
 */
public class SendGoodsFragment extends BaseFragment implements SwipeRefreshLayout.OnRefreshListener, MyRefreshLayout.OnLoadListener
{
    public static final String TAG = "SendGoodsFragment";
    @BindView(R.id.rb_send_goods)
    RadioButton rbSendGoods;
    @BindView(R.id.rb_send_goods_history)
    RadioButton rbSendGoodsHistory;
    @BindView(R.id.rb_send_goods_frequent)
    RadioButton rbSendGoodsFrequent;
    @BindView(R.id.rg_content)
    RadioGroup rgContent;
    @BindView(R.id.rc_listview)
    RecyclerView rcListview;
    @BindView(R.id.swipe_refresh_layout)
    SmartRefreshLayout swipeRefreshLayout;
    @BindView(R.id.state_layout)
    CapaLayout stateLayout;
    @BindView(R.id.tv_send_btn)
    TextView tvSendBtn;
    /**
     * One-based page number sent as pageNum. Load-more raises it before the request, a failed
     * request lowers it again, and refresh, a tab change, onResume and reloadData reset it to 1.
     */
    private int pageNumber = 1;
    /**
     * Used both as the requested page size and as the end-of-data threshold: a page with fewer
     * rows than this turns load-more off.
     */
    private int pageSize = 10;
    /**
     * Status filter sent only by getGoodsList: "4" for the first tab and empty for the history
     * tab. The frequent tab leaves it unchanged.
     */
    private String state = "";
    /**
     * Selects the loader (1 uses getGoodsList, 2 uses getOftenGoodList) and is also passed to the
     * adapter and to the detail route.
     */
    private int type = 1; //  1：发货历史  2；常发货源
    GoodsAdapter goodsAdapter;
    GoodsAdapter goodOftenAdapter;
    /**
     * List given to the adapter when it is created; refresh and tab changes clear it.
     */
    List<GoodsListResult.DataBean.RowsBean> mlist;
    Unbinder unbinder;

    @Override
    protected int getLayoutId()
    {
        return R.layout.frag_send_goods;
    }

    @Override
    protected void afterCreate(Bundle savedInstanceState)
    {
        tvSendBtn.setVisibility(View.GONE);
        mlist = new ArrayList<>();
        initList();
        setRgClick();
    }

    private void initList()
    {
        LinearLayoutManager manager = new LinearLayoutManager(getActivity());
        // Cancel goes through mcancelOrder. Re-create and modify both open the publish route with
        // the row's requirement number and differ only in the first argument, "2" or "1".
        goodsAdapter = new GoodsAdapter(mlist, new GoodsAdapter.IClick()
        {
            @Override
            public void cancelOrder(String requirementNum, int position)
            {
                mcancelOrder(requirementNum, position);
            }

            @Override
            public void reCreatOrder(GoodsListResult.DataBean.RowsBean rowsBean, int position)
            {
                SRouter.nav(new PublishRouterPath("2", rowsBean.getRequirementNum()));
            }

            @Override
            public void modifyOrder(GoodsListResult.DataBean.RowsBean rowsBean, int position)
            {
                SRouter.nav(new PublishRouterPath("1", rowsBean.getRequirementNum()));
            }
        });
        goodsAdapter.setType(type);
        goodsAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener()
        {
            @Override
            public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int i)
            {
                // The row is read from the adapter's current data at the clicked position, and the
                // current type is passed as a string, so the detail route receives "1" or "2".
                if (baseQuickAdapter != null)
                {
                    GoodsListResult.DataBean.RowsBean rowsBean = (GoodsListResult.DataBean.RowsBean) baseQuickAdapter.getData().get(i);
                    SRouter.nav(new SourceDetailRoute(rowsBean.getRequirementNum(), type + ""));
                }
            }
        });
        rcListview.setNestedScrollingEnabled(false);
        rcListview.setLayoutManager(manager);
        rcListview.setAdapter(goodsAdapter);
        // Advances the page and then calls the loader for the current type, so the response is
        // appended because pageNumber is above 1. Example: if page 1 returned 10 rows, a swipe
        // asks for page 2, and if that request fails, onError sets pageNumber back to 1.
        swipeRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                pageNumber = pageNumber + 1;
                if (type == 1) {
                    getGoodsList();
                } else {
                    getOftenGoodList();
                }
            }
        });
        swipeRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Going back to page 1 makes the response replace the adapter data through
                // setNewData.
                pageNumber = 1;
                mlist.clear();
                if (type == 1) {
                    getGoodsList();
                } else {
                    getOftenGoodList();
                }
            }
        });
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Views are bound after the base class inflates the layout. The returned Unbinder is
        // released in onDestroyView.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    /**
     * Checks the first tab. If it was not already checked, the group listener fires and reloads
     * with state "4".
     */
    @Receive("start_pulish_goods")
    public void startPushishGoods()
    {
        rbSendGoods.setChecked(true);
    }

    @Override
    public void onDestroyView()
    {
        super.onDestroyView();
        // Clears the bound view fields and the send button's click listener. A second unbind on
        // the same binding throws.
        unbinder.unbind();
    }

    private void setRgClick()
    {
        // The tab is checked before the listener is attached, so this check does not reach the
        // listener; the explicit call below does the first load with state "4" and type 1.
        rgContent.check(R.id.rb_send_goods);
        tvSendBtn.setVisibility(View.VISIBLE);
        state = "4";
        type = 1;
        getGoodsList();
        rgContent.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener()
        {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int i)
            {
                // Each tab change starts at page 1 and empties the list, so rows from the previous
                // tab are not shown while the new tab loads.
                pageNumber = 1;
                mlist.clear();
                goodsAdapter.setNewData(mlist);
                switch (i)
                {
                    case R.id.rb_send_goods:
                        tvSendBtn.setVisibility(View.VISIBLE);
                        state = "4";
                        type = 1;
                        goodsAdapter.setType(type);
                        getGoodsList();
                        break;
                    case R.id.rb_send_goods_history:
                        state = "";
                        tvSendBtn.setVisibility(View.GONE);
                        type = 1;
                        goodsAdapter.setType(type);
                        getGoodsList();
                        break;
                    case R.id.rb_send_goods_frequent:
                        // State is left unchanged here because getOftenGoodList does not send it.
                        tvSendBtn.setVisibility(View.GONE);
                        type = 2;
                        goodsAdapter.setType(type);
                        getOftenGoodList();
                        break;
                    default:
                        break;
                }
            }
        });
    }

    /**
     * Takes a row off sale by asking the data source to set state "3" for the requirement number.
     * "show" is emitted before the request, and the row is removed only after a successful
     * response.
     */
    private void mcancelOrder(String requirementNum, final int position)
    {
        // "hide" is emitted once a response or an error arrives.
        Apollo.emit("show");
        bind(getDataLayer().getFreightDataSource().updateGoodsState("3", requirementNum)).subscribe(new SimpleNextObserver<ApiResponResult>()
        {
            @Override
            public void onNext(ApiResponResult apiResponResult)
            {
                Apollo.emit("hide");
                if (apiResponResult.isSuccess())
                {
                    showToast("下架成功");
                    // Removes the row at the position the adapter reported when the cancel button
                    // was clicked.
                    goodsAdapter.remove(position);
                } else
                {
                    // On a failed response the server message is shown and the row stays in the
                    // list.
                    ToastUtil.show(apiResponResult.getMessage());
                }
            }

            @Override
            public void onError(Throwable e)
            {
                super.onError(e);
                Apollo.emit("hide");
            }
        });
    }

    /**
     * 获取列表信息
     */
    private void getGoodsList()
    {
        // Without a user id no request is sent and nothing on screen changes, including any
        // running refresh or load-more indicator.
        if (TextUtils.isEmpty(ConfigModuleCommon.getSUser().getUserId()))
        {
            return;
        }
        GoodsListReq req = new GoodsListReq();
        req.setFbzId(ConfigModuleCommon.getSUser().getUserId());
        req.setPageSize(pageSize + "");
        req.setPageNum(pageNumber + "");
        req.setState(state);
        bind(getDataLayer().getFreightDataSource().getGoodsList(req)).subscribe(new SimpleNextObserver<GoodsListResult>()
        {
            @Override
            public void onNext(GoodsListResult goodsListResult)
            {
                // Both indicators are finished on every response, because this callback serves
                // refresh, load-more, tab changes and resume.
                swipeRefreshLayout.finishRefresh();
                swipeRefreshLayout.finishLoadMore();
                if (goodsListResult != null)
                {
                    if (goodsListResult.isSuccess())
                    {
                        if (goodsListResult.getData().getRows() != null && goodsListResult.getData().getRows().size() > 0)
                        {
                            stateLayout.toContent();
                            // Example with pageSize 10: 7 rows marks the last page and turns
                            // load-more off, while 10 rows keeps it on even if the next page turns
                            // out to be empty; the branch below handles that empty page.
                            if (goodsListResult.getData().getRows().size() < pageSize) {
                                swipeRefreshLayout.setEnableLoadMore(false);
                                swipeRefreshLayout.setNoMoreData(true);
                            } else {
                                swipeRefreshLayout.setEnableLoadMore(true);
                                swipeRefreshLayout.setNoMoreData(false);
                            }
                            // Page 1 replaces the adapter data and later pages append to it.
                            if (pageNumber == 1)
                            {
                                goodsAdapter.setNewData(goodsListResult.getData().getRows());
                            } else
                            {
                                goodsAdapter.addData(goodsListResult.getData().getRows());
                            }
                        }
                        else
                        {
                            // An empty later page keeps the rows already shown and ends paging.
                            // Only an empty first page switches to the empty state.
                            if (pageNumber == 1)
                            {
                                stateLayout.toEmpty();
                            } else
                            {
                                swipeRefreshLayout.setEnableLoadMore(false);
                                swipeRefreshLayout.setNoMoreData(true);
                            }
                        }
                    } else
                    {
                        // A failed response shows the server message and switches to the empty
                        // state, whatever the page.
                        ToastUtil.show(goodsListResult.getMessage());
                        stateLayout.toEmpty();
                    }
                }
            }

            @Override
            public void onError(Throwable e)
            {
                super.onError(e);
                swipeRefreshLayout.finishLoadMore();
                swipeRefreshLayout.finishRefresh();
                // The error state is shown even if rows from earlier pages were displayed. The
                // page number is then lowered so the next load-more asks for the same page again;
                // for example, a failed page 3 leaves pageNumber at 2.
                stateLayout.toError();
                if (pageNumber > 1)
                {
                    pageNumber--;
                }
                Log.e(TAG, String.valueOf(e.getMessage()));
            }
        });
    }

    /**
     * 常用货源
     */
    private void getOftenGoodList()
    {
        if (TextUtils.isEmpty(ConfigModuleCommon.getSUser().getUserId()))
        {
            return;
        }
        GoodsListReq req = new GoodsListReq();
        req.setFbzId(ConfigModuleCommon.getSUser().getUserId());
        req.setPageSize(pageSize + "");
        req.setPageNum(pageNumber + "");
        // Follows the same flow as getGoodsList but calls getOftenGoods and sends no state filter.
        bind(getDataLayer().getFreightDataSource().getOftenGoods(req)).subscribe(new SimpleNextObserver<GoodsListResult>()
        {
            @Override
            public void onNext(GoodsListResult goodsListResult)
            {
                swipeRefreshLayout.finishLoadMore();
                swipeRefreshLayout.finishRefresh();
                if (goodsListResult != null)
                {
                    if (goodsListResult.isSuccess())
                    {
                        if (goodsListResult.getData().getRows() != null && goodsListResult.getData().getRows().size() > 0)
                        {
                            stateLayout.toContent();
                            if (goodsListResult.getData().getRows().size() < pageSize) {
                                swipeRefreshLayout.setEnableLoadMore(false);
                                swipeRefreshLayout.setNoMoreData(true);
                            } else {
                                swipeRefreshLayout.setEnableLoadMore(true);
                                swipeRefreshLayout.setNoMoreData(false);
                            }
                            if (pageNumber == 1)
                            {
                                goodsAdapter.setNewData(goodsListResult.getData().getRows());
                            } else
                            {
                                goodsAdapter.addData(goodsListResult.getData().getRows());
                            }
                        }
                        else
                        {
                            if (pageNumber == 1)
                            {
                                stateLayout.toEmpty();
                            } else
                            {
                                swipeRefreshLayout.setEnableLoadMore(false);
                                swipeRefreshLayout.setNoMoreData(true);
                            }
                        }
                    } else
                    {
                        ToastUtil.show(goodsListResult.getMessage());
                        stateLayout.toEmpty();
                    }
                }
            }

            @Override
            public void onError(Throwable e)
            {
                // Unlike getGoodsList, an error here leaves the state layout as it is and only
                // finishes the indicators and lowers the page.
                super.onError(e);
                swipeRefreshLayout.finishRefresh();
                swipeRefreshLayout.finishLoadMore();
                if (pageNumber > 1)
                {
                    pageNumber--;
                }
                Log.e(TAG, String.valueOf(e.getMessage()));
            }
        });
    }

    @OnClick(R.id.tv_send_btn)
    public void onViewClicked()
    {
        // Opens the publish route with 0 and "5". The button is visible only while the first tab
        // is selected.
        SRouter.nav(new PublishRouterPath(0, "5"));
    }

    /**
     * After a successful send, goes back to the first tab with state "4" and page 1, then loads.
     * If the tab was not already checked, the group listener also starts a load.
     */
    @Receive("SUCCESS_SEND_GOODS")
    public void reloadData()
    {
        rgContent.check(R.id.rb_send_goods);
        tvSendBtn.setVisibility(View.VISIBLE);
        state = "4";
        type = 1;
        pageNumber = 1;
        getGoodsList();
    }

    @Override
    public void onResume()
    {
        super.onResume();
        // Returning to the fragment reloads page 1 for the current type, and that response
        // replaces the adapter data.
        pageNumber = 1;
        if (type == 1)
        {
            getGoodsList();
        } else
        {
            getOftenGoodList();
        }
    }

    /**
     * Left empty; the refresh listener registered on the SmartRefreshLayout does the work.
     */
    @Override
    public void onRefresh() {
    }

    @Override
    public void onLoad() {
    }
}
