/*
 * Base screen for the order detail pages: a pull-to-refresh layout holding three RecyclerViews
 * (basic info, address, cyz info) and a row of bottom buttons built at run time. Data is requested
 * from getP() on every onResume, on pull-to-refresh, and on payment or receipt refresh events; the
 * view callbacks setBasicInfoListData, setAddressInfoListData and showBottomButton then fill the
 * screen. Each bottom button carries an Integer tag that onClick maps to an action on getP(). Only
 * the address adapter is created here, so a subclass must assign mAdapterOrderBasicInfo before
 * basic info data arrives.
 */
package com.torroria.shiporder.v.orderDetail.base;

import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.OnClick;

import cn.torroria.constants.event.BaseEvent;
import cn.torroria.dialog.TorroRiaDialogAction;
import cn.torroria.route.path.pay.event.PayResultEvent;

import com.qmuiteam.qmui.alpha.QMUIAlphaTextView;
import com.qmuiteam.qmui.widget.dialog.QMUIDialog;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.scx.base.router.SRouter;
import com.scx.base.util.DialogUtil;
import com.scx.base.util.ViewUtil;
import com.scx.base.widget.SRefreshLayout;
import com.torroria.common.event.ConfirmToReceiveGoodsEvent;
import com.torroria.common.event.RefreshEvent;
import com.torroria.common.router.ylgj.app.AppDriverLocationRoute;
import com.torroria.common.ui.toolbar.BaseToolbarActivity;
import com.torroria.hzd.R;
import com.torroria.shiporder.widget.dialog.SureReceiveGoodsBuilder;
import com.torroria.shiporder.widget.dialog.SureReceiveGoodsForDZGoodsBuilder;

import java.util.List;

/**
 * 普货大宗货的订单基类，共同点是都有三个RecyclerView
 * <p>
 * 类    名: {@link ODBaseActivity }
 */
