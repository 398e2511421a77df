/*
 * Pages the best sellers from the mall service into a HotGoodsAdapter. The first show and each
 * pull ask page 1, and the adapter's load-more callback asks the page after mPage; both go through
 * load. load replaces the data for page 1, appends for later pages and uses the page's size to
 * tell the adapter whether more may follow. A tap on a cell opens the product dialog.
 */
package cn.torroria.tbmall.library.ui.home.viewpager.child;

import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import cn.torroria.mall.library.R;
import cn.torroria.mall.library.bean.MallGoodsListResult;
import cn.torroria.mall.library.bean.ProductResult;
import cn.torroria.mall.library.ui.product.ProductWrapperDialogFragment;
import cn.torroria.mall.library.util.callback.SimpleObservable;
import cn.torroria.tbmall.library.base.BaseTbFragment;
import cn.torroria.tbmall.library.ui.home.adapter.HotGoodsAdapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.List;

/**
 * The best sellers tab: goods by sales in a two-column grid, ten a page, refreshed by pulling and
 * extended by scrolling to the end.
 */
public class HotGoodsPagerFragment extends BaseTbFragment implements OnRefreshListener, BaseQuickAdapter.RequestLoadMoreListener {

    private static final int PAGE_SIZE = 10;

    private SmartRefreshLayout mRefreshLayout;
    private HotGoodsAdapter mAdapter;
    /**
     * Last page loaded with success; it only moves in onNext, so a failed page is asked again on
     * the next load-more.
     */
    private int mPage = 1;

    @Override
    protected int getLayoutId() {
        return R.layout.mall_pager_hot_goods;
    }

    @Override
    protected void afterCreate(Bundle savedInstanceState) {
        mRefreshLayout = bindView(R.id.srl_hot_goods);
        RecyclerView rv = bindView(R.id.rv_hot_goods);
        rv.setLayoutManager(new GridLayoutManager(getContext(), 2));
        mAdapter = new HotGoodsAdapter();
        mAdapter.setOnLoadMoreListener(this, rv);
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                ProductResult item = mAdapter.getItem(position);
                if (item != null) {
                    ProductWrapperDialogFragment.newInstance(item.getId())
                            .show(getChildFragmentManager(), ProductWrapperDialogFragment.TAG);
                }
            }
        });
        rv.setAdapter(mAdapter);
        mRefreshLayout.setOnRefreshListener(this);
        // Loads the first page on creation without waiting for a pull.
        onRefresh(mRefreshLayout);
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        load(1);
    }

    @Override
    public void onLoadMoreRequested() {
        load(mPage + 1);
    }

    private void load(final int page) {
        bind(getMallService().getHotGoodsList(page, PAGE_SIZE)).subscribe(new SimpleObservable<MallGoodsListResult>() {
            @Override
            public void onNext(MallGoodsListResult result) {
                // The refresh spinner is stopped on every answer, including the answer to a
                // load-more.
                mRefreshLayout.finishRefresh();
                List<ProductResult> list = result.getData();
                mPage = page;
                if (page == 1) {
                    mAdapter.setNewData(list);
                } else if (list != null) {
                    mAdapter.addData(list);
                }
                // A short page ends paging: 7 goods on page 3 calls loadMoreEnd, while exactly 10
                // calls loadMoreComplete and the next scroll asks page 4. A null list also ends
                // it.
                if (list == null || list.size() < PAGE_SIZE) {
                    mAdapter.loadMoreEnd();
                } else {
                    mAdapter.loadMoreComplete();
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                mRefreshLayout.finishRefresh(false);
                // A failed later page marks the load-more footer as failed; a failed first page
                // toasts instead.
                if (page > 1) {
                    mAdapter.loadMoreFail();
                } else {
                    toast("加载失败，请稍后重试");
                }
            }
        });
    }
}
