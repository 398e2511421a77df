/*
 * Wires the views of a FindCarActivity layout into the activity's fields and sends clicks on the
 * back icon and two text views to the activity's onViewClicked. The constructor looks up each
 * required view by id under a root view and casts it to its field's type. It also keeps the three
 * clickable views so unbind can detach their listeners later. unbind may run once: it nulls the
 * activity's fields and the listeners, and a second call throws because target is already null.
 */
package com.torroria.ylgj.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lsxiao.capa.CapaLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.torroria.hzd.R;

/**
 * 找车
 *
 */

public class FindCarActivity_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until unbind, which uses null here as its "already cleared"
     * marker.
     */
    private FindCarActivity target;
    /**
     * Kept only so unbind can remove the click listener after the activity's own field has been
     * nulled.
     */
    private View ivBackView;
    private View tvStartPositionView;
    private View tvSelectPlaceView;

    @UiThread
    public FindCarActivity_ViewBinding(FindCarActivity target) {
        // The window's decor view is the search root, so the window must already hold its content
        // and every id must be in that hierarchy.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public FindCarActivity_ViewBinding(final FindCarActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws an error quoting this description if the id is absent, rather
        // than returning null.
        view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
        target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
        ivBackView = view;
        // DebouncingOnClickListener ignores a click that arrives before an earlier one has been
        // released, so a fast double tap reaches onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                // All three views share one handler; it receives the clicked view, so it can tell
                // them apart by id.
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_start_position, "field 'tvStartPosition' and method 'onViewClicked'");
        target.tvStartPosition = Utils.castView(view, R.id.tv_start_position, "field 'tvStartPosition'", TextView.class);
        tvStartPositionView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_select_place, "field 'tvSelectPlace' and method 'onViewClicked'");
        target.tvSelectPlace = Utils.castView(view, R.id.tv_select_place, "field 'tvSelectPlace'", TextView.class);
        tvSelectPlaceView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        // These three views get no listener, so no extra reference is kept; findRequiredViewAsType
        // does the lookup and cast in one call.
        target.rcFindCarList = Utils.findRequiredViewAsType(source, R.id.rc_find_car_list, "field 'rcFindCarList'", RecyclerView.class);
        target.srlFragmentHomeNewList = Utils.findRequiredViewAsType(source, R.id.swipe_refresh_layout, "field 'srlFragmentHomeNewList'", SmartRefreshLayout.class);
        target.stateLayout = Utils.findRequiredViewAsType(source, R.id.state_layout, "field 'stateLayout'", CapaLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        FindCarActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before the fields so that any repeated call fails the check above.
        this.target = null;

        target.ivBack = null;
        target.tvStartPosition = null;
        target.tvSelectPlace = null;
        target.rcFindCarList = null;
        target.srlFragmentHomeNewList = null;
        target.stateLayout = null;

        // Removing the listener drops the view's reference to the anonymous listener, which holds
        // target.
        ivBackView.setOnClickListener(null);
        ivBackView = null;
        tvStartPositionView.setOnClickListener(null);
        tvStartPositionView = null;
        tvSelectPlaceView.setOnClickListener(null);
        tvSelectPlaceView = null;
    }
}
