/*
 * Binds the views of PublishGoodsAppointCyzActivity to its fields in ButterKnife's style: the
 * constructor finds each required view by id under a root view and assigns it, and it routes
 * clicks on tvSearch to onViewClicked. unbind clears those fields and the listener, and it may run
 * only once.
 */
package com.torroria.ylgj.android.publish;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.torroria.widget.toolbar.SimpleToolBar;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.torroria.hzd.R;

public class PublishGoodsAppointCyzActivity_ViewBinding implements Unbinder {
    private PublishGoodsAppointCyzActivity target;

    private View tvSearchView;

    @UiThread
    public PublishGoodsAppointCyzActivity_ViewBinding(PublishGoodsAppointCyzActivity target) {
        // Uses the activity window's decor view as the root for every lookup.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public PublishGoodsAppointCyzActivity_ViewBinding(final PublishGoodsAppointCyzActivity target, View source) {
        this.target = target;

        View view;
        // Each required lookup throws if the id is missing or the view has the wrong type, and the
        // message names the field.
        target.etSearch = Utils.findRequiredViewAsType(source, R.id.etSearch, "field 'etSearch'", EditText.class);
        view = Utils.findRequiredView(source, R.id.tvSearch, "field 'tvSearch' and method 'onViewClicked'");
        target.tvSearch = Utils.castView(view, R.id.tvSearch, "field 'tvSearch'", TextView.class);
        // Kept so that unbind can detach the click listener.
        tvSearchView = view;
        // The debouncing listener drops rapid repeat taps, so one burst of taps starts at most one
        // search.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked();
            }
        });
        target.rvAtthionList = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rvAtthionList'", RecyclerView.class);
        target.srlFragmentHomeNewList = Utils.findRequiredViewAsType(source, R.id.smartRefreshLayout, "field 'srlFragmentHomeNewList'", SmartRefreshLayout.class);
        // The toolbar id comes from another module's R class rather than the app's own.
        target.toolbar = Utils.findRequiredViewAsType(source, cn.torroria.wallet.R.id.toolbar, "field 'toolbar'", SimpleToolBar.class);
        target.searchList = Utils.findRequiredViewAsType(source, R.id.search_list, "field 'searchList'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        PublishGoodsAppointCyzActivity target = this.target;
        // The first call clears target, so a second call throws instead of clearing everything
        // twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.etSearch = null;
        target.tvSearch = null;
        target.rvAtthionList = null;
        target.srlFragmentHomeNewList = null;
        target.toolbar = null;
        target.searchList = null;

        tvSearchView.setOnClickListener(null);
        tvSearchView = null;
    }
}