public abstract class ODBaseActivity<P extends ODBaseContract.P> extends BaseToolbarActivity<P> implements ODBaseContract,
        ODBaseContract.V, OnRefreshListener {
    @BindView(R.id.refreshLayout)
    public SRefreshLayout refreshLayout;
    @BindView(R.id.parentOrderBasicInfo)
    public View parentOrderBasicInfo;
    @BindView(R.id.rvOrderBasicInfo)
    public RecyclerView rvOrderBasicInfo;
    @BindView(R.id.rvAddressInfo)
    public RecyclerView rvAddressInfo;
    @BindView(R.id.rvCyzInfo)
    public RecyclerView rvCyzInfo;
    @BindView(R.id.btnBottomParent)
    public LinearLayout btnBottomParent;
    /**
     * Left null in this class; setBasicInfoListData uses it without a check, while destroyAllView
     * checks for null first.
     */
    protected ODBaseBasicInfoAdapter mAdapterOrderBasicInfo;
    protected ODBaseAddressInfoAdapter mAdapterAddressInfo;
    /**
     * Read from the intent's ORDER_ID extra in initToolbar and returned by getBid; stays null if
     * the intent carries no extras.
     */
    private String mBidId;

    @Override
    protected void initToolbar() {
        super.initToolbar();
        toolbar.setTitle(R.string.order_detail);
        // The right toolbar button uses topbar_right_id_1, which onClick treats as the driver
        // location action.
        toolbar.addRightTextButton(R.string.driver_location, com.scx.base.R.id.topbar_right_id_1).setOnClickListener(this);
        if (getIntent().getExtras() != null) {
            mBidId = getIntent().getExtras().getString("ORDER_ID");
        } else {
            mBidId = getIntent().getStringExtra("ORDER_ID");
        }
    }

    @Override
    protected void initView() {
        super.initView();
        refreshLayout.setOnRefreshListener(this);
        initBasicInfoRv();
        initAddressInfoRv();
        initCyzInfoRv();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloads each time the page returns to the foreground, so changes made on pages opened
        // from here appear on return.
        getData(false);
    }

    /**
     * 基本信息列表，所有的订单都有，这里只做一些common的处理，继承人可override或在子类多处理
     */
    protected void initBasicInfoRv() {
        rvOrderBasicInfo.setLayoutManager(new LinearLayoutManager(getHostActivity()));
        rvOrderBasicInfo.setNestedScrollingEnabled(false);
    }

    /**
     * 地址信息列表
     */
    protected void initAddressInfoRv() {
        rvAddressInfo.setLayoutManager(new LinearLayoutManager(getHostActivity()));
        rvAddressInfo.setNestedScrollingEnabled(false);
        mAdapterAddressInfo = new ODBaseAddressInfoAdapter(getHostActivity(), this, getP());
        mAdapterAddressInfo.isUseEmpty(false);
        rvAddressInfo.setAdapter(mAdapterAddressInfo);
    }

    protected void initCyzInfoRv() {
        rvCyzInfo.setLayoutManager(new LinearLayoutManager(getHostActivity()));
        rvCyzInfo.setNestedScrollingEnabled(false);
    }

    @Override
    public void getData(boolean reflush) {
        // true starts the refresh layout's animation, which reaches onRefresh and loads from
        // there; false shows the loading view and loads directly.
        if (reflush) {
            refreshLayout.autoRefresh(0);
        } else {
            showLoading();
            if (getP() != null) {
                getP().getData();
            }
        }
    }

    @Override
    @OnClick
    public void onClick(View v) {
        super.onClick(v);
        if (v.getId() == com.scx.base.R.id.topbar_right_id_1) {
            // Navigation happens only when a bid detail with a non-empty cyzId is loaded; the
            // order state int becomes a String by concatenation.
            if (getP().getOrderDetailModel() != null && getP().getOrderDetailModel().getBidDetail() != null
                    && !TextUtils.isEmpty(getP().getOrderDetailModel().getBidDetail().getCyzId())) {
                SRouter.nav(new AppDriverLocationRoute(getP().getOrderDetailModel().getBidDetail().getCyzId(),
                        getP().getOrderDetailModel().getBidDetail().getCyzTel(),
                        getP().getOrderDetailModel().getBidDetail().getBidId(),
                        getP().getOrderDetailModel().getBidDetail().getOrderState() + "")
                );
            }
        } else if (v instanceof QMUIAlphaTextView && v.getTag() instanceof Integer) {
            // Tags come from the tags array given to showBottomButton: 6 opens comments, 4 asks to
            // confirm receipt, 1 asks before cancelling, and 7 calls contractCyzDriver; any other
            // tag does nothing.
            switch ((int) v.getTag()) {
                case 6: {
                    getP().toCommentPage();
                }
                break;
                case 4: {
                    SureReceiveGoodsBuilder builder = new SureReceiveGoodsBuilder(getHostActivity(), getP().getOrderDetailModel());
                    builder.setTitle("货已收到，是否确认收货?");
                    builder.create().show();
                }
                break;
                case 1: {
                    DialogUtil.showDialogTitle(getHostActivity(), "确定取消订单？", new TorroRiaDialogAction.ActionListener() {
                        @Override
                        public void onClick(QMUIDialog dialog, int index) {
                            switch (index) {
                                // Only action index 1 cancels the order; any other index does
                                // nothing here.
                                case 1:
                                    getP().cancelOrder();
                                    break;
                            }
                        }
                    });
                }
                break;
                case 7: {
                    getP().contractCyzDriver();
                }
                break;
            }
        }
    }

    @Override
    public void onRefresh(RefreshLayout refreshlayout) {
        // Loads directly instead of calling getData(true), which would start autoRefresh again.
        if (getP() != null) {
            ((ODBaseContract.P) getP()).getData();
        }
    }

    @Override
    public String getBid() {
        return mBidId;
    }

    @Override
    public void setBasicInfoListData(@NonNull List<ODBaseBasicInfoAdapter.E> datas) {
        mAdapterOrderBasicInfo.setNewData(datas);
    }

    @Override
    public void setAddressInfoListData(@NonNull List<ODBaseBasicInfoAdapter.E> datas) {
        mAdapterAddressInfo.setNewData(datas);
    }

    @Override
    public void showBottomButton(String[] text, Integer[] bgColors, Integer[] textColors, Integer[] tags) {
        // Buttons appear only when text, bgColors and textColors are non-null and text is
        // non-empty with the same length as bgColors. For example, 2 texts with 3 background
        // colors hide the whole row.
        if (text != null && bgColors != null && textColors != null && text.length == bgColors.length && text.length != 0) {
            ViewUtil.setGone(btnBottomParent, true);
            // Old buttons are removed, so repeated calls after each reload replace the row rather
            // than append to it.
            if (btnBottomParent.getChildCount() > 0) {
                btnBottomParent.removeAllViews();
            }
            // Every button gets weight 1, so the buttons split the parent equally: three buttons
            // each take a third.
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(-1, -1);
            params.weight = 1;
            for (int i = 0; i < text.length; i++) {
                QMUIAlphaTextView textView = new QMUIAlphaTextView(getHostActivity());
                textView.setTextSize(14);
                textView.setTextColor(textColors[i]);
                textView.setGravity(Gravity.CENTER);
                textView.setText(text[i]);
                textView.setBackgroundColor(bgColors[i]);
                // onClick switches on this tag.
                textView.setTag(tags[i]);
                textView.setOnClickListener(this);
                // A button with this label is shown but disabled, so it cannot be clicked.
                if ("已购保险".equals(text[i])) {
                    textView.setEnabled(false);
                }
                btnBottomParent.addView(textView, params);
            }
        } else {
            ViewUtil.setGone(btnBottomParent, false);
        }
    }

    @Override
    public void onButtonClick(boolean callPhone) {
        super.onButtonClick(callPhone);
        // Reloads after the base class has handled the button click.
        getData(false);
    }

    @Override
    public void showContent() {
        super.showContent();
        // Both showContent and showError stop the refresh animation, so it does not keep spinning
        // after a pull-to-refresh.
        refreshLayout.finishRefresh();
    }

    @Override
    public void showError(String msg) {
        super.showError(msg);
        refreshLayout.finishRefresh();
    }

    @Override
    public boolean useEventBus() {
        return true;
    }

    /**
     * PayResultEvent, and a RefreshEvent whose type equals SureReceiveGoodsForDZGoodsBuilder's
     * simple class name, both reload via autoRefresh. ConfirmToReceiveGoodsEvent closes the page,
     * and other events only reach super.
     */
    @Override
    public void subscribeEvent(BaseEvent event) {
        super.subscribeEvent(event);
        if (event instanceof PayResultEvent) {
            getData(true);
        } else if (event instanceof ConfirmToReceiveGoodsEvent) {
            finish();
        } else if (event instanceof RefreshEvent && SureReceiveGoodsForDZGoodsBuilder.class.getSimpleName().equals(event.getType())) {
            getData(true);
        }
    }

    @Override
    public void destroyAllView() {
        super.destroyAllView();
        // Both adapters are destroyed and dropped; the null checks cover a subclass that never set
        // the basic info adapter, and a repeated call.
        if (mAdapterOrderBasicInfo != null) {
            mAdapterOrderBasicInfo.destroy();
            mAdapterOrderBasicInfo = null;
        }

        if (mAdapterAddressInfo != null) {
            mAdapterAddressInfo.destroy();
            mAdapterAddressInfo = null;
        }
    }
}
