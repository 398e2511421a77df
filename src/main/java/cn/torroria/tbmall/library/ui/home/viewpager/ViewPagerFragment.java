/*
 * Hosts a shop page as three swipeable tabs: the shop home, all of the shop's goods and the hot
 * goods. The tab titles in tops and the fragments in mFragments are matched by index, so they must
 * stay the same length and order. The shop id is taken from the arguments set by newInstance and
 * is passed only to the home tab.
 */
package cn.torroria.tbmall.library.ui.home.viewpager;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import cn.torroria.mall.library.R;
import cn.torroria.tbmall.library.ui.home.viewpager.child.GoodsPagerFragment;
import cn.torroria.tbmall.library.ui.home.viewpager.child.HotGoodsPagerFragment;
import cn.torroria.tbmall.library.ui.home.viewpager.child.ShopHomePagerFragment;

import java.util.ArrayList;
import java.util.List;

import me.yokeyword.fragmentation.SupportFragment;

public class ViewPagerFragment extends SupportFragment {

    private TabLayout mTab;
    private ViewPager mViewPager;
    /**
     * Tab titles, one for each fragment in mFragments in the same order.
     */
    private String[] tops = {"首页", "商品", "热销"};
    List<Fragment> mFragments;
    ViewPagerAdapter viewPagerAdapter;
    /**
     * Creating the fragment through this factory is required, because initView reads shopId from
     * getArguments without a null check.
     */
    public static ViewPagerFragment newInstance(String shopId) {
        Bundle b = new Bundle();
        b.putString("shopId", shopId);
        ViewPagerFragment fragment = new ViewPagerFragment();
        fragment.setArguments(b);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.torroria_shops_viewpager, container, false);
        initView(view);
        return view;
    }

    private void initView(View view) {
        mTab = (TabLayout) view.findViewById(R.id.show_shops_home_tab);
        mViewPager = (ViewPager) view.findViewById(R.id.vp_shops_home);
        mFragments = new ArrayList<Fragment>();
        // Only the first tab receives the shop id. The goods and hot-goods tabs are created
        // without arguments.
        mFragments.add(ShopHomePagerFragment.newInstance(getArguments().getString("shopId")));
        mFragments.add(new GoodsPagerFragment());
        mFragments.add(new HotGoodsPagerFragment());
        // The child fragment manager keeps the tab fragments nested inside this fragment's
        // lifecycle.
        viewPagerAdapter = new ViewPagerAdapter(getChildFragmentManager(), tops, mFragments, getActivity());
        mViewPager.setAdapter(viewPagerAdapter);
        // setupWithViewPager makes the tabs from the adapter's pages and keeps tab selection and
        // swiping in step.
        mTab.setupWithViewPager(mViewPager);
    }
}
