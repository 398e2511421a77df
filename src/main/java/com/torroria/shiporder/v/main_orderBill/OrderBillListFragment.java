/*
 * One pager tab showing a paged waybill list for the logged-in user. The tab index, stored in the
 * arguments, is turned into a state filter (type) and unloadUrlFlag, and both are sent with every
 * presenter getData call. Results come back through onResult, which replaces the adapter's rows
 * for page 1 and appends them for later pages. Page 1 is requested from initRv, when the tab is
 * both visible and view-created, on pull-to-refresh and on a login event. Load-more advances
 * pageNumber, and onResult steps it back when a later page fails.
 */
package com.torroria.shiporder.v.main_orderBill;

import android.annotation.SuppressLint;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import cn.torroria.constants.event.BaseEvent;

import com.blankj.utilcode.util.SizeUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.hjq.toast.ToastUtils;
import com.lsxiao.apollo.core.contract.ApolloBinder;
import com.luck.picture.lib.tools.ScreenUtils;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.scx.base.router.SRouter;
import com.scx.base.ui.BaseFragment;
import com.scx.base.widget.SRefreshLayout;
import com.scx.base.widget.recyclerview.decoration.DefaultItemDecoration;
import com.torroria.common.config.ConfigModuleCommon;
import com.torroria.common.router.PathConstants;
import com.torroria.common.router.ylgj.order.OderDetailRouter;
import com.torroria.hzd.R;
import com.torroria.shiporder.model.FreightResultBean;

import java.util.ArrayList;

@SuppressLint("ValidFragment")
public class OrderBillListFragment extends BaseFragment<OrderBillListContract.P> implements OrderBillListContract.V, PathConstants {
  /**
   * A page with fewer rows than this turns off load-more.
   */
  public static final int PAGE_SIZE = 20;
  public static final String TAG = "OrderBillListFragment";
  @BindView(R.id.rv)
  RecyclerView rv;
  @BindView(R.id.refreshLayout)
  SRefreshLayout refreshLayout;
  @BindView(R.id.nodata)
  TextView nodata;
  private AdapterOrderList mAdapter;
  /**
   * The visibility hint and view creation can come in either order; executeVisible needs both
   * flags set.
   */
  protected boolean mIsVisibleToUser;
  protected boolean mIsViewInitiated;
  /**
   * Set once from the tab index in changeTabInfo. An empty type is the unfiltered tab.
   */
  private String type = "";
  Unbinder unbinder;
  private int unloadUrlFlag;
  private int mViewPagerCurrentItem;
  private ApolloBinder mApolloBinder;


  /**
   * Stores the index directly. newInstance also puts it in the arguments, so a fragment recreated
   * through the no-arg constructor still gets it back in initToolbar.
   */
  @SuppressLint("ValidFragment")
  public OrderBillListFragment(int currentItem) {
    mViewPagerCurrentItem = currentItem;

  }

  public OrderBillListFragment() {

  }


  @Override
  public void onDestroyView() {
    // The adapter is dropped before super, and the ButterKnife views are unbound after it. The
    // unbinder is set in onCreateView.
    if (mAdapter != null) {
      mAdapter = null;
    }
    super.onDestroyView();
    unbinder.unbind();
  }



  @Override
  public void onViewCreated( View view, @Nullable Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    mIsViewInitiated = true;
    executeVisible();
  }

  @Override
  public void setUserVisibleHint(boolean isVisibleToUser) {
    super.setUserVisibleHint(isVisibleToUser);
    mIsVisibleToUser = isVisibleToUser;
    executeVisible();
  }

  /**
   * Whichever of onViewCreated or setUserVisibleHint sets the second flag starts a page-1 load.
   * The method returns true once both flags are set, even when no presenter exists yet.
   */
  protected boolean executeVisible() {
    if (mIsVisibleToUser && mIsViewInitiated) {
      if (getP() != null) {
        pageNumber = 1;
        getP().getData(pageNumber, type, unloadUrlFlag);
      }
      return true;
    }
    return false;
  }

  /**
   * A 1-based page index shared by all load paths. onResult reads it to choose between replacing
   * and appending rows.
   */
  private int pageNumber = 1;

  public static OrderBillListFragment newInstance(int currentItem) {
    OrderBillListFragment fragment = new OrderBillListFragment(currentItem);
    Bundle args = new Bundle();
    args.putInt("CURRENT_ITEM", currentItem);
    fragment.setArguments(args);
    return fragment;
  }

  @Override
  protected void initToolbar(View toolBar) {
    // The index is read back from the arguments and mapped to the filter before any load uses
    // type.
    if (getArguments() != null) {
      mViewPagerCurrentItem = getArguments().getInt("CURRENT_ITEM");
      changeTabInfo("" + mViewPagerCurrentItem);
    }
  }

  @Override
  protected void initView(View view) {
    // The presenter must exist before initRv, which ends with a getData call through getP.
    setP(new OrderBillListPImpl(this));
    initRv();

  }

