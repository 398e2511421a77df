/*
 * Calls onVisible when a pager page's view exists and the page is shown to the user, and onHidden
 * when the view exists but the page is not shown. A hint can arrive before the view is created, so
 * onViewCreated checks again once the view exists. The two flags exclude each other, so each check
 * calls at most one hook.
 */
package com.torroria.ylgj.android;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;

/**
 * 在BaseFragment的基础上，增加了处理ViewPager懒加载的能力
 */
public abstract class BaseViewPagerLazyFragment extends BaseFragment {
	
	protected boolean mIsViewInitiated;
	protected boolean mIsVisibleToUser;

	public abstract void onHidden();

	public abstract void onVisible();

	@Override
	public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		mIsViewInitiated = true;
		executeVisible();
	}

	@Override
	public void setUserVisibleHint(boolean isVisibleToUser) {
		super.setUserVisibleHint(isVisibleToUser);
		mIsVisibleToUser = isVisibleToUser;
		executeVisible();
		executeHidden();
	}

	@SuppressWarnings("RedundantIfStatement")
	protected boolean executeVisible() {
		if (mIsVisibleToUser && mIsViewInitiated) {
			onVisible();
			return true;
		}
		return false;
	}

	@SuppressWarnings("RedundantIfStatement")
	protected boolean executeHidden() {
		if (!mIsVisibleToUser && mIsViewInitiated) {
			onHidden();
			return true;
		}
		return false;
	}
}
