/*
 * Binds the views of a SourceListActivity layout to the activity's fields and wires click handlers
 * to its methods, then releases both in unbind. The constructor looks up each view by id under a
 * root view and stores it in the target's field. For clickable views it also keeps a private
 * reference so that unbind can detach the listener later. Construction must finish before the
 * activity touches those fields, and unbind may run only once; after it, every bound field is
 * null.
 */
package com.torroria.ylgj.android.source;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.torroria.hzd.R;

public class SourceListActivity_ViewBinding implements Unbinder {
	/**
	 * Activity whose fields are filled. unbind sets it to null, which is how a second unbind call
	 * is detected.
	 */
	private SourceListActivity target;

	@UiThread
	public SourceListActivity_ViewBinding(SourceListActivity target) {
		// Uses the window's decor view as the search root, so ids are found anywhere in the
		// activity's content rather than under one subview.
		this(target, target.getWindow().getDecorView());
	}

	@UiThread
	public SourceListActivity_ViewBinding(final SourceListActivity target, View source) {
		this.target = target;

		// findRequiredViewAsType throws IllegalStateException naming the quoted field when the id
		// is absent. A layout missing any of these ids therefore fails here at bind time rather
		// than later on first use.
		target.topBar = Utils.findRequiredViewAsType(source, R.id.topBar, "field 'topBar'", QMUITopBarLayout.class);
		target.mTvStart = Utils.findRequiredViewAsType(source, R.id.tv_start, "field 'mTvStart'", TextView.class);
		View view;
		// Views that have both a field and a click method are found once, cast, and kept in a
		// private field. The quoted text only feeds the error message.
		view = Utils.findRequiredView(source, R.id.iv_change_start_arrive, "field 'mIvChangeStartArrive' and method 'onIvChangeStartArriveClick'");
		target.mIvChangeStartArrive = Utils.castView(view, R.id.iv_change_start_arrive, "field 'mIvChangeStartArrive'", ImageView.class);
		ivChangeStartArriveView = view;
		// DebouncingOnClickListener drops clicks that arrive before the main thread has run the
		// re-enable step queued by the previous click, so a quick double tap reaches the target
		// method once.
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onIvChangeStartArriveClick();
			}
		});
		target.mTvArrive = Utils.findRequiredViewAsType(source, R.id.tv_arrive, "field 'mTvArrive'", TextView.class);
		view = Utils.findRequiredView(source, R.id.rb_sort_by_publish_time, "field 'mRbPublishTimeSort' and method 'onPublishTimeSortClick'");
		target.mRbPublishTimeSort = Utils.castView(view, R.id.rb_sort_by_publish_time, "field 'mRbPublishTimeSort'", RadioButton.class);
		rbSortByPublishTimeView = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onPublishTimeSortClick();
			}
		});
		view = Utils.findRequiredView(source, R.id.rb_sort_by_price, "field 'mRbSortByPrice' and method 'onPriceSortClick'");
		target.mRbSortByPrice = Utils.castView(view, R.id.rb_sort_by_price, "field 'mRbSortByPrice'", RadioButton.class);
		rbSortByPriceView = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onPriceSortClick();
			}
		});
		view = Utils.findRequiredView(source, R.id.rb_sort_by_distance, "field 'mRbSortByDistance' and method 'onDistanceSortClick'");
		target.mRbSortByDistance = Utils.castView(view, R.id.rb_sort_by_distance, "field 'mRbSortByDistance'", RadioButton.class);
		rbSortByDistanceView = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onDistanceSortClick();
			}
		});
		target.mIvClearStartAddress = Utils.findRequiredViewAsType(source, R.id.iv_clear_start_address, "field 'mIvClearStartAddress'", ImageView.class);
		target.mIvClearEndAddress = Utils.findRequiredViewAsType(source, R.id.iv_clear_end_address, "field 'mIvClearEndAddress'", ImageView.class);
		target.mRvSourceList = Utils.findRequiredViewAsType(source, R.id.rv_source_list, "field 'mRvSourceList'", RecyclerView.class);
		target.mSrlSourceList = Utils.findRequiredViewAsType(source, R.id.srl_source_list, "field 'mSrlSourceList'", SmartRefreshLayout.class);
		// ll_start and ll_arrive have no field on the activity. They are looked up only to attach
		// click handlers, so only the private references below hold them.
		view = Utils.findRequiredView(source, R.id.ll_start, "method 'onStartAddressClick'");
		llStartView = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onStartAddressClick();
			}
		});
		view = Utils.findRequiredView(source, R.id.ll_arrive, "method 'onArriveAddressClick'");
		llArriveView = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onArriveAddressClick();
			}
		});
	}

	@Override
	@CallSuper
	public void unbind() {
		// this.target is cleared first so that any later call throws. Each activity field is then
		// nulled so the activity no longer holds its views. Every listener is removed so the views
		// no longer hold the activity through the anonymous classes.
		SourceListActivity target = this.target;
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		target.topBar = null;
		target.mTvStart = null;
		target.mIvChangeStartArrive = null;
		target.mTvArrive = null;
		target.mRbPublishTimeSort = null;
		target.mRbSortByPrice = null;
		target.mRbSortByDistance = null;
		target.mIvClearStartAddress = null;
		target.mIvClearEndAddress = null;
		target.mRvSourceList = null;
		target.mSrlSourceList = null;

		// None of these references is null here, because the constructor assigns all six before
		// returning.
		ivChangeStartArriveView.setOnClickListener(null);
		ivChangeStartArriveView = null;
		rbSortByPublishTimeView.setOnClickListener(null);
		rbSortByPublishTimeView = null;
		rbSortByPriceView.setOnClickListener(null);
		rbSortByPriceView = null;
		rbSortByDistanceView.setOnClickListener(null);
		rbSortByDistanceView = null;
		llStartView.setOnClickListener(null);
		llStartView = null;
		llArriveView.setOnClickListener(null);
		llArriveView = null;
	}

	/**
	 * Clickable views saved by the constructor so unbind can remove their listeners; they are
	 * separate from the activity's own fields.
	 */
	private View ivChangeStartArriveView;
	private View rbSortByPublishTimeView;
	private View rbSortByPriceView;
	private View rbSortByDistanceView;
	private View llStartView;
	private View llArriveView;
}
