/*
 * Keeps the followed goods in a ShopGoodsListAdapter and drives it through load and show. load
 * asks the service for one page for the signed-in user; show appends or replaces rows and sets the
 * total that controls the footer. A scroll listener asks for the next page when the last item
 * comes into view, mLoading stops overlapping requests, and mPage records the last page that
 * changed the list. setEditing toggles edit mode; cancelChecked sends the adapter's goodsId string
 * to the service and, on success, leaves edit mode and reloads from page 1.
 */
package cn.torroria.tbmall.library.ui.user;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import cn.torroria.mall.library.R;
import cn.torroria.mall.library.bean.MallResp;
import cn.torroria.mall.library.util.AuthUtil;
import cn.torroria.mall.library.util.callback.SimpleObservable;
import cn.torroria.tbmall.library.base.BaseTbFragment;
import cn.torroria.tbmall.library.bean.SearchShopsGoods;
import cn.torroria.tbmall.library.ui.home.viewpager.child.ShopGoodsListAdapter;

import com.lsxiao.apollo.core.annotations.Receive;

import java.util.ArrayList;
import java.util.List;

/**
 * The goods the user follows, newest first, ten a page (the next page loads at the end of the
 * list). 编辑 shows a check box on each row; 取消关注 then unfollows the checked goods. The list
 * reloads when a user signs in and empties when he signs out.
 */
public class FollowGoodsFragment extends BaseTbFragment {

    private static final int PAGE_SIZE = 10;

    private ShopGoodsListAdapter mAdapter;
    private TextView mTvEdit;
    private TextView mTvCancel;
    private TextView mTvEmpty;
    private LinearLayoutManager mLayoutManager;
    private boolean mEditing;
    /**
     * True while a request is out; it is cleared on both answer and error, so a failed page can be
     * asked again.
     */
    private boolean mLoading;
    private int mPage = 1;

    @Override
    protected int getLayoutId() {
        return R.layout.mall_fragment_follow_goods;
    }

    @Override
    protected void afterCreate(Bundle savedInstanceState) {
        mTvEdit = bindView(R.id.tv_follow_edit);
        mTvCancel = bindView(R.id.tv_follow_cancel);
        mTvEmpty = bindView(R.id.tv_follow_empty);
        RecyclerView rv = bindView(R.id.rv_follow_goods);
        mLayoutManager = new LinearLayoutManager(getContext());
        rv.setLayoutManager(mLayoutManager);
        mAdapter = new ShopGoodsListAdapter(this);
        rv.setAdapter(mAdapter);
        rv.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                if (newState == RecyclerView.SCROLL_STATE_IDLE
                        && mLayoutManager.findLastVisibleItemPosition() + 1 == mAdapter.getItemCount()) {
                    load(mPage + 1);
                }
            }
        });
        mTvEdit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setEditing(!mEditing);
            }
        });
        mTvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                cancelChecked();
            }
        });
        // Starts outside edit mode so the labels and the adapter's mode match mEditing from the
        // first frame.
        setEditing(false);
        load(1);
    }

    private void setEditing(boolean editing) {
        mEditing = editing;
        mTvEdit.setText(editing ? "完成" : "编辑");
        mTvCancel.setVisibility(editing ? View.VISIBLE : View.GONE);
        if (editing) {
            mAdapter.setVisible();
        } else {
            mAdapter.setGone();
        }
    }

    private void load(final int page) {
        if (!AuthUtil.isLogin()) {
            // Signed out gives an empty list at once, without a request.
            show(new ArrayList<SearchShopsGoods.DataBean>(), true);
            return;
        }
        if (mLoading) {
            return;
        }
        mLoading = true;
        bind(getMallService().getFollowGoods(AuthUtil.getAuthProvider().getUserId(), page, PAGE_SIZE))
                .subscribe(new SimpleObservable<SearchShopsGoods>() {
                    @Override
                    public void onNext(SearchShopsGoods result) {
                        mLoading = false;
                        // Only state 1 with data counts; anything else leaves the list and mPage
                        // as they were.
                        if (result.getState() != 1 || result.getData() == null) {
                            return;
                        }
                        // An empty later page keeps mPage, so the next scroll to the end asks for
                        // the same page again.
                        if (page == 1 || !result.getData().isEmpty()) {
                            mPage = page;
                        }
                        show(result.getData(), page == 1);
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        mLoading = false;
                        toast("加载失败，请稍后重试");
                    }
                });
    }

    private void show(List<SearchShopsGoods.DataBean> list, boolean replace) {
        // A full page means there may be more: the footer then says more are loading.
        int loaded = (replace ? 0 : mAdapter.dataList.size()) + list.size();
        // Replacing with 10 rows gives loaded 10 and total 11, so the footer keeps loading; a
        // following page of 4 gives loaded 14 and total 14, and the footer shows the end.
        int total = list.size() < PAGE_SIZE ? loaded : loaded + 1;
        if (replace) {
            mAdapter.setDataList(list, total);
        } else {
            mAdapter.addDateList(list, total);
        }
        // The empty text follows the adapter's rows, so it also shows after sign-out.
        mTvEmpty.setVisibility(mAdapter.dataList.isEmpty() ? View.VISIBLE : View.GONE);
    }

    private void cancelChecked() {
        final String ids = mAdapter.goodsId;
        // An empty goodsId sends nothing and only asks the user to choose goods.
        if (TextUtils.isEmpty(ids)) {
            toast("请选择要取消关注的商品");
            return;
        }
        bind(getMallService().cancelFollowGoods(AuthUtil.getAuthProvider().getUserId(), ids))
                .subscribe(new SimpleObservable<MallResp<Object>>() {
                    @Override
                    public void onNext(MallResp<Object> resp) {
                        if (!resp.isSuccess()) {
                            // When the request is refused, the server's message is shown, and edit
                            // mode and the checked ids stay as they are.
                            toast(resp.getMessage());
                            return;
                        }
                        // The ids are cleared before the reload so the fresh list does not carry
                        // the old selection.
                        mAdapter.goodsId = "";
                        setEditing(false);
                        load(1);
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        toast("取消关注失败，请稍后重试");
                    }
                });
    }

    @Receive({"LOGIN_SUCCESS", "login_success"})
    public void onLoginSuccess() {
        load(1);
    }

    @Receive("LOGIN_OUT_SUCCESS")
    public void onLogoutSuccess() {
        show(new ArrayList<SearchShopsGoods.DataBean>(), true);
    }
}
