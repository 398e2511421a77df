/*
 * Acts as a tab fragment whose host supplies the request id, the pager position and the bottom
 * bar. initView creates SDDZGoodsPImpl. On lazy load, getData asks it for the DZ order list, and
 * the result arrives in setDZOrderList. The bottom-bar methods forward to the host's TabV, found
 * through mFragmentActivityShip, and do nothing when there is no host. Most SDBaseContract
 * callbacks are left empty here, so this tab shows neither the source info nor an error state.
 */
package com.torroria.shiporder.v.source.dz_goods;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.blankj.utilcode.util.ColorUtils;
import com.scx.base.ui.BaseFragment;
import com.torroria.hzd.R;
import com.torroria.shiporder.model.SourceDetailModel;
import com.torroria.shiporder.model.WayBillDZOrderListModel;
import com.torroria.shiporder.v.source.base.SDBasicInfoAdapter;

import java.util.List;

public class SDDZGoodsFragment extends BaseFragment<SDDZGoodsContract.P> implements SDDZGoodsContract.V {

    @BindView(R.id.rv) RecyclerView rv;

    private SDDZGoodsDriversAdapter mAdapter;

    /** A tab of the host's pager; its index is the order state it lists. */
    public static SDDZGoodsFragment newInstance(int index) {
        SDDZGoodsFragment fragment = new SDDZGoodsFragment();
        Bundle bundle = new Bundle();
        // getTabIndex reads this value back, so the fragment must be created through this method
        // for getArguments to be present.
        bundle.putInt("CURRENT_ITEM", index);
        fragment.setArguments(bundle);
        return fragment;
    }

    int getTabIndex() {
        return getArguments().getInt("CURRENT_ITEM");
    }

    @Override protected int setLayoutResId() {
        return R.layout.layout_only_rv_match;
    }

    @Override protected void initToolbar(View view) {

    }

    @Override protected void initView(View rootView) {
        // The presenter is set here, so it exists before lazyLoadData triggers getData; getData
        // still checks it for null.
        setP(new SDDZGoodsPImpl(this));
        rv.setLayoutManager(new LinearLayoutManager(getHostActivity()));
        rv.setBackgroundColor(ColorUtils.getColor(com.scx.base.R.color.white));
    }

    @Override protected void lazyLoadData() {
        // The base lazy-load work runs before the list request is sent.
        super.lazyLoadData();
        getData();
    }

    @Override public void getData() {
        if (getP() != null) {
            getP().sourceDetailDZOrderListData();
        }
    }

    @Override public void getData(boolean b) {

    }

    @Override public void showError(String toastText) {

    }

    @Override public void showContent() {

    }

    @Override public String getReqId() {
        // Returns null when the fragment has no host.
        return getHostView() != null ? getHostView().getReqId() : null;
    }

    @Override public void getDataResult(boolean b, @Nullable SourceDetailModel model, @Nullable Object o, @Nullable Throwable error) {

    }

    @Override public void onDestroyView() {
        super.onDestroyView();
        if (mAdapter != null) {
            // Drops the adapter reference together with the destroyed view.
            mAdapter = null;
        }
    }

    @Override public void setSourceInfoData(@NonNull List<SDBasicInfoAdapter.E> data) {

    }

    @Override public void setDZOrderList(@NonNull List<WayBillDZOrderListModel.DzbidListBean> dzOrders) {
        // Only while the host pager is on page 4 does the list decide the batch-pay button: a
        // non-empty list shows it and an empty one hides it; on any other page the button is left
        // untouched.
        if (getHostViewPagerCurrentItem() == 4) showBottomBatchPayButton(dzOrders.size() > 0);
    }

    @Override public SDDZGoodsContract.TabV getHostView() {
        // The cast requires the host view to implement TabV.
        return mFragmentActivityShip != null ? (SDDZGoodsContract.TabV) mFragmentActivityShip.getHostView() : null;
    }

    @Override public SDDZGoodsContract.TabP getHostPresenter() {
        return mFragmentActivityShip != null ? (SDDZGoodsContract.TabP) mFragmentActivityShip.getHostPresenter() : null;
    }

    @Override public List<WayBillDZOrderListModel.DzbidListBean> getSelectedListData() {
        return null;
    }

    List<WayBillDZOrderListModel.DzbidListBean> getAllListData() {
        return null;
    }

    @Override public int getHostViewPagerCurrentItem() {
        // Falls back to 0 without a host, so the page-4 check in setDZOrderList fails.
        return getHostView() != null ? getHostView().getHostViewPagerCurrentItem() : 0;
    }

    @Override public void showBtnLookMore(boolean isCanLookMore) {

    }

    @Override public void dzGoodsModifySendCarNumberResult(boolean isSuccess) {

    }

    @Override public void showBottomCancelButton(boolean isShow) {
        // Each bottom-bar method is a null-checked pass-through to the host.
        if (getHostView() != null) getHostView().showBottomCancelButton(isShow);
    }

    @Override public void showBottomBatchPayButton(boolean isShow) {
        if (getHostView() != null) getHostView().showBottomBatchPayButton(isShow);
    }

    @Override public void setBottomBatchPayAllMoney(String allPayMoney) {
        if (getHostView() != null) getHostView().setBottomBatchPayAllMoney(allPayMoney);
    }

    @Override public void setBottomBatchPayAllSelectCheckedStatus(boolean showCheckBox, boolean checked) {
        if (getHostView() != null)
            getHostView().setBottomBatchPayAllSelectCheckedStatus(showCheckBox, checked);
    }

    /**
     * Always false.
     */
    boolean showItemCheckBox() {
        return false;
    }

    void showRvItemCheckBox(boolean isShow) {
    }

    void allSelected(boolean checked) {
    }
}
