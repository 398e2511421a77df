/*
 * Looks up the activity's toolbar, map, location text, phone text and summary layout by id and
 * stores them in its fields. It fails when a view is missing or has the wrong type. unbind clears
 * the same five fields and throws if bindings were already cleared.
 */
package com.torroria.ylgj.ui.order;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.torroria.wallet.R;
import cn.torroria.widget.toolbar.SimpleToolBar;

import com.amap.api.maps2d.MapView;

public class CarrierRealTimeLocationActivity_ViewBinding implements Unbinder {
    private CarrierRealTimeLocationActivity target;

    /**
     * Uses the window's decor view as the root, so the layout must already be set when this runs.
     */
    @UiThread
    public CarrierRealTimeLocationActivity_ViewBinding(CarrierRealTimeLocationActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public CarrierRealTimeLocationActivity_ViewBinding(CarrierRealTimeLocationActivity target, View source) {
        this.target = target;

        // The toolbar id comes from the wallet module's R class, while the other four come from
        // the app's R class.
        target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", SimpleToolBar.class);
        target.mMapView = Utils.findRequiredViewAsType(source, com.torroria.hzd.R.id.mapview, "field 'mMapView'", MapView.class);
        target.mTvLocation = Utils.findRequiredViewAsType(source, com.torroria.hzd.R.id.tv_location, "field 'mTvLocation'", TextView.class);
        target.mTvPhone = Utils.findRequiredViewAsType(source, com.torroria.hzd.R.id.tv_phone, "field 'mTvPhone'", TextView.class);
        target.mLlSummary = Utils.findRequiredViewAsType(source, com.torroria.hzd.R.id.ll_summary, "field 'mLlSummary'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        CarrierRealTimeLocationActivity target = this.target;
        // A second unbind throws because target was set to null by the first one.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mToolbar = null;
        target.mMapView = null;
        target.mTvLocation = null;
        target.mTvPhone = null;
        target.mLlSummary = null;
    }
}
