package com.torroria.shiporder.v.main;

import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.blankj.utilcode.util.ToastUtils;
import com.scx.base.callback.FragmentActivitySVP;
import com.scx.base.router.SRouter;
import com.scx.base.ui.BaseFragment;
import com.scx.base.widget.viewpager.BaseVPAdapter;
import com.torroria.common.config.ConfigModuleCommon;
import com.torroria.common.router.LoginActivityRouter;
import com.torroria.common.router.ylgj.app.AppInvoiceRoute;
import com.torroria.hzd.R;
import com.torroria.shiporder.v.adapter.MFragmentPagerAdapter;
import com.torroria.shiporder.v.main_orderBill.OrderBillListFragment;
import com.torroria.shiporder.v.main_wayBill.WayBillListContract;
import com.torroria.shiporder.v.pay.PayMoreOrderActivity;

import java.util.ArrayList;

/**
 * One top-level page holding seven OrderBillListFragment tabs, one per order status. Host view and
 * presenter are taken from the hosting activity.
 */
public class ShipOrderTabFragment extends BaseFragment<WayBillListContract.P> implements FragmentActivitySVP<ShipOrderMainContract.V, ShipOrderMainContract.P> {
    public static final String TAG = "ShipOrderTabFragment";
    @BindView(R.id.tab_layout)
    TabLayout mTabLayout;
    @BindView(R.id.vPager)
    ViewPager viewPager;
    @BindView(R.id.tv_open_ticks)
    TextView tvOpenTicks;
    @BindView(R.id.shadowView)
    View shadowView;
    @BindView(R.id.tv_pay_more)
    TextView mTvPayMore;
    private int mViewPagerCurrentItem;
    private FragmentManager fragmentManager;
    private int currIndex = 0;
    private ArrayList<Fragment> fragmentList;
    Unbinder unbinder;

    public int mIndex;
    private BaseVPAdapter<String> mAdapter;

    /**
     * The index is kept in the "CURRENT_ITEM" argument and read back in initToolbar.
     */
    public static ShipOrderTabFragment newInstance(int index) {
        ShipOrderTabFragment fragment = new ShipOrderTabFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("CURRENT_ITEM", index);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected int setLayoutResId() {
        return R.layout.so_layout_tab_vp;
    }

    @Override
    protected void initToolbar(View parentView) {
        // With no arguments the stored index stays 0.
        if (getArguments() != null) {
            mViewPagerCurrentItem = getArguments().getInt("CURRENT_ITEM");
        }
    }

    @Override
    protected void initView(View parentView) {
        // initEvents must run first: it builds fragmentList, which initViewPager hands to the
        // adapter.
        initEvents();
        initViewPager();

    }

    private void initViewPager() {
        fragmentManager = getChildFragmentManager();
        viewPager.setAdapter(new MFragmentPagerAdapter(fragmentManager, fragmentList));
        viewPager.setCurrentItem(mViewPagerCurrentItem);
        // setupWithViewPager creates the tabs from the adapter, so tab texts can only be set after
        // it.
        mTabLayout.setupWithViewPager(viewPager);
        setupTabTexts();
    }

    private void setupTabTexts() {
        // Positions 0–6 must all exist; with fewer than seven fragments getTabAt returns null
        // here. Titles follow the status index given to each list fragment.
        mTabLayout.getTabAt(0).setText("全部");
        mTabLayout.getTabAt(1).setText("待装货");
        mTabLayout.getTabAt(2).setText("运输中");
        mTabLayout.getTabAt(3).setText("待确认");
        mTabLayout.getTabAt(4).setText("待支付");
        mTabLayout.getTabAt(5).setText("已完成");
        mTabLayout.getTabAt(6).setText("已取消");
    }

    private void initEvents() {

        fragmentList = new ArrayList<Fragment>();
        // Each list fragment gets the status index equal to its tab position.
        OrderBillListFragment quailFragment = OrderBillListFragment.newInstance(0);
        OrderBillListFragment carFragment = OrderBillListFragment.newInstance(1);
        OrderBillListFragment wechatFragment = OrderBillListFragment.newInstance(2);
        OrderBillListFragment applicationFragment = OrderBillListFragment.newInstance(3);
        OrderBillListFragment webFragment = OrderBillListFragment.newInstance(4);
        OrderBillListFragment webFragment2 = OrderBillListFragment.newInstance(5);
        OrderBillListFragment webFragment3 = OrderBillListFragment.newInstance(6);

        fragmentList.add(quailFragment);
        fragmentList.add(carFragment);
        fragmentList.add(wechatFragment);
        fragmentList.add(applicationFragment);
        fragmentList.add(webFragment);
        fragmentList.add(webFragment2);
        fragmentList.add(webFragment3);

    }


    @Override
    public ShipOrderMainContract.V getHostView() {
        // Returns null while no host activity reference is held.
        return mFragmentActivityShip != null ? (ShipOrderMainContract.V) mFragmentActivityShip.getHostView() : null;
    }

    @Override
    public ShipOrderMainContract.P getHostPresenter() {
        return mFragmentActivityShip != null ? (ShipOrderMainContract.P) mFragmentActivityShip.getHostPresenter() : null;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // The unbinder is kept so the view bindings can be released in onDestroyView.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Without a user id, both the invoice and merged-payment buttons are hidden.
        if (TextUtils.isEmpty(ConfigModuleCommon.getSUser().getUserId())) {
            tvOpenTicks.setVisibility(View.GONE);// 开发票
            mTvPayMore.setVisibility(View.GONE);// 合并付款
        } else {
            mTvPayMore.setVisibility(View.VISIBLE);// 合并付款
            if (ConfigModuleCommon.getSUser().isBusiness()) {
                tvOpenTicks.setVisibility(View.VISIBLE);// 开发票
                // The listener is set again on every resume. It checks the user again at click
                // time, and unauthenticated users only get a toast.
                tvOpenTicks.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (TextUtils.isEmpty(ConfigModuleCommon.getSUser().getUserId())) {
                            SRouter.nav(new LoginActivityRouter());// 登录
                        } else if (ConfigModuleCommon.getSUser().isAuthentication()) {
                            SRouter.nav(new AppInvoiceRoute());// 发票
                        } else {
                            ToastUtils.showShort("已认证用户才能使用此项功能");
                        }
                    }
                });
            } else {
                // Non-business users never see the invoice button.
                tvOpenTicks.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Only tv_pay_more is routed here; it opens the merged-payment screen.
     */
    @OnClick({R.id.tv_pay_more})
    public void onClickView(View view) {
        int id = view.getId();
        if (id == R.id.tv_pay_more) {
            Intent intent = new Intent(getContext(), PayMoreOrderActivity.class);
            startActivity(intent);
        }
    }
}
