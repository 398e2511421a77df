/*
 * Lists the signed-in user's orders for one tab at a time, asking the server with that tab's state
 * code. Tabs are added unselected, and the start tab is selected only after the login check. That
 * selection fires the listener, which stores the tab index in mIndex and loads, so there is
 * exactly one loading path. Each reply is matched against the tab current at arrival, so a slow
 * reply for an old tab cannot replace the current list. The pay button on an unpaid row fetches
 * WeChat prepay data for that order and hands it to the app.
 */
package cn.torroria.mall.library.ui.order.revised;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import cn.torroria.mall.library.MallConfig;
import cn.torroria.mall.library.R;
import cn.torroria.mall.library.bean.MallOrder;
import cn.torroria.mall.library.bean.MallResp;
import cn.torroria.mall.library.bean.WechatPayData;
import cn.torroria.mall.library.util.AuthUtil;
import cn.torroria.mall.library.util.callback.SimpleObservable;
import cn.torroria.tbmall.library.base.BaseActivity;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;
import java.util.Locale;

/**
 * The user's mall orders under tabs by state (all, awaiting payment, delivery, receipt, done); the
 * int extra "index" picks the first tab shown. An unpaid order can be paid again with WeChat
 * through the app.
 */
public class MyOrderDelegateActivity extends BaseActivity {

    /**
     * TITLES and STATES run in parallel: tab i shows TITLES[i] and loads STATES[i]. For example,
     * tab 1 is 待付款 with state "0". Both arrays must keep the same length and order.
     */
    private static final String[] TITLES = {"全部", "待付款", "待发货", "待收货", "已完成"};
    /** The order state each tab lists ("" for all). */
    private static final String[] STATES = {"", "0", "1", "2", "3"};

    private OrderAdapter mAdapter;
    private TextView mTvEmpty;
    /**
     * The index of the selected tab, set only by the tab listener. Load reads it both to build its
     * request and to drop stale replies.
     */
    private int mIndex;

    @Override
    protected int getLayoutId() {
        return R.layout.mall_activity_my_order;
    }

    @Override
    protected void afterCreate(@Nullable Bundle savedInstanceState) {
        setUpToolBar("我的订单");
        mTvEmpty = findViewById(R.id.tv_order_empty);
        RecyclerView rv = findViewById(R.id.rv_order);
        rv.setLayoutManager(new LinearLayoutManager(this));
        mAdapter = new OrderAdapter();
        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                pay(mAdapter.getItem(position));
            }
        });
        rv.setAdapter(mAdapter);
        TabLayout tabs = findViewById(R.id.tab_order);
        for (String title : TITLES) {
            // Adding with false leaves every tab unselected, so the later tab.select() fires
            // onTabSelected even for tab 0 and triggers the first load.
            tabs.addTab(tabs.newTab().setText(title), false);
        }
        tabs.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                mIndex = tab.getPosition();
                load();
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
                // Tapping the current tab again reloads it, since onTabSelected does not fire for
                // it.
                load();
            }
        });
        // The listeners are already attached, but no tab has been selected yet, so a guest closes
        // the screen without any request.
        if (!AuthUtil.checkLogin()) {
            finish();
            return;
        }
        int index = getIntent().getIntExtra("index", 0);
        // An out-of-range "index" falls back to the first tab. For example, 7 or -1 opens 全部.
        TabLayout.Tab tab = tabs.getTabAt(index >= 0 && index < TITLES.length ? index : 0);
        if (tab != null) {
            tab.select();
        }
    }

    private void load() {
        // The tab index is captured when the request starts and compared with mIndex when the
        // reply arrives.
        final int index = mIndex;
        bind(getMallService().getMyOrderList(AuthUtil.getAuthProvider().getUserId(), STATES[index]))
                .subscribe(new SimpleObservable<MallResp<List<MallOrder>>>() {
                    @Override
                    public void onNext(MallResp<List<MallOrder>> resp) {
                        // A user who moves from 待付款 to 全部 before the first reply arrives gets 全部's
                        // rows; the late 待付款 reply is ignored.
                        if (index != mIndex) {
                            return;
                        }
                        if (!resp.isSuccess()) {
                            toast(resp.getMessage());
                            return;
                        }
                        mAdapter.setNewData(resp.getData());
                        mTvEmpty.setVisibility(mAdapter.getData().isEmpty() ? View.VISIBLE : View.GONE);
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        toast("加载失败，请稍后重试");
                    }
                });
    }

    /**
     * Pays again for an existing order by asking for new prepay data with the same order number
     * and app type used when submitting an oil order.
     */
    private void pay(MallOrder order) {
        if (order == null) {
            return;
        }
        bind(getMallService().getWxPayData(order.getOrderNo(), String.valueOf(MallConfig.get().getAppType())))
                .subscribe(new SimpleObservable<MallResp<WechatPayData>>() {
                    @Override
                    public void onNext(MallResp<WechatPayData> resp) {
                        if (!resp.isSuccess()) {
                            toast(resp.getMessage());
                            return;
                        }
                        AuthUtil.getAuthProvider().weChatPay(resp.getData());
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        toast("支付失败，请稍后重试");
                    }
                });
    }

    /** One order row; unpaid ones show 去支付. */
    private static class OrderAdapter extends BaseQuickAdapter<MallOrder, BaseViewHolder> {

        OrderAdapter() {
            super(R.layout.mall_item_order);
        }

        @Override
        protected void convert(BaseViewHolder helper, MallOrder item) {
            // The pay view is shown only for state "0", and its taps go to the child-click
            // listener, which pays for that row's order.
            helper.setText(R.id.tv_order_no, "订单号:" + item.getOrderNo())
                    .setText(R.id.tv_order_state, item.getStateName())
                    .setText(R.id.tv_order_goods, item.getGoodsName())
                    .setText(R.id.tv_order_amount, String.format(Locale.getDefault(), "¥%.2f", item.getAmount()))
                    .setText(R.id.tv_order_time, item.getCreateTime())
                    .setGone(R.id.tv_order_pay, "0".equals(item.getState()))
                    .addOnClickListener(R.id.tv_order_pay);
        }
    }
}
