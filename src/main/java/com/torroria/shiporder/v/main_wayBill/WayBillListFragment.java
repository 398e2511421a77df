/*
 * Shows one tab of the waybill list and drives its loading, filtering and row actions through a
 * presenter. The page index passed to newInstance picks the adapter for the tab, prefixes the tags
 * sent to the address picker and, through the presenter, picks the list type that is requested.
 * Rows come back through onResult and are appended to the adapter. Tapping a row opens its detail
 * page. Tapping a filter tab either opens the address picker or flips the time sort order, and bus
 * events trigger reloads. A matching SelectLocationModel event sets the start or destination city
 * filter and reloads.
 */
package com.torroria.shiporder.v.main_wayBill;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.AppBarLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import cn.torroria.constants.event.BaseEvent;
import cn.torroria.route.path.pay.event.PayResultEvent;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.scx.base.router.SRouter;
import com.scx.base.ui.BaseFragment;
import com.scx.base.util.StringUtil;
import com.scx.base.util.ViewUtil;
import com.scx.base.widget.SRefreshLayout;
import com.scx.base.widget.recyclerview.adapter.CommonAdapter;
import com.torroria.common.event.BuyInsuranceEvent;
import com.torroria.common.event.RefreshEvent;
import com.torroria.common.model.SelectLocationModel;
import com.torroria.common.router.ylgj.publish.PublishSelectAddressRouterPath;
import com.torroria.common.router.ylgj.shiporder.SourceDetailRoute;
import com.torroria.hzd.R;
import com.torroria.shiporder.event.SaveOrDelOftenGoodsEvent;
import com.torroria.shiporder.model.WayBillListModel;
import com.torroria.shiporder.v.main.ShipOrderMainContract;
import com.torroria.shiporder.widget.FilterShipOrderView;

import java.util.List;

public class WayBillListFragment extends BaseFragment<WayBillListContract.P> implements WayBillListContract.V, FilterShipOrderView.FilterSelectListener<String> {

    @BindView(R.id.refreshLayout)
    SRefreshLayout refreshLayout;
    @BindView(R.id.appBarLayout)
    AppBarLayout appBarLayout;
    @BindView(R.id.filterView)
    FilterShipOrderView<String> filterView;
    @BindView(R.id.rv)
    RecyclerView rv;
    private CommonAdapter mAdapter;
    /**
     * True while the filter bar is shown; showFilterView flips it, and the delayed runnable in
     * setFilterViewLayoutParams reads it to decide whether to hide the app bar.
     */
    private boolean mFilterViewIsExpand;
    /**
     * Tab index from the arguments, 0 when none were given. It picks the adapter, prefixes the
     * picker tags, and the presenter sends it plus one as the list type.
     */
    private int mViewPagerCurrentItem;

