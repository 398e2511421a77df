/*
 * Binds SearchAddressActivity's toolbar, address field and list to views in the layout and routes
 * the clear and confirm buttons to onClickView. Each required lookup fails with an exception
 * naming the field or method when the view is absent. The two button views are kept so unbind can
 * detach their listeners, and unbind nulls the target's view fields and may run only once.
 */
package com.torroria.publish.ui.select_address;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.torroria.publish.R;

public class SearchAddressActivity_ViewBinding implements Unbinder {
    private SearchAddressActivity target;

    private View view2131492954;
    private View view2131492956;

    @UiThread
    public SearchAddressActivity_ViewBinding(SearchAddressActivity target) {
        // Uses the window's decor view as the root, so lookups search the whole activity layout.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public SearchAddressActivity_ViewBinding(final SearchAddressActivity target, View source) {
        this.target = target;

        View view;
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.topBar, "field 'toolbar'", QMUITopBarLayout.class);
        target.mEtAddress = Utils.findRequiredViewAsType(source, R.id.et_address, "field 'mEtAddress'", EditText.class);
        target.mRvAddress = Utils.findRequiredViewAsType(source, R.id.rv_address, "field 'mRvAddress'", RecyclerView.class);
        view = Utils.findRequiredView(source, R.id.btn_clear, "method 'onClickView'");
        view2131492954 = view;
        // DebouncingOnClickListener collapses rapid repeated taps, so one burst runs onClickView
        // once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickView(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_confirm, "method 'onClickView'");
        view2131492956 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickView(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        SearchAddressActivity target = this.target;
        // A second unbind throws because the target was already cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.toolbar = null;
        target.mEtAddress = null;
        target.mRvAddress = null;

        // Detaching listeners releases the anonymous classes that hold the activity as target.
        view2131492954.setOnClickListener(null);
        view2131492954 = null;
        view2131492956.setOnClickListener(null);
        view2131492956 = null;
    }
}
