/*
 * Turns ViewPager visibility hints into onVisible and onHidden callbacks that fire only while the
 * fragment has a view. Two flags track the latest hint and whether the view exists.
 * setUserVisibleHint and onViewCreated both re-check the flags, so a hint that arrives before the
 * view is applied once the view appears; onDestroyView blocks both callbacks.
 */
package com.torroria.ylgj.android.base;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;

/**
 * 基于{@link BaseFragment}的补充一些有关懒加载的逻辑
 * 解决ViewPager加载时懒加载问题的基础类
 */

public abstract class BaseViewPagerLazyFragment extends BaseFragment {

    protected boolean mIsVisibleToUser;
    protected boolean mIsViewInitiated;

    public abstract void onVisible();

    public abstract void onHidden();

    @Override
    public void onViewCreated( View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mIsViewInitiated = true;
        // Applies a visible hint that arrived before the view existed. Only the visible check runs
        // here, so a fragment created while hidden gets no onHidden.
        executeVisible();
    }

    @Override
    public void onDestroyView() {
        mIsViewInitiated = false;
        super.onDestroyView();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        mIsVisibleToUser = isVisibleToUser;
        // Both checks run on every hint, but their conditions exclude each other, so at most one
        // callback fires. A repeated true hint calls onVisible again.
        executeVisible();
        executeHidden();
    }

    /**
     * 父类使用,子类不要调用
     *
     * @return 结果
     */
    protected boolean executeVisible() {
        if (mIsVisibleToUser && mIsViewInitiated) {
            onVisible();
            return true;
        }
        return false;
    }

    /**
     * 父类使用,子类不要调用
     *
     * @return 结果
     */
    protected boolean executeHidden() {
        if (!mIsVisibleToUser && mIsViewInitiated) {
            onHidden();
            return true;
        }
        return false;
    }

}