    public static WayBillListFragment newInstance(int currentPosition) {
        WayBillListFragment fragment = new WayBillListFragment();
        Bundle bundle = new Bundle();
        // initToolbar reads this value back under the same key.
        bundle.putInt("CURRENT_ITEM", currentPosition);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected void initToolbar(View viewParent) {
        if (getArguments() != null) {
            // initRv switches on this value, so it has to be read before initRv runs.
            mViewPagerCurrentItem = getArguments().getInt("CURRENT_ITEM");
        }
    }

    @Override
    protected void initView(View viewParent) {
        // The presenter has to be set before initRv, because every adapter is built with getP().
        setP(new WayBillListPImpl(this));
        initFilterView();
        initRv();
    }

    private void initFilterView() {
        // Collapses the app bar without animation, so the filter bar starts out hidden until
        // showFilterView is called.
        appBarLayout.setExpanded(false, false);
        filterView.setFilterSelectLisener(this);
    }

    private void initRv() {
        rv.setLayoutManager(new LinearLayoutManager(getHostActivity()));
        switch (mViewPagerCurrentItem) {
            case 0://发货中adapter
                mAdapter = new AdapterForSendingGoods(getHostActivity(), this, getP());
                break;
            case 1://发货历史的adapter
                mAdapter = new AdapterForSendGoodsHistory(getHostActivity(), this, getP());
                break;
            case 2://常用发货
                mAdapter = new AdapterForOftenSendGoods(getHostActivity(), this, getP());
                break;
            // Any index other than 1 or 2 gets the sending-goods adapter, the same as index 0.
            default:
                mAdapter = new AdapterForSendingGoods(getHostActivity(), this, getP());
                break;
        }
        mAdapter.bindRefreshLayout(refreshLayout);
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // A null item is ignored; any other item is cast to RowsBean, and its id and type
                // are passed to the detail route.
                if (null == mAdapter.getItem(position)) {
                    return;
                }
                WayBillListModel.RowsBean model = (WayBillListModel.RowsBean) mAdapter.getItem(position);
                SRouter.nav(new SourceDetailRoute(model.getId(), model.getDzType()));
            }
        });
        rv.setAdapter(mAdapter);
    }


    @Override
    protected int setLayoutResId() {
        return R.layout.so_fragment_ship_order_list;
    }

    @Override
    protected void lazyLoadData() {
        super.lazyLoadData();
        // The filter tab labels are set 300 ms later, while the list request below starts right
        // away.
        rv.postDelayed(new Runnable() {
            @Override
            public void run() {
                createFilterData();
            }
        }, 300);
        refreshData();
    }

    private void refreshData() {
        // With an empty list it shows the loading state and asks the presenter for page 1
        // directly. Otherwise it calls autoRefresh on the refresh layout that was bound to the
        // adapter in initRv.
        if (mAdapter.getData().size() == 0) {
            mAdapter.showLoading();
            getP().getData(1);
        } else {
            refreshLayout.autoRefresh(0);
        }
    }


    @Override
    public void onSelectedChangeListener(BaseQuickAdapter<String, BaseViewHolder> adapter, boolean isSelected, int position, String item) {
        // Position 0 or 1 opens the address picker with a tag made of the tab index plus the field
        // name, for example "2起始地" on tab 2; subscribeEvent only accepts SelectLocationModel
        // events whose tag contains this index. Position 2 flips the sort order in the presenter
        // and reloads.
        switch (position) {
            case 0://起始地
                SRouter.nav(new PublishSelectAddressRouterPath(getHostFragmentViewPagerCurrentItem() + "起始地", "选择起始地"));
                break;
            case 1://目的地
                SRouter.nav(new PublishSelectAddressRouterPath(getHostFragmentViewPagerCurrentItem() + "目的地", "选择目的地"));
                break;
            case 2://发货时间
                getP().setFilterOrder();
                refreshData();
                break;
            default:
                break;
        }
    }

    private void createFilterData() {
        String[] strings = {"起始地", "目的地", "发货时间"};
        filterView.setTabData(strings);
    }

    public void showFilterView() {

        // Sets the scroll flags before the expand or collapse, so the filter view moves with the
        // app bar during the animation.
        setFilterViewLayoutParams(true);
        if (mFilterViewIsExpand) {
            appBarLayout.setExpanded(false, true);
        } else {
            // Opening the bar snaps it collapsed, makes it visible and then animates it open, so
            // the animation always starts from the collapsed state.
            appBarLayout.setExpanded(false, false);
            ViewUtil.setVisibility(appBarLayout, true);
            appBarLayout.setExpanded(true, true);
        }
        mFilterViewIsExpand = !mFilterViewIsExpand;
        // The flag is already flipped here, so the delayed runnable sees the new state: after
        // closing it hides the app bar.
        setFilterViewLayoutParams(false);
    }

    private void setFilterViewLayoutParams(boolean expand) {
        final AppBarLayout.LayoutParams lp = (AppBarLayout.LayoutParams) filterView.getLayoutParams();
        if (expand) {
            // Any non-zero flags let AppBarLayout scroll the filter view; the delayed branch
            // resets them to 0 after 300 ms, roughly the length of the animation.
            lp.setScrollFlags(5);
            filterView.setLayoutParams(lp);
        } else {
            appBarLayout.postDelayed(new Runnable() {
                @Override
                public void run() {
                    lp.setScrollFlags(0);
                    filterView.setLayoutParams(lp);
                    if (!mFilterViewIsExpand) {
                        ViewUtil.setVisibility(appBarLayout, false);
                    }
                }
            }, 300);
        }
    }


    @Override
    public void onResult(boolean success, @Nullable List<WayBillListModel.RowsBean> data, @Nullable Object requestParams, @Nullable Object result, @Nullable Throwable error) {
        if (!success) {
            // On failure the adapter shows the error. On success the rows are appended with
            // addData, and nothing is cleared here.
            mAdapter.showError(error);
        } else {
            mAdapter.addData(data);
        }
    }

    @Override
    public int getHostFragmentViewPagerCurrentItem() {
        return mViewPagerCurrentItem;
    }

    @Override
    public boolean useEventBus() {
        return true;
    }

    @Override
    public void deleteOftenSendGoodsResult(boolean success, int position) {
        // A row is removed only on success and only if the adapter exists; the position is the one
        // the presenter was given when the request was made.
        if (success && null != mAdapter) {
            mAdapter.remove(position);
        }
    }

    @Override
    public void cancelRequirementResult(boolean success, int position) {
        if (success && null != mAdapter) {
            mAdapter.remove(position);
        }
    }

    @Override
    public ShipOrderMainContract.V getHostView() {
        ShipOrderMainContract.V view = null;
        // Returns null when mFragmentActivityShip is null, so each caller in subscribeEvent checks
        // for null first.
        if (null != mFragmentActivityShip) {
            view = (ShipOrderMainContract.V) mFragmentActivityShip.getHostView();
        }
        return view;
    }

    @Override
    public ShipOrderMainContract.P getHostPresenter() {
        ShipOrderMainContract.P presenter = null;
        if (null != mFragmentActivityShip) {
            presenter = (ShipOrderMainContract.P) mFragmentActivityShip.getHostPresenter();
        }
        return presenter;
    }

    @Override
    public void subscribeEvent(BaseEvent event) {
        super.subscribeEvent(event);
        if (event instanceof SaveOrDelOftenGoodsEvent) {
            // A save or delete event reloads only while the host's current page is 1. Both
            // branches do the same reload, so any other event type is ignored.
            if (null != getHostView() && getHostView().getHostActivityVPCurrentItem() == 1 && ((SaveOrDelOftenGoodsEvent) event).isDeleteType()) {
                refreshData();
            } else if (null != getHostView() && getHostView().getHostActivityVPCurrentItem() == 1 && ((SaveOrDelOftenGoodsEvent) event).isSaveType()) {
                refreshData();
            }
        } else if (event instanceof RefreshEvent) {
            refreshData();
        } else if (event instanceof BuyInsuranceEvent) {
            refreshData();
        } else if (event instanceof PayResultEvent) {
            if (((PayResultEvent) event).isSuccess()) {
                refreshData();
            }
        } else if (event instanceof SelectLocationModel) {
            SelectLocationModel model = ((SelectLocationModel) event);
            String tag = model.getTag();
            // Prepending "" turns a null tag into the string "null", so contains cannot throw. A
            // tag of "2目的地" matches only on a tab whose index text appears in the tag.
            if (("" + tag).contains("" + getHostFragmentViewPagerCurrentItem())) {
                if (tag.contains("起始地")) {
                    // An empty city is ignored. Otherwise the tab text shows the city, the start
                    // filter is set, and the list reloads.
                    if (!StringUtil.isEmpty(model.getCity())) {
                        filterView.setTabData(model.getCity());
                        getP().setFilterStartAddress(model.getCity());
                        refreshData();
                    }
                } else if (tag.contains("目的地")) {
                    // Does the same for the destination filter.
                    if (!StringUtil.isEmpty(model.getCity())) {
                        filterView.setTabData(model.getCity());
                        getP().setFilterArriveAddress(model.getCity());
                        refreshData();
                    }
                }
            }
        }
    }
}
