package com.scx.base.widget.viewpager;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.List;

/**
 * Pager adapter over a fixed list of fragments, each page titled by the matching title.
 *
 * @param <T> type of the titles
 */
public class BaseVPAdapter<T> extends FragmentPagerAdapter {

    private final List<T> mTitles;
    private final List<? extends Fragment> mFragments;

    public BaseVPAdapter(FragmentManager fm, List<T> titles, List<? extends Fragment> fragments) {
        super(fm);
        mTitles = titles;
        mFragments = fragments;
    }

    @Override
    public Fragment getItem(int position) {
        return mFragments.get(position);
    }

    @Override
    public int getCount() {
        return mFragments == null ? 0 : mFragments.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return mTitles != null && position < mTitles.size() ? String.valueOf(mTitles.get(position)) : null;
    }
}
