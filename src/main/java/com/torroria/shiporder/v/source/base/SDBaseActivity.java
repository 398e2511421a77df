/*
 * Common base for requirement detail screens: it reads REQ_ID from the intent, installs an
 * SDBasePImpl presenter and shows the basic-info rows in rvSourceBasicInfo through
 * SDBasicInfoAdapter. Loading goes either through the pull-to-refresh layout or straight to the
 * presenter, and showContent and showError end any refresh in progress. Event-bus events from
 * related screens, and payment results, reload the data by refreshing. getReqId returns null until
 * initToolbar has read the extra.
 */
package com.torroria.shiporder.v.source.base;

import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.torroria.constants.event.BaseEvent;
import cn.torroria.dialog.TorroRiaDialogAction;
import cn.torroria.route.path.pay.event.PayResultEvent;

import com.qmuiteam.qmui.widget.dialog.QMUIDialog;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.scx.base.util.DialogUtil;
import com.scx.base.util.ViewUtil;
import com.scx.base.widget.SRefreshLayout;
import com.torroria.common.event.RefreshEvent;
import com.torroria.common.router.PathConstants;
import com.torroria.common.ui.toolbar.BaseToolbarActivity;
import com.torroria.hzd.R;
import com.torroria.shiporder.v.orderDetail.dz_goods.ODDZGoodsPImpl;
import com.torroria.shiporder.widget.dialog.SureReceiveGoodsForDZGoodsBuilder;

import java.util.List;

/**
 * 需求详情 通用部分
 */
public abstract class SDBaseActivity<P extends SDBaseContract.P> extends BaseToolbarActivity<P> implements SDBaseContract.V, OnRefreshListener, PathConstants {

    @BindView(R.id.refreshLayout)
    public SRefreshLayout refreshLayout;
    @BindView(R.id.rvSourceBasicInfo)
    RecyclerView rvSourceBasicInfo;
    @BindView(R.id.btnLookMore)
    public TextView btnLookMore;
    @BindView(R.id.btnCancel)
    public TextView btnCancel;

    /**
     * Read in initToolbar; the presenter gets it through getReqId.
     */
    private String mReqId;
    protected SDBasicInfoAdapter mAdapterSourceBasicInfo;

    @Override
    protected void initToolbar() {
        super.initToolbar();
        toolbar.setTitle(R.string.source_detail);
        if (getIntent().getExtras() != null) {
            mReqId = getIntent().getExtras().getString("REQ_ID");
        } else {
            mReqId = getIntent().getStringExtra("REQ_ID");
        }
    }

    @Override
    protected void initView() {
        super.initView();
        // The presenter must exist before initBasicInfoRv, which passes getP() into the adapter.
        setP(new SDBasePImpl<>(this));
        refreshLayout.setOnRefreshListener(this);
        initBasicInfoRv();
    }

    protected void initBasicInfoRv() {
        rvSourceBasicInfo.setLayoutManager(new LinearLayoutManager(getHostActivity()));
        rvSourceBasicInfo.setNestedScrollingEnabled(false);
        mAdapterSourceBasicInfo = new SDBasicInfoAdapter(getHostActivity(), this, getP());
        rvSourceBasicInfo.setAdapter(mAdapterSourceBasicInfo);
    }

    /**
     * With fresh true, autoRefresh shows the refresh header and onRefresh fetches; otherwise the
     * loading state is shown and the presenter is called at once.
     */
    @Override
    public void getData(boolean fresh) {
        if (fresh) {
            refreshLayout.autoRefresh(0);
        } else {
            showLoading();
            if (getP() != null) {
                getP().getData();
            }
        }
    }

    @OnClick({R.id.btnLookMore, R.id.btnCancel})
    @Override
    public void onClick(View view) {
        super.onClick(view);
        switch (view.getId()) {
            case R.id.btnLookMore:
                // 查看更多
                if (mAdapterSourceBasicInfo != null) {
                    mAdapterSourceBasicInfo.lookMoreInfo();
                }
                break;
            case R.id.btnCancel:
                DialogUtil.showDialogTitle(getHostActivity(), "确定取消需求？", new TorroRiaDialogAction.ActionListener() {
                    @Override
                    public void onClick(QMUIDialog dialog, int index) {
                        // Only action index 1 calls cancelRequirement; any other index leaves the
                        // requirement unchanged.
                        if (index == 1) {
                            getP().cancelRequirement();
                        }
                    }
                });
                break;
        }
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        if (getP() != null) {
            getP().getData();
        }
    }

    /**
     * Reloads with the loading state after the base class handles the button press.
     */
    @Override
    public void onButtonClick(boolean fromButton) {
        super.onButtonClick(fromButton);
        getData(false);
    }

    /**
     * Replaces the whole list; ignored once destroyAllView has cleared the adapter.
     */
    @Override
    public void setSourceInfoData(@NonNull List<SDBasicInfoAdapter.E> items) {
        if (mAdapterSourceBasicInfo != null) {
            mAdapterSourceBasicInfo.setNewData(items);
        }
    }

    /**
     * Also ends any pull-to-refresh so the header does not keep spinning after a load.
     */
    @Override
    public void showContent() {
        super.showContent();
        refreshLayout.finishRefresh();
    }

    @Override
    public void showError(String msg) {
        super.showError(msg);
        refreshLayout.finishRefresh();
    }

    @Override
    public String getReqId() {
        return mReqId;
    }

    @Override
    public void showBtnLookMore(boolean show) {
        ViewUtil.setGone(btnLookMore, show);
    }

    @Override
    public void subscribeEvent(BaseEvent event) {
        super.subscribeEvent(event);
        // Since && binds tighter than ||, a RefreshEvent reloads only for the three listed simple
        // class names, while the type "ValueAddedTaxInvoiceDialogFragment" reloads for any event
        // class.
        if (event instanceof RefreshEvent
                && ((SDBasePImpl.class.getSimpleName().equals(event.getType())) || (ODDZGoodsPImpl.class.getSimpleName().equals(event.getType()) || (SureReceiveGoodsForDZGoodsBuilder.class.getSimpleName().equals(event.getType()))))
                || "ValueAddedTaxInvoiceDialogFragment".equals(event.getType())
        ) {
            getData(true);
        } else if (event instanceof PayResultEvent) {// 支付后的处理
            getData(true);
        }
    }

    /**
     * Turned on so subscribeEvent receives the refresh and payment events.
     */
    @Override
    public boolean useEventBus() {
        return true;
    }

    /**
     * Releases the adapter and clears the field, which the null checks in onClick and
     * setSourceInfoData then guard against.
     */
    @Override
    public void destroyAllView() {
        super.destroyAllView();
        if (mAdapterSourceBasicInfo != null) {
            mAdapterSourceBasicInfo.destroy();
            mAdapterSourceBasicInfo = null;
        }
    }
}
