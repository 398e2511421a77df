/*
 * Shows the user's wallet transaction history as a paged list inside a full-screen dialog.
 * afterCreate sets up the toolbar, list, refresh layout and error view, then triggers an automatic
 * refresh. onRefresh resets to page 1 and onLoadMore advances the page, and both call initData,
 * which requests that page for the current user with a page size of 10. The response either
 * replaces the adapter's data (refresh) or appends to it (load more), and it moves the state
 * layout between content, empty and error. pageNumber is shared state: a failed load-more rolls it
 * back, so the same page is requested next time.
 */
package com.torroria.ylgj.ui.me.mywallet;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;

import butterknife.BindView;

import cn.torroria.widget.toolbar.SimpleToolBar;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lsxiao.capa.CapaLayout;
import com.scwang.smartrefresh.header.MaterialHeader;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.torroria.app.ConfigUser;
import com.torroria.hzd.R;
import com.torroria.ylgj.android.base.BaseFullDialogFragment;
import com.torroria.ylgj.model.WalletDetailsBody;
import com.torroria.ylgj.model.WalletDetailsResult;
import com.torroria.ylgj.ui.me.mywallet.adapter.WalletDetailsListAdapter;
import com.torroria.ylgj.utils.AppContext;
import com.torroria.ylgj.utils.ToastUtil;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

@Deprecated
public class WalletDetailsDialogFragment extends BaseFullDialogFragment
    implements OnRefreshListener, OnLoadMoreListener {

  @BindView(cn.torroria.wallet.R.id.toolbar)
  SimpleToolBar toolbar;
  @BindView(R.id.recyclerview)
  RecyclerView recyclerview;
  @BindView(R.id.refreshLayout)
  SmartRefreshLayout refreshLayout;
  @BindView(R.id.state_layout)
  CapaLayout stateLayout;
  @BindView(R.id.mh_header)
  MaterialHeader mhHeader;
  /**
   * Page size sent with every request. pageNumber is 1-based and tracks the last page requested.
   */
  private int size = 10;
  private int pageNumber = 1;

  /**
   * Flags passed to initData: REFRESH replaces the list, MORE appends to it.
   */
  public static final boolean MORE = false;

  public static final boolean REFRESH = true;

  /**
   * Starts with an empty list that initData later replaces or extends.
   */
  WalletDetailsListAdapter adapter = new WalletDetailsListAdapter(new ArrayList<>());

  @Override
  public int getLayoutId() {
    return R.layout.fragment_dialog_wallet_details;
  }

  @Override
  public void afterCreate(Bundle savedInstanceState) {
    initToolbar();
    initRecyclerView();
    initRefreshLayout();
    initStateLayout();
    // Starts in the content state, and the first request's result then moves it to empty or error
    // if needed.
    stateLayout.toContent();
    refreshLayout.autoRefresh();
  }

  private void initToolbar() {
    toolbar.backMode(this, "钱包明细");
  }

  private void initRecyclerView() {
    mhHeader.setColorSchemeColors(0xffff8800);
    LinearLayoutManager manager = new LinearLayoutManager(AppContext.get());
    recyclerview.setLayoutManager(manager);
    recyclerview.setAdapter(adapter);
    adapter.setOnItemChildClickListener(
        new BaseQuickAdapter.OnItemChildClickListener() {
          @Override
          public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
            // Looks up the tapped row in the adapter's data by position. Only taps on the ll_item
            // child open the payment details dialog, which is shown as a child of this fragment.
            WalletDetailsResult.DataBean item =
                (WalletDetailsResult.DataBean) adapter.getData().get(position);
            switch (view.getId()) {
              case R.id.ll_item:
                if (item == null) return;
                WalletPaymentDetailsDialogFragment.newInstance(item)
                    .show(getChildFragmentManager(), null);
                break;
              default:
                break;
            }
          }
        });
  }

  private void initRefreshLayout() {
    refreshLayout.setOnRefreshListener(this);
    refreshLayout.setOnLoadMoreListener(this);
    refreshLayout.setEnableScrollContentWhenLoaded(true); // 开启完全滚动到底部
  }

  @Override
  public void onRefresh(RefreshLayout refreshLayout) {
    // Resets paging so the refresh fetches page 1, which then replaces the list instead of
    // appending to it.
    pageNumber = 1;
    initData(REFRESH);
  }

  @Override
  public void onLoadMore(RefreshLayout refreshLayout) {
    // Advances before the request, and initData rolls it back if the request fails. For example,
    // if page 3 fails, pageNumber returns to 2 and the next load-more asks for 3 again.
    pageNumber++;
    initData(MORE);
  }

  private void initData(boolean refresh) {
    WalletDetailsBody body = new WalletDetailsBody();
    body.setUserId(ConfigUser.getInstance().getUserId());
    body.setPageNum(pageNumber);
    body.setPageSize(size);
    bind(getDataLayer().getFreightDataSource().getWalletDetailsList(body))
        .subscribe(
            new Observer<WalletDetailsResult>() {

              @Override
              public void onSubscribe(Disposable d) {}

              @Override
              public void onNext(WalletDetailsResult result) {
                // Only state "0" counts as success. Any other state gets the same network toast as
                // an error, and a load-more page is rolled back.
                if ("0".equals(result.getState())) {
                  List<WalletDetailsResult.DataBean> list = result.getData();
                  // An empty page shows the empty state on refresh. On load-more the existing list
                  // is kept and an end-of-list toast is shown instead.
                  if (list == null || list.size() == 0) {
                    if (refresh) stateLayout.toEmpty();
                    else ToastUtil.show("我是有底线的!");
                    return;
                  }
                  stateLayout.toContent();
                  if (refresh) {
                    adapter.setNewData(list);
                  } else {
                    adapter.addData(list);
                  }
                  adapter.notifyDataSetChanged();
                } else {
                  if (!refresh) pageNumber--;
                  ToastUtil.show(getActivity(), "请检查您的网络");
                }
              }

              @Override
              public void onError(Throwable e) {
                // The pull animation is finished first, so it stops before the state switches to
                // error.
                close();
                if (!refresh) pageNumber--;
                Log.d("66666666666", "" + e);
                stateLayout.toError();
                ToastUtil.show(getActivity(), "请检查您的网络");
              }

              @Override
              public void onComplete() {
                close();
              }

              // Ends whichever animation this request started. The null check covers callbacks
              // that arrive after the views were unbound.
              private void close() {
                if (refresh) {
                  if (refreshLayout != null) refreshLayout.finishRefresh(true);
                } else {
                  if (refreshLayout != null) refreshLayout.finishLoadmore(true);
                }
              }
            });
  }

  private void initStateLayout() {
    stateLayout
        .getErrorView()
        .setOnClickListener(
            new View.OnClickListener() {
              @Override
              public void onClick(View v) {
                // Tapping the error view retries: it returns to content and starts a refresh,
                // which goes through onRefresh and reloads page 1.
                stateLayout.toContent();
                refreshLayout.autoRefresh();
              }
            });
  }
}
