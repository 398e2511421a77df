/*
 * Activity form of the order list with two tabs: all orders in a QbddFragment and executing orders
 * in a ZxjhFragment. Each tab gets a title and a MyOrderListFragment state constant through
 * arguments. onCreate sets the layout, binds views and sets up the toolbar search action, then
 * fills the pager and ties the tabs to it. onResume and onPause report page views and session time
 * to MobclickAgent.
 */
package com.torroria.ylgj.android.orders;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.torroria.widget.toolbar.SimpleToolBar;

import com.torroria.hzd.R;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

public class MyOrderListActivity extends FragmentActivity {

    @BindView(cn.torroria.wallet.R.id.toolbar)
    SimpleToolBar toolbar;
    @BindView(R.id.tab_layout)
    TabLayout tabLayout;
    @BindView(R.id.viewpager)
    ViewPager viewpager;

    private List<Fragment> fragments;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_orders_tab_viewpager);
        // Binding must follow setContentView, because the views are looked up in the window. It
        // must also precede initToolbar and the pager setup, which use the bound fields.
        ButterKnife.bind(this);
        initToolbar();

        //init content
        fragments = new ArrayList<>();
        fragments.add(setTitle(new QbddFragment(), "全部订单", MyOrderListFragment.STATE_ALL));
        fragments.add(setTitle(new ZxjhFragment(), "执行订单", MyOrderListFragment.STATE_EXECUTING));
        viewpager.setAdapter(new MyPagerAdapter(getSupportFragmentManager()));
        // With two pages, both fragments stay alive while the user switches tabs.
        viewpager.setOffscreenPageLimit(fragments.size());
        tabLayout.setupWithViewPager(viewpager);
        tabLayout.setTabMode(TabLayout.MODE_FIXED);
    }

    private Fragment setTitle(Fragment fragment, String title, int state) {
        Bundle data = new Bundle();
        data.putString("title", title);
        data.putInt("state", state);
        fragment.setArguments(data);
        return fragment;
    }

    private void initToolbar() {
        toolbar.backMode(this, "我的订单");
        toolbar.getTvRight().setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_toolbar_search, 0);
        toolbar.getTvRight().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                new OrderSearchDialogFragment().show(getSupportFragmentManager(), null);
            }
        });
    }

    private class MyPagerAdapter extends FragmentStatePagerAdapter {
        MyPagerAdapter(FragmentManager fragmentManager) {
            super(fragmentManager);
        }

        @Override
        public Fragment getItem(int position) {
            return fragments.get(position);
        }

        @Override
        public int getCount() {
            return fragments.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            // The tab text is the "title" argument written by setTitle.
            return fragments.get(position).getArguments().getString("title");
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // onPageStart here and onPageEnd in onPause use the same page name, so the two calls pair
        // up for this screen.
        MobclickAgent.onPageStart("我的订单");
        MobclickAgent.onResume(this);  //       统计时长
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd("我的订单");
        MobclickAgent.onPause(this);
    }
}
