/*
 * Feeds a ViewPager with fragments from a list, by position. instantiateItem shows the fragment
 * again after the base class adds or reuses it, while destroyItem only hides it and never calls
 * the base class. So pages leaving the pager stay attached and keep their state.
 */
package com.torroria.shiporder.v.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.view.ViewGroup;

import java.util.ArrayList;

public class MFragmentPagerAdapter extends FragmentPagerAdapter {

    private FragmentManager fManager;
    /**
     * Held by reference; getCount and getItem read its current contents.
     */
    private ArrayList<Fragment> fragmentsList;

    public MFragmentPagerAdapter(FragmentManager fm, ArrayList<Fragment> fragments) {
        super(fm);
        fManager = fm;
        fragmentsList = fragments;
    }

    @Override
    public Fragment getItem(int position) {
        return fragmentsList.get(position);
    }

    @Override
    public int getCount() {
        return fragmentsList.size();
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // The base class reuses a fragment already added for this position or adds the one getItem
        // returns.
        Fragment fragment = (Fragment) super.instantiateItem(container, position);
        fManager.beginTransaction().show(fragment).commitAllowingStateLoss();
        return fragment;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // The fragment comes from the list by position, and the object argument goes unused.
        Fragment fragment = fragmentsList.get(position);
        fManager.beginTransaction().hide(fragment).commit();
    }

}
