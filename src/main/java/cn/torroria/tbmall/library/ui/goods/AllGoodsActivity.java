/*
 * Shows a paged two-column grid of mall goods for one goods type and opens a product dialog when
 * an item is tapped. The type and title come from the launching intent. A pull to refresh resets
 * paging to page 1. Scrolling to the end asks for the next page. Both go through getData, which
 * fetches 20 items per page. Its result goes to getDataResult, which picks between replacing the
 * list, appending to it, or showing the empty, error or end-of-list state. The field page is
 * shared by these methods and always holds the page last asked for.
 */
package cn.torroria.tbmall.library.ui.goods;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import cn.torroria.mall.library.R;
import cn.torroria.mall.library.bean.MallGoodsListResult;
import cn.torroria.mall.library.bean.ProductResult;
import cn.torroria.mall.library.ui.product.ProductWrapperDialogFragment;
import cn.torroria.mall.library.util.callback.SimpleObservable;
import cn.torroria.tbmall.library.base.BaseActivity;
import cn.torroria.widget.toolbar.SimpleToolBar;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lsxiao.capa.CapaLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import io.reactivex.functions.Function;

import java.util.ArrayList;
import java.util.List;

public class AllGoodsActivity extends BaseActivity implements OnRefreshListener, BaseQuickAdapter.RequestLoadMoreListener {
    private SimpleToolBar toolbar;
    private CapaLayout mCapaLayout;
    private SmartRefreshLayout mRefreshLayout;
    private RecyclerView mRv;
    private AllGoodsAdapter mAdapter;

    private String mRealType;
    private String mTitle;

    /**
     * Current page number, starting at 1. It is raised before a load-more request and lowered
     * again if that request fails.
     */
    private int page;

    /**
     * Opens the screen with a title and a goods type, which afterCreate reads back under the same
     * extra keys. A null context does nothing.
     */
    public static void start(Context context, String title, String type) {
        if (context == null) {
            return;
        }
        Intent intent = new Intent(context, AllGoodsActivity.class);
        intent.putExtra("TITLE", title);
        intent.putExtra("TYPE", type);
        // Android requires FLAG_ACTIVITY_NEW_TASK when starting an activity from a context that is
        // not an activity, such as the application context.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.mall_activity_all_goods;
    }

    @Override
    protected void afterCreate(@Nullable Bundle savedInstanceState) {
        // Without an intent there is no title or type to read, so the screen closes before any
        // view is bound.
        if (getIntent() == null) {
            finish();
            return;
        }
        bindViews();

        mTitle = getIntent().getStringExtra("TITLE");
        mRealType = getIntent().getStringExtra("TYPE");

        // A missing, empty or literal "null" title falls back to a default heading.
        if (mTitle == null || mTitle.length() == 0 || "null".equals(mTitle)) {
            mTitle = "商品";
        }
        toolbar.backMode(this, mTitle);
        mRefreshLayout.setOnRefreshListener(this);

        mAdapter = new AllGoodsAdapter();
        // Passing the RecyclerView lets the adapter start load-more when the user scrolls to the
        // end of the list.
        mAdapter.setOnLoadMoreListener(this, mRv);
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                doRecommendGoodsItem(position);
            }
        });

        mRv.setLayoutManager(new GridLayoutManager(this, 2));
        mRv.setAdapter(mAdapter);
        // Starts the first load straight away, so the screen fills without waiting for a pull.
        onRefresh(mRefreshLayout);
    }

    private void bindViews() {
        toolbar = findViewById(R.id.toolbar);
        mCapaLayout = findViewById(R.id.capaLayout);
        mRefreshLayout = findViewById(R.id.refreshLayout);
        mRv = findViewById(R.id.rv);
    }

    @Override
    public void onRefresh(RefreshLayout refreshlayout) {
        page = 1;
        // On the first load the list is empty, so the full-screen loading state is shown. On later
        // refreshes the existing items stay visible.
        if (mAdapter == null || mAdapter.getData().size() == 0) {
            mCapaLayout.toLoad();
        } else {
            mCapaLayout.toContent();
        }
        getData(page);
    }

    @Override
    public void onLoadMoreRequested() {
        // The page is raised before the request. getDataResult lowers it again if the request
        // fails.
        page++;
        getData(page);
    }

    private void getData(int page) {
        // A missing or "null" type is sent as an empty string, so the request never carries the
        // text "null".
        if (mRealType == null || mRealType.length() == 0 || "null".equals(mRealType)) {
            mRealType = "";
        }
        // bind ties the request to this screen's base class. A null data list is mapped to an
        // empty list, so onNext always receives a list and the empty case is handled in one place.
        bind(getMallService().getGoodsList(mRealType, page, 20)
                .map(new Function<MallGoodsListResult, List<ProductResult>>() {
                    @Override
                    public List<ProductResult> apply(@NonNull MallGoodsListResult mallGoodsListResult) throws Exception {
                        return mallGoodsListResult.getData() == null ? new ArrayList<ProductResult>() : mallGoodsListResult.getData();
                    }
                }))
                .subscribe(new SimpleObservable<List<ProductResult>>() {

                    @Override
                    public void onNext(List<ProductResult> productResultList) {
                        getDataResult(true, productResultList);
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        super.onError(throwable);
                        // Failure goes through the same path with a false flag, so the refresh
                        // spinner is stopped on errors too.
                        getDataResult(false, null);
                    }
                });
    }

    /**
     * The flag boo tells success from failure. Example: page 1 with 20 items replaces the data.
     * Page 3 with 0 items calls loadMoreEnd. A failed page 3 with items on screen lowers page to
     * 2, so the next load-more asks for 3 again.
     */
    private void getDataResult(boolean boo, List<ProductResult> list) {
        if (mRefreshLayout != null) {
            mRefreshLayout.finishRefresh();
        }
        if (boo) {
            if (list != null && list.size() != 0) {
                if (page == 1) {
                    mAdapter.setNewData(list);
                } else {
                    mAdapter.addData(list);
                }
                mAdapter.loadMoreComplete();
                mCapaLayout.toContent();
            } else {
                // An empty first page means there are no goods, so the empty view is shown. An
                // empty later page only marks the end of the list.
                if (page == 1) {
                    mCapaLayout.toEmpty();
                } else {
                    mAdapter.loadMoreEnd();
                }
            }
        } else {
            // A failed first page, or a failure with nothing on screen, shows the full error view.
            // A failed later page shows the adapter's inline retry state.
            if (page != 1 && mAdapter != null && mAdapter.getData().size() != 0) {
                page--;
                mAdapter.loadMoreFail();
            } else {
                mCapaLayout.toError();
            }
        }
    }

    private void doRecommendGoodsItem(int position) {
        // The click position is checked against the adapter before the item is read, because a tap
        // can arrive after onDestroy has cleared the adapter.
        if (mAdapter == null || mAdapter.getItem(position) == null) {
            return;
        }
        ProductResult item = mAdapter.getItem(position);
        if (item == null) {
            return;
        }
        ProductWrapperDialogFragment.newInstance(item.getId() + "")
                .show(getSupportFragmentManager(), ProductWrapperDialogFragment.TAG);
    }

    @Override
    protected void onDestroy() {
        // The adapter is released here. The null checks in onRefresh and getDataResult rely on
        // this.
        mAdapter = null;
        super.onDestroy();
    }
}
