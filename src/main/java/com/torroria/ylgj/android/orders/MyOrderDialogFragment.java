/*
 * Deprecated full-screen dialog that shows orders in three tabs: all, executing and to pay. Each
 * tab is a MyOrderListFragment given its title and state through arguments. afterCreate builds the
 * fragment list, hands it to a state pager adapter and links the TabLayout to the pager. The
 * toolbar's right icon opens OrderSearchDialogFragment, and show selects a tab once the list
 * exists.
 */
package com.torroria.ylgj.android.orders;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.BindView;

import cn.torroria.widget.toolbar.SimpleToolBar;

import com.torroria.hzd.R;
import com.torroria.ylgj.android.base.BaseFullDialogFragment;

import java.util.ArrayList;
import java.util.List;

@Deprecated
public class MyOrderDialogFragment extends BaseFullDialogFragment {

    /**
     * This id comes from cn.torroria.wallet.R, unlike the tab and pager ids.
     */
    @BindView(cn.torroria.wallet.R.id.toolbar)
    SimpleToolBar toolbar;
    @BindView(R.id.tab_layout)
    TabLayout tabLayout;
    @BindView(R.id.viewpager)
    ViewPager viewpager;

    private List<Fragment> fragments;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_dialog_my_order;
    }

    @Override
    protected void afterCreate(Bundle savedInstanceState) {
        initToolbar();

        //init content
        fragments = new ArrayList<>();
        fragments.add(setTitle(new MyOrderListFragment(), "全部订单", MyOrderListFragment.STATE_ALL));
        fragments.add(setTitle(new MyOrderListFragment(), "执行订单", MyOrderListFragment.STATE_EXECUTING));
        fragments.add(setTitle(new MyOrderListFragment(), "待付订单", MyOrderListFragment.STATE_TO_PAY));
        viewpager.setAdapter(new MyPagerAdapter(getChildFragmentManager()));
        // The limit equals the page count, so all three lists stay loaded instead of being
        // destroyed when swiped away.
        viewpager.setOffscreenPageLimit(fragments.size());
        tabLayout.setupWithViewPager(viewpager);
        tabLayout.setTabMode(TabLayout.MODE_FIXED);
    }

    /**
     * Stores both the "title" read by getPageTitle and a "state" argument, then returns the same
     * fragment for chaining.
     */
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
                new OrderSearchDialogFragment().show(getChildFragmentManager(), null);
            }
        });
    }

    /**
     * Ignored before afterCreate has built the list, or when position is past the end. With three
     * tabs, show(2) selects the to-pay tab and show(3) does nothing.
     */
    public void show(int position) {
        if (fragments != null && fragments.size() > position) {
            viewpager.setCurrentItem(position);
        }
    }

    private class MyPagerAdapter extends FragmentStatePagerAdapter {
        MyPagerAdapter(FragmentManager fragmentManager) {
            super(fragmentManager);
        }

        @Override
        public Fragment getItem(int position) {
            // Returns the prebuilt instances instead of creating new ones, so each position maps
            // to the fragment held in fragments.
            return fragments.get(position);
        }

        @Override
        public int getCount() {
            return fragments.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return fragments.get(position).getArguments().getString("title");
        }
    }
}