  private void initRv() {
    rv.setLayoutManager(new LinearLayoutManager(getHostActivity()));
    rv.addItemDecoration(new DefaultItemDecoration(Color.parseColor("#e1d9d9"), ScreenUtils.getScreenWidth(getActivity()), SizeUtils.dp2px(1), true, true));
    mAdapter = new AdapterOrderList(getHostActivity(), new ArrayList<>());
    // Tapping a row opens the order detail page for that row's freight number.
    mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
      @Override
      public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        if (mAdapter.getItem(position) == null) {
          return;
        }
        FreightResultBean.DataBean.RowsBean item = mAdapter.getItem(position);
        if (item == null) {
          return;
        }
        SRouter.nav(new OderDetailRouter(item.getFreightNum()));
      }
    });
    rv.setAdapter(mAdapter);
    refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
      @Override
      public void onLoadMore(RefreshLayout refreshLayout) {
        // With no logged-in user id, the spinner is stopped and no request is made.
        if (TextUtils.isEmpty(ConfigModuleCommon.getSUser().getUserId())) {
          refreshLayout.finishLoadMore();
          return;
        }
        // The page is advanced before the request; onResult undoes this if the request fails.
        pageNumber++;
        getP().getData(pageNumber, type, unloadUrlFlag);
      }
    });
    refreshLayout.setOnRefreshListener(new OnRefreshListener() {
      @Override
      public void onRefresh(RefreshLayout refreshLayout) {
        if (TextUtils.isEmpty(ConfigModuleCommon.getSUser().getUserId())) {
          refreshLayout.finishRefresh();
          return;
        }
        // The list is emptied first, then page 1 is requested, and its result replaces the rows.
        refreshData();
        pageNumber = 1;
        getP().getData(pageNumber, type, unloadUrlFlag);
      }
    });
    if (getP() != null) {
      getP().getData(pageNumber, type, unloadUrlFlag);
    }
  }

  @Override
  protected void lazyLoadData() {
    super.lazyLoadData();
  }

  private void refreshData() {
    mAdapter.setNewData(null);
  }

  @Override
  public void onResult(FreightResultBean result) {
    // Both refresh and load-more spinners are stopped whatever the outcome.
    nodata.setVisibility(View.GONE);
    mAdapter.closeLoadAnimation();
    refreshLayout.finishLoadMore();
    refreshLayout.finishRefresh();
    // If page 3 fails, pageNumber goes back to 2, so the next load-more asks for page 3 again.
    // Page 1 is never stepped back.
    if ((result == null || !result.isSuccess()) && pageNumber > 1) {
      pageNumber--;
    }
    if (result == null) {
      nodata.setVisibility(View.VISIBLE);
      return;
    }
    if (!result.isSuccess()) {
      nodata.setVisibility(View.VISIBLE);
      ToastUtils.show(result.getMessage());
      return;
    }
    if (result != null) {

      if (result.isSuccess()) {
        // Null rows leave the list and the load-more setting unchanged.
        if (result.getData().getRows() != null) {
          // Exactly 20 rows keep load-more on. The next page may then return 0 rows, which appends
          // nothing and turns load-more off.
          if (result.getData().getRows().size() < PAGE_SIZE) {
            refreshLayout.setEnableLoadMore(false);
          } else {
            refreshLayout.setEnableLoadMore(true);
          }
          // Page 1 replaces the rows, and an empty first page shows the nodata view; later pages
          // append.
          if (pageNumber == 1) {
            mAdapter.setNewData(result.getData().getRows());
            if (result.getData().getRows().size() == 0) {
              nodata.setVisibility(View.VISIBLE);
            }
          } else {
            mAdapter.addData(result.getData().getRows());
          }
        }
      } else {
        ToastUtils.show(result.getMessage());
      }

    }
  }

  @Override
  public void subscribeEvent(BaseEvent o) {
    super.subscribeEvent(o);
    // A "login_success" event reloads this tab from page 1.
    if ("login_success".equals(o.getType())) {
      if (getP() != null) {
        pageNumber = 1;
        getP().getData(pageNumber, type, unloadUrlFlag);
      }
    }
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    View view = super.onCreateView(inflater, container, savedInstanceState);
    // Binds the @BindView fields; the unbinder is released in onDestroyView.
    unbinder = ButterKnife.bind(this, view);
    return view;
  }

  @Override
  public void onResume() {
    super.onResume();
    // If the user id is empty when the tab resumes, the shown rows are cleared.
    if (TextUtils.isEmpty(ConfigModuleCommon.getSUser().getUserId())) {
      if (mAdapter != null) {
        mAdapter.setNewData(null);
      }
    }
  }

   private void changeTabInfo(String mViewPagerCurrentItem) {
    if (TextUtils.isEmpty(mViewPagerCurrentItem)) {
      return;
    }
    // Tabs 2 and 3 both send type "1"; tab 3 also sets unloadUrlFlag to 1. An index outside 0–6
    // keeps the current type and flag.
    switch (Integer.parseInt(mViewPagerCurrentItem)) {
      case 0:
        type = ""; //查询所有
        break;
      case 1:
        type = "0"; //待装货
        break;
      case 2:
        type = "1"; //运输中
        break;
      case 3:
        type = "1"; //待确认
        unloadUrlFlag = 1;
        break;
      case 4:
        type = "4";
        break;
      case 5:
        type = "2"; //已完成
        break;
      case 6:
        type = "3"; //已取消
        break;
      default:
        break;
    }
  }

  @Override
  protected int setLayoutResId() {
    // This layout supplies the rv, refreshLayout and nodata views bound above.
    return R.layout.so_include_only_refresh_rv_layout;
  }


  @Override
  public boolean useEventBus() {
    return true;
  }

}
